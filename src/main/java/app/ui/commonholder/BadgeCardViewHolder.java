/*
 * Keeps the views of a CardItemBinding4 card row, so an adapter can set a title, subtitle, icon,
 * thumbnail and badge without looking each view up again.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.CardItemBinding4;

public class BadgeCardViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public CardView cardView;

    public TextView subtitleText;

    public ImageView iconImage;

    public ImageView thumbImage;

    public ImageView badgeImage;

    /**
     * The fields cross the binding ids: titleText takes subtitle and subtitleText takes title,
     * iconImage is avatar and thumbImage is arrow. The binding is NonNull because its root becomes
     * the item view.
     */
    public BadgeCardViewHolder(@NonNull CardItemBinding4 binding) {
        super(binding.getRoot());
        this.titleText = binding.subtitle;
        this.cardView = binding.card;
        this.subtitleText = binding.title;
        this.iconImage = binding.avatar;
        this.thumbImage = binding.arrow;
        this.badgeImage = binding.badge;
    }
}
