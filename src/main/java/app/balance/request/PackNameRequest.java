package app.balance.request;

/**
 * The public field can be written without going through the setter.
 */
public class PackNameRequest {

    @y4.c_2("packName")
    public String packName;

    // Getter
    public String getPackName() {
        return packName;
    }

    // Setter
    public void setPackName(String packName) {
        this.packName = packName;
    }
}
