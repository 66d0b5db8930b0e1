/*
 * Wraps one string, newRealname, serialized under the JSON key of the same name.
 */
package app.balance.request;

public class RealnameRequest {
    @json.JsonKey("newRealname")
    private String newRealname;

    public String getNewRealname() {
        return newRealname;
    }

    public void setNewRealname(String newRealname) {
        this.newRealname = newRealname;
    }
}
