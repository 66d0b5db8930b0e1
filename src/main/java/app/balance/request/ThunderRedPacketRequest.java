package app.balance.request;

/**
 * money is a double, while numbers and thunderNumber are ints that default to 0. No method here
 * relates them to each other.
 */
public class ThunderRedPacketRequest {

    @y4.c_2("chatId")
    private String chatId;

    @y4.c_2("money")
    private double money;

    @y4.c_2("numbers")
    private int numbers;

    @y4.c_2("thunderNumber")
    private int thunderNumber;

    // Getters

    public String getChatId() {
        return chatId;
    }

    public double getMoney() {
        return money;
    }

    public int getNumbers() {
        return numbers;
    }

    public int getThunderNumber() {
        return thunderNumber;
    }

    // Setters

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public void setThunderNumber(int thunderNumber) {
        this.thunderNumber = thunderNumber;
    }
}
