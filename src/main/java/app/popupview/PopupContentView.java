/*
 * Immutable holder for one view, which FilterPopupWindow.build hands to the PopupWindow it
 * creates.
 */
package app.popupview;

import android.view.View;

/**
 * The content of a FilterPopupWindow: the view inflated for it.
 */
public class PopupContentView {

    private final View view;

    public PopupContentView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
