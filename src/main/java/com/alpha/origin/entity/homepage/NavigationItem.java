/*
 * One navigation entry: a display name, a network address and an order number.
 */
package com.alpha.origin.entity.homepage;

public class NavigationItem {
	
	private String name;
	private String netUrl;
	/**
	 * Only stored; this class does not sort or compare anything by it.
	 */
	private int orderNum;
	
	public String getName() {
		return name;
	}
	public String getNetUrl() {
		return netUrl;
	}

	public int getOrderNum() {
		return orderNum;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNetUrl(String netUrl) {
		this.netUrl = netUrl;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
}
