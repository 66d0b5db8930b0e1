/*
 * Plain holder for the checkbox and note text of a CheckNoteBinding, with no root view and no
 * recycling role.
 */
package app.ui.commonholder;

import android.widget.CheckBox;
import android.widget.TextView;

import app.commonbinding.CheckNoteBinding;

public class CheckNoteViews {

    public CheckBox checkBox;

    public TextView noteText;

    public CheckNoteViews(CheckNoteBinding binding) {
        this.checkBox = binding.checkBox;
        this.noteText = binding.noteText;
    }
}
