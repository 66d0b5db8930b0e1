/*
 * Describes one bound payout account, such as a bank card, a wallet or a digital-currency address,
 * that can be shown as a row in a wheel picker and passed between Android components in a Parcel.
 * getPickerViewText builds the row label from the currency or branch name plus a masked card
 * number. writeToParcel and the Parcel constructor move all twelve fields in one fixed order, and
 * CREATOR is how the framework rebuilds an instance from that stream.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.contrarywind.interfaces.IPickerViewData;

public class BankAccount implements IPickerViewData, Parcelable {
    
    private String userBankId;     //银行帐户id  
    private String accountName;    //开户人姓名
    private String bankName;       //开户银行名
    private String bankNo;         //银行卡号
    private String openBankName;   //支行名
    private String type;           //银行帐号类型
    private String imgUrl;         //图片地址
    private String takeFeeDigiccyConfigId; //手续费返利银行帐号ID
    private String digiccyName;    //币种
    private String paymentImgUrl;  //二维码图片
    private double exchangeRate;   //汇率
    private String universalType;
    
    public BankAccount() {
        
    }
    /**
     * Sets only the type; every other String stays null and exchangeRate stays 0.0 until set.
     */
    public BankAccount(String type) {
        this.type = type;
    }
    
    /**
     * Like the one-argument form but also fills universalType.
     */
    public BankAccount(String type,String universalType){
        this.type = type;
        this.universalType = universalType;
    }
    
    public String getUniversalType() {
        return universalType;
    }

    public void setUniversalType(String universalType) {
        this.universalType = universalType;
    }

    /**
     * Required by Parcelable: the framework reads this static field to unpack instances and
     * arrays, so renaming or removing it breaks unparcelling.
     */
    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel source) {
            return new BankAccount(source);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
    public String getAccountName() {
        return accountName;
    }
    public String getBankName() {
        return bankName;
    }
    public String getBankNo() {
        return bankNo;
    }
    public String getDigiccyName() {
        return digiccyName;
    }
    public double getExchangeRate() {
        return exchangeRate;
    }
    
    public String getImgUrl() {
        return imgUrl;
    }
    public String getOpenBankName() {
        return openBankName;
    }
    public String getPaymentImgUrl() {
        return paymentImgUrl;
    }
    
    @Override
    public int describeContents() {
        // 0 tells the framework that no file descriptors are written into the Parcel.
        return 0;
    }
    @Override
    public String getPickerViewText() {
    	// 卡号脱敏：长于8位时保留前4位和后4位，否则全部以*代替
    	String endBackNo = "";
    	// A null or empty card number skips masking, so the label ends with nothing after the
    	// dash.
    	if(!TextUtils.isEmpty(bankNo)){
    		if(bankNo.length()>8){
        		endBackNo = bankNo.substring(0, 4);
        		// Emits length minus 8 asterisks so the masked text keeps the original length: a
        		// 16-digit number such as 6222021234567890 becomes 6222********7890.
        		for (int i = 0; i < bankNo.length() - 8; i++) {
        			endBackNo = endBackNo + "*";
        		}
        		endBackNo = endBackNo +bankNo.substring(bankNo.length()-4);
        	}else{
        		// Numbers of 8 characters or fewer show no digits and get one asterisk fewer than
        		// their length, so 12345 becomes ****.
        		for (int i = 0; i < bankNo.length()-1; i++) {
        			endBackNo = endBackNo + "*";
        		}
        	}
    	}    	
        // The currency name takes precedence over the branch name; because this is string
        // concatenation, a null branch name appears as the text null.
        if (!TextUtils.isEmpty(digiccyName)) {
            return digiccyName + " - " +endBackNo;
        } else {
            return openBankName + " - " + endBackNo;
        }
    }

    public String getTakeFeeDigiccyConfigId() {
        return takeFeeDigiccyConfigId;
    }

    public String getType() {
        return type;
    }
    public String getUserBankId() {
        return userBankId;
    }
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
    
    public void setDigiccyName(String digiccyName) {
        this.digiccyName = digiccyName;
    }
    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }
    
    public void setPaymentImgUrl(String paymentImgUrl) {
        this.paymentImgUrl = paymentImgUrl;
    }
    public void setTakeFeeDigiccyConfigId(String takeFeeDigiccyConfigId) {
        this.takeFeeDigiccyConfigId = takeFeeDigiccyConfigId;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    public void setUserBankId(String userBankId) {
        this.userBankId = userBankId;
    }
    /**
     * The Parcel holds no field names, so this order must match the Parcel constructor read for
     * read: ten strings, then exchangeRate as a double, then universalType. A new field has to go
     * in at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userBankId);
        dest.writeString(this.accountName);
        dest.writeString(this.bankName);
        dest.writeString(this.bankNo);
        dest.writeString(this.openBankName);
        dest.writeString(this.type);
        dest.writeString(this.imgUrl);
        dest.writeString(this.takeFeeDigiccyConfigId);
        dest.writeString(this.digiccyName);
        dest.writeString(this.paymentImgUrl);
        dest.writeDouble(this.exchangeRate);
        dest.writeString(this.universalType);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; any mismatch shifts
     * every later field. Reached through CREATOR.
     */
    protected BankAccount(Parcel in) {
        this.userBankId = in.readString();
        this.accountName = in.readString();
        this.bankName = in.readString();
        this.bankNo = in.readString();
        this.openBankName = in.readString();
        this.type = in.readString();
        this.imgUrl = in.readString();
        this.takeFeeDigiccyConfigId = in.readString();
        this.digiccyName = in.readString();
        this.paymentImgUrl = in.readString();
        this.exchangeRate = in.readDouble();
        this.universalType = in.readString();
    }
}
