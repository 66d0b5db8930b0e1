/*
 * Holds a nested RecyclerView and five texts from a TextListBinding row.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TextListBinding;

public class TextRecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerView list;
    public TextView labelText;
    public TextView subtitleText;
    public TextView titleText;
    public TextView valueText;
    public TextView countText;

    /**
     * The mapping is: titleText is firstText, subtitleText is titleText, countText is secondText,
     * valueText is thirdText, labelText is fourthText and list is recyclerView.
     */
    public TextRecyclerHolder(TextListBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.firstText;
        this.subtitleText = binding.titleText;
        this.list = binding.recyclerView;
        this.labelText = binding.fourthText;
        this.valueText = binding.thirdText;
        this.countText = binding.secondText;
    }
}
