/*
 * Holds one nickname string, written through its setter; the class has no getter.
 */
package app.balance.request;

/**
 * JSON body carrying a new nickname.
 */
public class NickNameRequest {
    private String nickName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
