/*
 * Models one recharge channel: payee account details, display text and icons, amount limits, quick
 * amounts, an exchange rate, receiving address and tutorial links, a nested list of BankItem
 * entries and an amount type. It implements Parcelable, so instances can be written into a Parcel
 * and rebuilt from one. writeToParcel and the protected Parcel constructor form a pair that must
 * list the same 33 values in the same order and with the same types. Every value except
 * exchangeRate and bankList is a string, so numeric limits and amounts have to be parsed by
 * whatever code uses them.
 */
package com.alpha.origin.entity.charge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 *
 * 充值通道
 *
 */
public class PayChannel implements Parcelable {
    /**
     * Has no comment of its own; it is the first value written to and read from the parcel, so
     * everything else follows it in order.
     */
    private String companyAccountId;
    /**
     * 持卡人名
     */
    private String accountName;
    /**
     * 银行名
     */
    private String bankName;
    /**
     * 银行卡号
     */
    private String bankNo;
    /**
     * 开户银行名
     */
    private String openBankName;

    /**
     * 备注
     */
    private String remark;
    /**
     * 收款方式
     */
    private String accountType;
    /**
     * 收款图片URL
     */
    private String accountImgUrl;
    /**
     * 收款通道图标
     */
    private String accountIcon;

    /**
     * 通道上下架
     */
    private String onOrOff;

    /**
     * 充值通道 名称
     */
    private String channelName;

    /**
     * 充值通道 充值ID
     */
    private String channelId;

    /**
     * 充值通道 图标
     */
    private String channelIcon;

    /**
     * 充值通道 描述
     */
    private String channelDescribe;

    /**
     *  充值通道 充值步骤
     */
    private String stepDescribe;

    /**
     *  充值通道 类型编码
     */
    private String payTypeCode;

    /**
     *  充值通道 所属类型
     */
    private String companyType;

    /**
     * 充值通道 前置备注
     */
    private String frontRemark;

    /**
     * 充值通道 充值卡链接
     */
    private String rechargeCardLink;

    /**
     * 充值通道 收款金额范围最小值
     */
    private String incomeAmountMin;
    /**
     * 充值通道 收款金额范围最大值
     */
    private String incomeAmountMax;
    /**
     * 充值通道 快捷金额
     */
    private String quickMoney;
    /**
     *  充值通道 标题
     */
    private String channelTitle;

    /**
     *  充值通道 输入框隐藏展示
     */
    private String showInputMoney;
    /**
     *  充值通道 兑换率
     */
    private double exchangeRate;

    /**
     *  充值通道 收款地址
     */
    private String receivingAddress;

    /**
     *  充值通道 使用教程链接
     */
    private String useTutorialLink;

    /**
     * Two name/address string pairs, stored and parcelled as the 28th to 31st values; nothing in
     * this class reads them beyond the getters.
     */
    private String fastCreateName;
    private String fastCreateAddress;

    private String fastCreateName2;
    private String fastCreateAddress2;

    /**
     * 更多通道信息
     */
    private ArrayList<BankItem> bankList;

    /**
     * 金额类型
     */
    private String amountType;

    /**
     * Leaves every string and bankList null and exchangeRate 0.0; objects built this way are
     * filled only through the setters, separately from the Parcel constructor.
     */
    public PayChannel() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getAccountIcon() {
        return accountIcon;
    }

