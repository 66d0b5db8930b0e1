/*
 * Wraps one expandId string, sent under the JSON key expandId.
 */
package app.balance.request;

public class ExpandRequest {
    @json.JsonKey("expandId")
    private String expandId;

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }
}
