/*
 * Passes the content view unchanged to the DialogPlus ViewHolder, which
 * ActionDialog.Builder.setHolder accepts.
 */
package holder;

import android.view.View;

import com.orhanobut.dialogplus.ViewHolder;

/**
 * Holds the content view of a dialog.ActionDialog.
 */
public class DialogHolder extends ViewHolder {

    public DialogHolder(View contentView) {
        super(contentView);
    }
}
