/*
 * Holds one account's money figures as plain doubles: a total, the spendable balance, a frozen
 * part, income from likes, red packets, salary and share fees, and the withdrawable amount. Each
 * field is only stored and returned through its getter and setter, with no arithmetic or check
 * between them.
 */
package com.alpha.origin.entity.homepage;

// 账户余额
public class AccountBalance {
	/**
	 * Set directly, not summed from the fields below, so nothing here keeps it equal to their
	 * total.
	 */
	private double totalAmount; //总额
	private double balance;     //账户余额
	private double frozen;       //冻结金额
	private double giftAmount; //点赞奖励
	private double redpack;    //红包
	private double salary;     //工资
	private double shareFee;   //分成或下级反水
	
	/**
	 * Stored on its own and not computed as balance minus frozen; it reads 0.0 until its setter is
	 * called.
	 */
	private double balanceWithDraw;  //可提现金额

	

	public double getBalance() {
		return balance;
	}

	public double getBalanceWithDraw() {
		return balanceWithDraw;
	}
	public double getFrozen() {
		return frozen;
	}

	public double getGiftAmount() {
		return giftAmount;
	}

	public double getRedpack() {
		return redpack;
	}

	public double getSalary() {
		return salary;
	}

	public double getShareFee() {
		return shareFee;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}
	
	public void setBalanceWithDraw(double balanceWithDraw) {
		this.balanceWithDraw = balanceWithDraw;
	}

	public void setFrozen(double frozen) {
		this.frozen = frozen;
	}

	public void setGiftAmount(double giftAmount) {
		this.giftAmount = giftAmount;
	}

	public void setRedpack(double redpack) {
		this.redpack = redpack;
	}

	public void setSalary(double salary) {
		this.salary = salary;
	}

	public void setShareFee(double shareFee) {
		this.shareFee = shareFee;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	
}
