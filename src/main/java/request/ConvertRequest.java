/*
 * Write-only holder of the conversion fields; money is a double and nothing is validated here, so
 * a zero or negative amount is kept as given.
 */
package request;

/**
 * JSON body of a balance conversion: direction, amount and encoded password.
 */
public class ConvertRequest {
    private String type;
    private double money;
    private String password;

    public void setType(String type) {
        this.type = type;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
