/*
 * Carries a user's payment settings in one object: switches for each deposit channel, fee and
 * wagering figures, binding limits, and the user's bound accounts split into lists by channel,
 * along with currency and wallet-bank lists. Nothing is computed or validated here; every field is
 * stored and returned as given. The getters hand back the stored lists themselves, so callers must
 * check for null and should treat each list as shared.
 */
package com.alpha.origin.entity.homepage;

import com.alpha.origin.entity.personal.WithdrawFeeConfig;
import java.util.List;

public class PaymentConfig {
	/**
	 * These switches are Strings holding 0 or 1, not booleans, so a check has to compare text,
	 * e.g. "1".equals(isBank); an unset switch is null, which that form treats as off.
	 */
	private String isBank;//是否开启银行帐户免密充提币0：不开启，1：开启
	private String isAlipay;//0:不开启支付宝充值，1：开启支付宝充值
	private String isWechat;//0:不开启微信充值，1：开启微信充值
	private String isDigiccy;//0:不开启在线数字货币充值，1：开启在线数字货币充值
	private String isUniversal;  //是否允许通用钱包
	private String isPoundage;//0:不开启充提手续费，1：开启充提手续费
	/**
	 * Stored as given; this class works out no relation between it and playCodeQuantity.
	 */
	private double rechargeCodeQuantity;//用户充值后对应玩货币所需打码量
	/**
	 * Kept as supplied: this class does not decide whether it is a fraction or a whole percentage,
	 * and it does not apply poundageMax to it.
	 */
	private double poundagePercent;//手续费比例
	private String accountMsgConfig;//账号信息变更及主要银行帐户绑定设置
	private String isRealName;//用户是否绑定真实姓名,0是未绑定，1是已绑定
	/**
	 * A single String, not a list; nothing here splits it into separate banks.
	 */
	private String unBindBank;//未绑定银行卡集合
	private String codeQuantityStatus;//打码量状态
	private double playCodeQuantity;//用户需还打码量
	/**
	 * Nested fee-settings object from another package; null until set.
	 */
	private WithdrawFeeConfig lutfcWeb;//提现费用设置
	private String verifydigiccy;//是否屏蔽数字货币
	/**
	 * Both limits are 0 if never set; nothing here compares them with the sizes of the
	 * bound-account lists.
	 */
	private int bankMaxnum;//银行卡最大绑定数量
	private int cryptoMaxnum;//数字货币最大绑定数量
    private double poundageMax;
    /**
     * Raw long with no conversion; this class fixes no unit for it.
     */
    private long currentTime;
    /**
     * Holds DigiccyConfig entries, a different type from the BankAccount entries in the lists
     * below.
     */
    private List<DigiccyConfig> digiccyInfoList;
    /**
     * Five lists of the same BankAccount type, one per channel; nothing checks an entry's type
     * field against the list that holds it.
     */
    private List<BankAccount> lotUserBankList;
    private List<BankAccount> lotUserAlipayList;
	private List<BankAccount> lotUserWechatList;
    private List<BankAccount> lotUserDigiccyList;
    private List<BankAccount> lotUserUniversalList;
    /**
     * Both lists hold UniversalBank entries and are told apart only by the field that stores them.
     */
    private List<UniversalBank> universalList;
    private List<UniversalBank> internatBankList;


    public String getAccountMsgConfig() {
        return accountMsgConfig;
    }

    public int getBankMaxnum() {
		return bankMaxnum;
	}

	public String getCodeQuantityStatus() {
        return codeQuantityStatus;
    }

    public int getCryptoMaxnum() {
		return cryptoMaxnum;
	}

	public long getCurrentTime() {
        return currentTime;
    }

    public List<DigiccyConfig> getDigiccyInfoList() {
        return digiccyInfoList;
    }


    public List<UniversalBank> getInternatBankList() {
        return internatBankList;
    }

    public String getIsAlipay() {
        return isAlipay;
    }

    public String getIsBank() {
        return isBank;
    }

