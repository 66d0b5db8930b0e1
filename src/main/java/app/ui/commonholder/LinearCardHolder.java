/*
 * Keeps the container, title and one extra view of a SimpleLinearBinding row.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SimpleLinearBinding;

public class LinearCardHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public View divider;
    public LinearLayout container;

    /**
     * labelText is the binding's titleText. divider holds the view the binding calls contentView,
     * typed only as View.
     */
    public LinearCardHolder(SimpleLinearBinding binding) {
        super(binding.getRoot());
        this.container = binding.container;
        this.labelText = binding.titleText;
        this.divider = binding.contentView;
    }
}
