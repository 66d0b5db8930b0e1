package request;

/**
 * JSON body of a page of account records.
 */
public class AccountQuery {
    private int current;
    private int size;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
