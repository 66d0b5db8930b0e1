/*
 * Write-only holder of type, page number and page size; current and size stay 0 until set.
 */
package request;

/**
 * JSON body of a typed page query: the list type and the page to fetch.
 */
public class EssayListQuery {
    private String type;
    private int current;
    private int size;

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
