/*
 * Pairs a list of notification messages with a total count.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class MessageListResult {
	
	private List<NotifyMessage> messageList;
	/**
	 * Set separately and not derived from messageList.size(), so the two can differ.
	 */
	private int total;
	public List<NotifyMessage> getMessageList() {
		return messageList;
	}
	public int getTotal() {
		return total;
	}
	public void setMessageList(List<NotifyMessage> messageList) {
		this.messageList = messageList;
	}
	public void setTotal(int total) {
		this.total = total;
	}

}
