/*
 * Paged query holding two buy-time strings, gtBuyTime and ltBuyTime, plus int current and size
 * fields, all mapped to same-named JSON keys. It has the same paging and time fields as
 * LotteryRecordQuery, without its lottery, room or status filters.
 */
package app.balance.request;

public class LotteryTimeQuery {
    @json.JsonKey("current")
    private int current;

    @json.JsonKey("gtBuyTime")
    private String gtBuyTime;

    @json.JsonKey("ltBuyTime")
    private String ltBuyTime;

    @json.JsonKey("size")
    private int size;

    public int getCurrent() {
        return current;
    }

    public String getGtBuyTime() {
        return gtBuyTime;
    }

    public String getLtBuyTime() {
        return ltBuyTime;
    }

    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public void setLtBuyTime(String ltBuyTime) {
        this.ltBuyTime = ltBuyTime;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
