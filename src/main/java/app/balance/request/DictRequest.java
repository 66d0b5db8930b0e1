/*
 * Holds one string, dictName, with no annotation, so Gson names its key by its naming policy, by
 * default the field name.
 */
package app.balance.request;

public class DictRequest {

    private String dictName;

    // Getter

    public String getDictName() {
        return dictName;
    }

    // Setter

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
