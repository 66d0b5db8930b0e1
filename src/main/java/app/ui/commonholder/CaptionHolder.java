/*
 * Holds the single text view of a one-line list item, taken from the binding, for an adapter to
 * fill in on each bind.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SingleTextBinding5;

public class CaptionHolder extends RecyclerView.ViewHolder {


    public TextView caption;


    public CaptionHolder(SingleTextBinding5 binding) {
        super(binding.getRoot());
        caption=binding.textView;

    }
}
