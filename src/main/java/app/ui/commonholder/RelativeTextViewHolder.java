/*
 * Holds a RelativeLayout content area and the name, value and status text views of a
 * BillingBinding row. Each field takes the binding view of the same name, and the root becomes the
 * item view.
 */
package app.ui.commonholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.BillingBinding;

public class RelativeTextViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout contentLayout;

    public TextView nameText;

    public TextView valueText;

    public TextView statusText;

    public RelativeTextViewHolder(BillingBinding binding) {
        super(binding.getRoot());
        this.contentLayout = binding.contentLayout;
        this.nameText = binding.nameText;
        this.valueText = binding.valueText;
        this.statusText = binding.statusText;
    }
}
