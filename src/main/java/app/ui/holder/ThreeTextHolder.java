/*
 * Holds the name, detail and badge text views of one RecyclerView item, taken from its binding for
 * direct use by an adapter.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemThreeTextBinding;

public class ThreeTextHolder extends RecyclerView.ViewHolder{
    public TextView detail;
    public TextView name;
    public TextView badge;
    public ThreeTextHolder(ItemThreeTextBinding binding) {
        super(binding.getRoot());
        name = binding.name;
        detail = binding.detail;
        badge = binding.badge;
    }
}
