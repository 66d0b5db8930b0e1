package app.balance.request;

/**
 * Carries a channel, a mobile number and a message code. None is validated here, and the mobile
 * number's format is not checked.
 */
public class SmsVerifyRequest {

    @y4.c_2("channelId")
    private String channelId;

    @y4.c_2("mobile")
    private String mobile;

    @y4.c_2("msgCode")
    private String msgCode;

    public String getChannelId() {
        return channelId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
