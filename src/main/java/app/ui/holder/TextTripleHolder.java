/*
 * Holds the title, subtitle and badge text views of one RecyclerView item from its binding, so an
 * adapter can set all three texts directly.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTextTripleBinding;

public class TextTripleHolder extends RecyclerView.ViewHolder{

    public TextView badge;
    public TextView subtitle;
    public TextView title;
    public TextTripleHolder(ItemTextTripleBinding binding) {
        super(binding.getRoot());
        title = binding.title;
        subtitle = binding.subtitle;
        badge = binding.badge;
    }
}
