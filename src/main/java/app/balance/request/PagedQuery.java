/*
 * Holds an id plus a limit and an offset for a paged request. All three are strings, so Gson
 * writes the limit and offset as JSON strings rather than numbers.
 */
package app.balance.request;

public class PagedQuery {
    @com.google.gson.annotations.SerializedName("cid")
    private String cid;
    /** 每页数量 */
    @com.google.gson.annotations.SerializedName("limit")
    private String limit;
    /** 偏移量 */
    @com.google.gson.annotations.SerializedName("offset")
    private String offset;

    public String getCid() {
        return cid;
    }

    public String getLimit() {
        return limit;
    }

    public String getOffset() {
        return offset;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Pass the count as text, for example "20", because the field takes a String.
     */
    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
