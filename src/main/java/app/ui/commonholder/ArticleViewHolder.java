/*
 * Adapts a ControlBarBinding layout into a list row: the binding root becomes the item view, and
 * seven of its child views are kept under article-style names.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ControlBarBinding;

public class ArticleViewHolder extends RecyclerView.ViewHolder {

    public ImageView heroImage;

    public TextView headlineText;

    public TextView bylineText;

    public TextView dateText;

    public ImageView thumbImage;

    public TextView excerptText;

    public ImageView shareIcon;

    /**
     * The field names differ from the binding ids: heroImage is playIcon, headlineText is
     * artistText, bylineText is durationText, dateText is songText, thumbImage is previousIcon,
     * excerptText is elapsedText and shareIcon is nextIcon. A layout change must follow these
     * pairs.
     */
    public ArticleViewHolder(ControlBarBinding binding) {
        super(binding.getRoot());
        this.heroImage = binding.playIcon;
        this.headlineText = binding.artistText;
        this.bylineText = binding.durationText;
        this.dateText = binding.songText;
        this.thumbImage = binding.previousIcon;
        this.excerptText = binding.elapsedText;
        this.shareIcon = binding.nextIcon;
    }
}
