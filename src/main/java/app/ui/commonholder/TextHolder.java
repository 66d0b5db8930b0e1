/*
 * Keeps the text of a MessageRowBinding row, named textview in the binding, as labelText.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.MessageRowBinding;

public class TextHolder extends RecyclerView.ViewHolder {
    public TextView labelText;

    public TextHolder(MessageRowBinding binding) {
        super(binding.getRoot());
        this.labelText = binding.textview;
    }
}
