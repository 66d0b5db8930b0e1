/*
 * Write-only holder of the single id of the entry asked for.
 */
package request;

/**
 * JSON body asking for one entry by id.
 */
public class IdQueryRequest {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