    public String getAccountImgUrl() {
        return accountImgUrl;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen by this
     * channel and by any later parcelling; may be null.
     */
    public ArrayList<BankItem> getBankList() {
        return bankList;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getChannelDescribe() {
        return channelDescribe;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getCompanyAccountId() {
        return companyAccountId;
    }

    public String getCompanyType() {
        return companyType;
    }

    /**
     * A double here, while CurrencyRate uses a float and UsdtRechargeInfo a String, so moving a
     * rate between them needs an explicit cast or parse.
     */
    public double getExchangeRate() {
        return exchangeRate;
    }

    public String getFastCreateAddress() {
        return fastCreateAddress;
    }

    public String getFastCreateAddress2() {
        return fastCreateAddress2;
    }

    public String getFastCreateName() {
        return fastCreateName;
    }

    public String getFastCreateName2() {
        return fastCreateName2;
    }

    public String getFrontRemark() {
        return frontRemark;
    }

    /**
     * Both ends of the amount range are strings, so comparing them needs numeric parsing; a plain
     * string compare would rank "900" above "1000".
     */
    public String getIncomeAmountMax() {
        return incomeAmountMax;
    }

    public String getIncomeAmountMin() {
        return incomeAmountMin;
    }

    public String getOnOrOff() {
        return onOrOff;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    /**
     * Stored as one string with no format enforced here.
     */
    public String getQuickMoney() {
        return quickMoney;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getRechargeCardLink() {
        return rechargeCardLink;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowInputMoney() {
        return showInputMoney;
    }

    public String getStepDescribe() {
        return stepDescribe;
    }

    public String getUseTutorialLink() {
        return useTutorialLink;
    }

    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    public void setAccountImgUrl(String accountImgUrl) {
        this.accountImgUrl = accountImgUrl;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Stores the given reference as-is; writeTypedList later serialises whatever the list holds at
     * parcel time, including null.
     */
    public void setBankList(ArrayList<BankItem> bankList) {
        this.bankList = bankList;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setChannelDescribe(String channelDescribe) {
        this.channelDescribe = channelDescribe;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFastCreateAddress(String fastCreateAddress) {
        this.fastCreateAddress = fastCreateAddress;
    }

    public void setFastCreateAddress2(String fastCreateAddress2) {
        this.fastCreateAddress2 = fastCreateAddress2;
    }

    public void setFastCreateName(String fastCreateName) {
        this.fastCreateName = fastCreateName;
    }

    public void setFastCreateName2(String fastCreateName2) {
        this.fastCreateName2 = fastCreateName2;
    }

    public void setFrontRemark(String frontRemark) {
        this.frontRemark = frontRemark;
    }

    public void setIncomeAmountMax(String incomeAmountMax) {
        this.incomeAmountMax = incomeAmountMax;
    }

    public void setIncomeAmountMin(String incomeAmountMin) {
        this.incomeAmountMin = incomeAmountMin;
    }

    public void setOnOrOff(String onOrOff) {
        this.onOrOff = onOrOff;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public void setQuickMoney(String quickMoney) {
        this.quickMoney = quickMoney;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setRechargeCardLink(String rechargeCardLink) {
        this.rechargeCardLink = rechargeCardLink;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowInputMoney(String showInputMoney) {
        this.showInputMoney = showInputMoney;
    }

    public void setStepDescribe(String stepDescribe) {
        this.stepDescribe = stepDescribe;
    }

    public void setUseTutorialLink(String useTutorialLink) {
        this.useTutorialLink = useTutorialLink;
    }

    /**
     * Writes 33 values in a fixed sequence that the Parcel constructor mirrors line for line;
     * adding, removing or reordering a field in one method without the other shifts every later
     * read. For example, exchangeRate is the 25th value and uses writeDouble; if a string were
     * inserted before it only here, the constructor would read misaligned data into exchangeRate
     * and every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyAccountId);
        dest.writeString(this.accountName);
        dest.writeString(this.bankName);
        dest.writeString(this.bankNo);
        dest.writeString(this.openBankName);
        dest.writeString(this.remark);
        dest.writeString(this.accountType);
        dest.writeString(this.accountImgUrl);
        dest.writeString(this.accountIcon);
        dest.writeString(this.onOrOff);
        dest.writeString(this.channelName);
        dest.writeString(this.channelId);
        dest.writeString(this.channelIcon);
        dest.writeString(this.channelDescribe);
        dest.writeString(this.stepDescribe);
        dest.writeString(this.payTypeCode);
        dest.writeString(this.companyType);
        dest.writeString(this.frontRemark);
        dest.writeString(this.rechargeCardLink);
        dest.writeString(this.incomeAmountMin);
        dest.writeString(this.incomeAmountMax);
        dest.writeString(this.quickMoney);
        dest.writeString(this.channelTitle);
        dest.writeString(this.showInputMoney);
        // The only primitive written; it must stay paired with readDouble at the same position.
        dest.writeDouble(this.exchangeRate);
        dest.writeString(this.receivingAddress);
        dest.writeString(this.useTutorialLink);
        dest.writeString(this.fastCreateName);
        dest.writeString(this.fastCreateAddress);
        dest.writeString(this.fastCreateName2);
        dest.writeString(this.fastCreateAddress2);
        // writeTypedList records the size, or -1 for a null list, then writes each BankItem
        // through its own writeToParcel, so BankItem's field order is also part of this layout.
        dest.writeTypedList(this.bankList);
        // Comes after the variable-length list, so it is read correctly only if the list was read
        // back with the same BankItem format.
        dest.writeString(this.amountType);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; readString returns null where
     * null was written, so unset fields stay null after the round trip.
     */
    protected PayChannel(Parcel in) {
        this.companyAccountId = in.readString();
        this.accountName = in.readString();
        this.bankName = in.readString();
        this.bankNo = in.readString();
        this.openBankName = in.readString();
        this.remark = in.readString();
        this.accountType = in.readString();
        this.accountImgUrl = in.readString();
        this.accountIcon = in.readString();
        this.onOrOff = in.readString();
        this.channelName = in.readString();
        this.channelId = in.readString();
        this.channelIcon = in.readString();
        this.channelDescribe = in.readString();
        this.stepDescribe = in.readString();
        this.payTypeCode = in.readString();
        this.companyType = in.readString();
        this.frontRemark = in.readString();
        this.rechargeCardLink = in.readString();
        this.incomeAmountMin = in.readString();
        this.incomeAmountMax = in.readString();
        this.quickMoney = in.readString();
        this.channelTitle = in.readString();
        this.showInputMoney = in.readString();
        // Read as a double at position 25 to match writeDouble; reading a string here would
        // misalign all later fields.
        this.exchangeRate = in.readDouble();
        this.receivingAddress = in.readString();
        this.useTutorialLink = in.readString();
        this.fastCreateName = in.readString();
        this.fastCreateAddress = in.readString();
        this.fastCreateName2 = in.readString();
        this.fastCreateAddress2 = in.readString();
        // createTypedArrayList rebuilds each entry through BankItem.CREATOR and returns null when
        // -1 was written, so a list that was null before parcelling is still null afterwards.
        this.bankList = in.createTypedArrayList(BankItem.CREATOR);
        this.amountType = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the type; it hands off to the
     * protected Parcel constructor.
     */
    public static final Creator<PayChannel> CREATOR = new Creator<PayChannel>() {
        @Override
        public PayChannel createFromParcel(Parcel source) {
            return new PayChannel(source);
        }

        @Override
        public PayChannel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new PayChannel[size];
        }
    };
}
