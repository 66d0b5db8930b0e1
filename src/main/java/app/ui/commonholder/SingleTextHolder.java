/*
 * Keeps the single text view of a SingleTextBinding5 row as titleText; the binding calls this view
 * textView.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SingleTextBinding5;

public class SingleTextHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public SingleTextHolder(SingleTextBinding5 binding) {
        super(binding.getRoot());
        this.titleText = binding.textView;
    }
}
