/*
 * Paged recharge-record query holding start and end times as strings and a list of recharge type
 * strings; each field maps to a same-named JSON key and is stored without checks.
 */
package app.balance.request;

import java.util.List;

public class RechargeRecordQuery {
    @json.JsonKey("current")
    private int current;

    @json.JsonKey("endTime")
    private String endTime;

    /**
     * The setter stores and the getter returns the caller's list itself, so changes made to that
     * list after setting show up in this request.
     */
    @json.JsonKey("rechargeTypeArray")
    private List<String> rechargeTypeArray;

    @json.JsonKey("size")
    private int size;

    @json.JsonKey("startTime")
    private String startTime;

    public int getCurrent() {
        return current;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getRechargeTypeArray() {
        return rechargeTypeArray;
    }

    public int getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRechargeTypeArray(List<String> rechargeTypeArray) {
        this.rechargeTypeArray = rechargeTypeArray;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
