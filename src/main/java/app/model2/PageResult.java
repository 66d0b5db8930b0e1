package app.model2;

import java.util.List;

/**
 * Paged response holding the rows under "data" and the server time under "systime".
 */
public class PageResult<T> {
    @y4.c_2("data") private List<T> list;
    @y4.c_2("systime") private long sysTime;

    public List<T> getList() {
        return list;
    }

    public long getSysTime() {
        return sysTime;
    }
}
