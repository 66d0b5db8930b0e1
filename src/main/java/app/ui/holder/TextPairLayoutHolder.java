/*
 * Holds a row's LinearLayout container and its two text views from the binding, for a RecyclerView
 * adapter.
 */
package app.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoTextRowBinding;

public class TextPairLayoutHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView subtitle;
    public TextView title;

    public TextPairLayoutHolder(TwoTextRowBinding binding) {
        super(binding.getRoot());
        // title and subtitle are the binding's firstText and secondText.
        title = binding.firstText;
        subtitle = binding.secondText;
        container = binding.container;
    }
}
