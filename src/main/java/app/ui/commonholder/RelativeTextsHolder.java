/*
 * Caches the title, subtitle and container of a BetDetailBinding row, each taken from the binding
 * view of the same name, with the binding root as itemView.
 */
package app.ui.commonholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.BetDetailBinding;

public class RelativeTextsHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView subtitleText;
    public TextView titleText;

    public RelativeTextsHolder(BetDetailBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.titleText;
        this.subtitleText = binding.subtitleText;
        this.container = binding.container;
    }
}
