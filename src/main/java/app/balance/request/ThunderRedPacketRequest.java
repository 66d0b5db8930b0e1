/*
 * Holds a chatId string, a money double and two ints, numbers and thunderNumber, for Gson under
 * keys of the same names.
 */
package app.balance.request;

public class ThunderRedPacketRequest {

    @com.google.gson.annotations.SerializedName("chatId")
    private String chatId;

    @com.google.gson.annotations.SerializedName("money")
    private double money;

    /**
     * numbers and thunderNumber are primitives: a missing key gives 0, and a fractional JSON
     * number such as 3.5 makes Gson fail the parse; no range check is made here.
     */
    @com.google.gson.annotations.SerializedName("numbers")
    private int numbers;

    @com.google.gson.annotations.SerializedName("thunderNumber")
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
