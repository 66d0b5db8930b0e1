/*
 * Keeps the binding's single titleText view as text, for an adapter to set one line for each item.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SimpleTextBinding2;

public class TextOnlyHolder2 extends RecyclerView.ViewHolder{

    public TextView text;

    public TextOnlyHolder2( SimpleTextBinding2 binding) {
        super(binding.getRoot());
        text = binding.titleText;

    }
}
