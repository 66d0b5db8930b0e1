/*
 * Keeps the single TextView of a single-text item, read from the binding's text view, so an
 * adapter can set the description on bind.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SingleTextBinding;

public class DescriptionHolder extends RecyclerView.ViewHolder {


    public TextView description;


    public DescriptionHolder(SingleTextBinding binding) {
        super(binding.getRoot());

        description=binding.text;
    }
}
