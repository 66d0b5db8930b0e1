/*
 * Holds a page number, a page size and a user id; the two ints stay 0 until they are set.
 */
package app.balance.request;

/**
 * JSON body of a page of a user's courtesies.
 */
public class CourtesyPageRequest {
    private int current;
    private int size;
    private String userId;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
