package app.model;

/**
 * One labelled row of an option list.
 */
public class OptionItem {
    private String label;

    public String getLabel() {
        return label;
    }
}
