/*
 * Carries a single token string, read only through getToken.
 */
package model;

/**
 * Reply of rongyun/getToken: the token the IM client connects with.
 */
public class RongYunToken {
    private String token;

    public String getToken() {
        return token;
    }
}
