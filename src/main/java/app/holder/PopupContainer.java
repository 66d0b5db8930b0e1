/*
 * Wraps a content view in the DialogPlus ViewHolder and adds nothing of its own.
 */
package app.holder;

import android.view.View;

import com.orhanobut.dialogplus.ViewHolder;

/**
 * Holds the content view of a popup built with app.popup.PopupBuilder.
 */
public class PopupContainer extends ViewHolder {

    public PopupContainer(View contentView) {
        super(contentView);
    }
}
