/*
 * Paged platform listing query: int current and size for paging plus frontType and platType
 * strings as filters, each under a JSON key equal to its field name. Unset ints default to 0 and
 * unset strings to null.
 */
package app.balance.request;

public class PlatformQuery {
    @json.JsonKey("current")
    private int current;

    @json.JsonKey("frontType")
    private String frontType;

    @json.JsonKey("platType")
    private String platType;

    @json.JsonKey("size")
    private int size;

    public int getCurrent() {
        return current;
    }

    public String getFrontType() {
        return frontType;
    }

    public String getPlatType() {
        return platType;
    }

    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setFrontType(String frontType) {
        this.frontType = frontType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
