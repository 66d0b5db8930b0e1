/*
 * Describes one top-up: the amount, type, time and description, the paying user's name and type,
 * the bank, channel and company account involved, and a token and a currency value. Unlike the
 * other request classes here, no field carries a SerializedName annotation, so Gson uses the Java
 * field names themselves, such as "totalFee", as JSON keys. Renaming a field therefore changes its
 * JSON key.
 */
package app.balance.request;

public class RechargeRequest {
    /** 银行编码 */
    private String bankCode;
    /** 渠道id */
    private String channelId;
    /** 公司账户id */
    private String companyAccountId;
    /**
     * Held as a string like every field here; this class does no numeric parsing or rounding.
     */
    private String currencyNum;
    /** 充值描述 */
    private String rechargeDesc;
    /** 充值时间 */
    private String rechargeTime;
    /** 充值类型 */
    private String rechargeType;
    /** 充值用户类型 */
    private String rechargeUserType;
    /** 充值用户名 */
    private String rechargeUsername;
    /**
     * Stored and returned as a plain string, with no encoding.
     */
    private String token;
    /** 充值金额 */
    private String totalFee;

    public String getBankCode() {
        return bankCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCompanyAccountId() {
        return companyAccountId;
    }

    public String getCurrencyNum() {
        return currencyNum;
    }

    public String getRechargeDesc() {
        return rechargeDesc;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRechargeUserType() {
        return rechargeUserType;
    }

    public String getRechargeUsername() {
        return rechargeUsername;
    }

    public String getToken() {
        return token;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
    }

    public void setCurrencyNum(String currencyNum) {
        this.currencyNum = currencyNum;
    }

    public void setRechargeDesc(String rechargeDesc) {
        this.rechargeDesc = rechargeDesc;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRechargeUserType(String rechargeUserType) {
        this.rechargeUserType = rechargeUserType;
    }

    public void setRechargeUsername(String rechargeUsername) {
        this.rechargeUsername = rechargeUsername;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The amount stays a string, so a value such as "100.50" reaches the JSON exactly as written,
     * with no rounding.
     */
    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
