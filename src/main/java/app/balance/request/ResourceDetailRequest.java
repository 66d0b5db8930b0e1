/*
 * Holds a single resourceId string, written through its setter; the class has no getter.
 */
package app.balance.request;

/**
 * JSON body asking for one resource by id.
 */
public class ResourceDetailRequest {
    private String resourceId;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
