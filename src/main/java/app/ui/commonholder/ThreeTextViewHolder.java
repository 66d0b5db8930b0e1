/*
 * Holds the header, body and footer text views of an ItemHeaderBinding row by matching name, with
 * the binding root as the item view.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemHeaderBinding;

public class ThreeTextViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;

    public TextView bodyText;

    public TextView footerText;

    public ThreeTextViewHolder(ItemHeaderBinding binding) {
        super(binding.getRoot());
        this.headerText = binding.headerText;
        this.bodyText = binding.bodyText;
        this.footerText = binding.footerText;
    }
}
