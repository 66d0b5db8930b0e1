/*
 * Holds two strings, userId and parentId, each written once through its setter; the class has no
 * getters.
 */
package app.balance.request;

/**
 * JSON body naming a user and the parent entry of favourites.
 */
public class BetRequest {
    private String userId;
    private String parentId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
