/*
 * Describes one immutable option row; the two-argument constructor chains to the three-argument
 * one with icon 0, so a plain option draws no icon.
 */
package option;

/**
 * One choice of an OptionPicker: the id the screen switches on, the text shown, and an optional
 * icon drawn before the text.
 */
public class OptionItem {
    public final int id;
    public final String text;
    public final int icon;

    public OptionItem(int id, String text) {
        this(0, id, text);
    }

    /** icon is a drawable resource, 0 for none. */
    public OptionItem(int icon, int id, String text) {
        this.icon = icon;
        this.id = id;
        this.text = text;
    }

    public int getCode() {
        return id;
    }

    /**
     * An adapter that renders items by toString therefore shows the label.
     */
    @Override
    public String toString() {
        return text;
    }
}
