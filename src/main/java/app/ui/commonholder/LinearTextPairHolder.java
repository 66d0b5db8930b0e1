/*
 * Keeps one label and its linear container from a LabelRowBinding row.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.LabelRowBinding;

public class LinearTextPairHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public LinearLayout container;

    /**
     * container is the binding's labelRootView and labelText is its tv. The binding root becomes
     * itemView.
     */
    public LinearTextPairHolder(LabelRowBinding binding) {
        super(binding.getRoot());
        this.container = binding.labelRootView;
        this.labelText = binding.tv;
    }
}
