/*
 * Mutable event holding one switch state, false until setChecked is called and read back through
 * isChecked.
 */
package app.model;

/**
 * Posted when the floating ad switch in the preferences changes; checked is its new state.
 */
public class CheckedChangeEvent {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
