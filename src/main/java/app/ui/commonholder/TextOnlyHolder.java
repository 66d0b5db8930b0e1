/*
 * Holds one text view from a SingleTextBinding2. It is not a RecyclerView holder and keeps no root
 * view.
 */
package app.ui.commonholder;

import android.widget.TextView;

import app.commonbinding.SingleTextBinding2;

public class TextOnlyHolder {
    public TextView labelText;

    public TextOnlyHolder(SingleTextBinding2 binding) {
        this.labelText = binding.textView;
    }
}
