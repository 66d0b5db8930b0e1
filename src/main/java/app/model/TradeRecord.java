/*
 * Read-only trade row holding two amounts as doubles and the type text and time as strings; there
 * are only getters, so nothing here changes them after creation.
 */
package app.model;

/**
 * One trade of the account ledger or of the interest wallet (its trade list).
 */
public class TradeRecord {
    private double tradeMoney;
    private String typeDesc;
    private String tradeTime;
    private double money;

    public double getTradeMoney() {
        return tradeMoney;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public double getMoney() {
        return money;
    }
}
