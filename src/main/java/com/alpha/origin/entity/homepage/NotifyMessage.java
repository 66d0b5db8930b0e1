/*
 * Carries one notification: its id, title, text, creation time, audience and type codes, a link,
 * recipient parameters and a voice file name. It has no behaviour beyond getters and setters.
 */
package com.alpha.origin.entity.homepage;

public class NotifyMessage {
	private String content;  //消息内容
	/**
	 * Kept as a raw long; no conversion to a date happens here.
	 */
	private long createTime;   //消息创建时间
	private String notifyId;   //消息ID
	/**
	 * Both codes are bare ints whose values are not defined in this class; they are 0 when not
	 * set.
	 */
	private int notifyObjs;    //消息接收对象
	private int notifyType;    //消息类型
	private String notifyUrl;  //消息地址
	private String params;     //用于指定用户接收消息的参数
	private String title;      //消息主题
	private String voiceFileName; //语音文件
	
	/**
	 * Leaves every String null and every number 0.
	 */
	public NotifyMessage(){
		
	}

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getNotifyId() {
		return notifyId;
	}

	public int getNotifyObjs() {
		return notifyObjs;
	}

	public int getNotifyType() {
		return notifyType;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getParams() {
		return params;
	}

	public String getTitle() {
		return title;
	}

	public String getVoiceFileName() {
		return voiceFileName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setNotifyId(String notifyId) {
		this.notifyId = notifyId;
	}

	public void setNotifyObjs(int notifyObjs) {
		this.notifyObjs = notifyObjs;
	}

	public void setNotifyType(int notifyType) {
		this.notifyType = notifyType;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVoiceFileName(String voiceFileName) {
		this.voiceFileName = voiceFileName;
	}
	
}
