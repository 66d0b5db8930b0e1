/*
 * Binds a chatId and a typeCode, both strings, to the JSON keys of the same names through Gson;
 * each is null until set.
 */
package app.balance.request;

public class ChatTypeRequest {
    @com.google.gson.annotations.SerializedName("chatId")
    private String chatId;

    @com.google.gson.annotations.SerializedName("typeCode")
    private String typeCode;

    public String getChatId() {
        return chatId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
