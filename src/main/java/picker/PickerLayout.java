/*
 * Wraps a single layout resource id, fixed at construction and read back by getLayoutRes.
 */
package picker;

/**
 * The content of a SheetDialog: the layout resource it inflates.
 */
public class PickerLayout {

    private final int layoutRes;

    public PickerLayout(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
