/*
 * Page of items read by Gson: the JSON data array fills list and systime fills sysTime, and
 * missing keys leave null and 0.
 */
package app.model;

import java.util.List;

public class PageResult<T> {
    @com.google.gson.annotations.SerializedName("data") private List<T> list;
    @com.google.gson.annotations.SerializedName("systime") private long sysTime;

    public List<T> getList() {
        return list;
    }

    public long getSysTime() {
        return sysTime;
    }
}