    public String getIsDigiccy() {
        return isDigiccy;
    }
    public String getIsPoundage() {
        return isPoundage;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public String getIsUniversal() {
        return isUniversal;
    }

    public String getIsWechat() {
        return isWechat;
    }

    public List<BankAccount> getLotUserAlipayList() {
        return lotUserAlipayList;
    }

    public List<BankAccount> getLotUserBankList() {
        return lotUserBankList;
    }

    public List<BankAccount> getLotUserDigiccyList() {
        return lotUserDigiccyList;
    }

    public List<BankAccount> getLotUserUniversalList() {
        return lotUserUniversalList;
    }

    public List<BankAccount> getLotUserWechatList() {
        return lotUserWechatList;
    }

    public WithdrawFeeConfig getLutfcWeb() {
		return lutfcWeb;
	}

	public double getPlayCodeQuantity() {
		return playCodeQuantity;
	}

	public double getPoundageMax() {
        return poundageMax;
    }

    public double getPoundagePercent() {
		return poundagePercent;
	}

	public double getRechargeCodeQuantity() {
        return rechargeCodeQuantity;
    }

    public String getUnBindBank() {
        return unBindBank;
    }

	public List<UniversalBank> getUniversalList() {
        return universalList;
    }

    public String getVerifydigiccy() {
        return verifydigiccy;
    }

    public void setAccountMsgConfig(String accountMsgConfig) {
        this.accountMsgConfig = accountMsgConfig;
    }

    public void setBankMaxnum(int bankMaxnum) {
		this.bankMaxnum = bankMaxnum;
	}

	public void setCodeQuantityStatus(String codeQuantityStatus) {
        this.codeQuantityStatus = codeQuantityStatus;
    }

    public void setCryptoMaxnum(int cryptoMaxnum) {
		this.cryptoMaxnum = cryptoMaxnum;
	}

	public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
    public void setDigiccyInfoList(List<DigiccyConfig> digiccyInfoList) {
        this.digiccyInfoList = digiccyInfoList;
    }
    public void setInternatBankList(List<UniversalBank> internatBankList) {
        this.internatBankList = internatBankList;
    }
    public void setIsAlipay(String isAlipay) {
        this.isAlipay = isAlipay;
    }
    public void setIsBank(String isBank) {
        this.isBank = isBank;
    }
    public void setIsDigiccy(String isDigiccy) {
        this.isDigiccy = isDigiccy;
    }
    public void setIsPoundage(String isPoundage) {
        this.isPoundage = isPoundage;
    }
    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }
    public void setIsUniversal(String isUniversal) {
        this.isUniversal = isUniversal;
    }
    public void setIsWechat(String isWechat) {
        this.isWechat = isWechat;
    }
    public void setLotUserAlipayList(List<BankAccount> lotUserAlipayList) {
        this.lotUserAlipayList = lotUserAlipayList;
    }
    public void setLotUserBankList(List<BankAccount> lotUserBankList) {
        this.lotUserBankList = lotUserBankList;
    }
    public void setLotUserDigiccyList(List<BankAccount> lotUserDigiccyList) {
        this.lotUserDigiccyList = lotUserDigiccyList;
    }
    public void setLotUserUniversalList(List<BankAccount> lotUserUniversalList) {
        this.lotUserUniversalList = lotUserUniversalList;
    }
    public void setLotUserWechatList(List<BankAccount> lotUserWechatList) {
        this.lotUserWechatList = lotUserWechatList;
    }
    public void setLutfcWeb(WithdrawFeeConfig lutfcWeb) {
		this.lutfcWeb = lutfcWeb;
	}
	public void setPlayCodeQuantity(double playCodeQuantity) {
		this.playCodeQuantity = playCodeQuantity;
	}
	public void setPoundageMax(double poundageMax) {
        this.poundageMax = poundageMax;
    }
    public void setPoundagePercent(double poundagePercent) {
		this.poundagePercent = poundagePercent;
	}
	public void setRechargeCodeQuantity(double rechargeCodeQuantity) {
        this.rechargeCodeQuantity = rechargeCodeQuantity;
    }
    public void setUnBindBank(String unBindBank) {
        this.unBindBank = unBindBank;
    }
    public void setUniversalList(List<UniversalBank> universalList) {
        this.universalList = universalList;
    }
    public void setVerifydigiccy(String verifydigiccy) {
        this.verifydigiccy = verifydigiccy;
    }
}
