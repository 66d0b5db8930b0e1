/*
 * Write-only holder of the name the guides are searched by.
 */
package request;

/**
 * JSON body searching help guides by name.
 */
public class HelpCenterNameQuery {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
