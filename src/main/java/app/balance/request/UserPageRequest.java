/*
 * Paged request for one user: int current and size plus a long userId, each under a same-named
 * JSON key.
 */
package app.balance.request;

public class UserPageRequest {
    @json.JsonKey("current")
    private int current;

    @json.JsonKey("size")
    private int size;

    /**
     * userId is a long here, unlike the String user ids in the other requests, so it is 0 when
     * unset.
     */
    @json.JsonKey("userId")
    private long userId;

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public long getUserId() {
        return userId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
