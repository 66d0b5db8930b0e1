/*
 * Holds a page index and a record count; both stay 0 until they are set.
 */
package app.balance.request;

/**
 * JSON body of a page of game records.
 */
public class GameListRequest {
    private int index;
    private int num;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
