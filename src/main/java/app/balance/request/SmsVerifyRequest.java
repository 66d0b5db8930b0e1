/*
 * Carries a mobile number, the value under "msgCode" and a channel id for Gson; each string is
 * sent under the JSON key in its annotation.
 */
package app.balance.request;

public class SmsVerifyRequest {

    @com.google.gson.annotations.SerializedName("channelId")
    private String channelId;

    @com.google.gson.annotations.SerializedName("mobile")
    private String mobile;

    @com.google.gson.annotations.SerializedName("msgCode")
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

    /**
     * Stores the number as given, with no format or length check.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
