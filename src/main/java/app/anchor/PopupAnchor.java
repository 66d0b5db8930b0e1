/*
 * Wraps a single view as DialogPlus content through its ViewHolder base and keeps its own
 * reference, so callers can read the view back with getView.
 */
package app.anchor;

import android.view.View;

import com.orhanobut.dialogplus.ViewHolder;

/**
 * Content of a popup built with app.popup.PopupHelper: one view, shown as the panel's body.
 */
public class PopupAnchor extends ViewHolder {

    private final View view;

    public PopupAnchor(View view) {
        super(view);
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
