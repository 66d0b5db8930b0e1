/*
 * Exposes the four text views of a FourTextBinding row under title, subtitle, detail and footer
 * names.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.FourTextBinding;

public class FourTextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    public TextView detailText;

    public TextView footerText;

    /**
     * The order is shifted: titleText is thirdText, subtitleText is firstText and detailText is
     * secondText. Only footerText stays in its position as fourthText.
     */
    public FourTextViewHolder(FourTextBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.thirdText;
        this.subtitleText = binding.firstText;
        this.detailText = binding.secondText;
        this.footerText = binding.fourthText;
    }
}
