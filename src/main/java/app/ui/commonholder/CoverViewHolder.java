/*
 * Row holder for a square cover image and its caption, both passed in by the caller along with the
 * item view.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.SquareImageView;

public class CoverViewHolder extends RecyclerView.ViewHolder {

    public SquareImageView coverImage;

    public TextView captionText;

    /**
     * The argument named snapshot becomes coverImage, and title becomes captionText.
     */
    public CoverViewHolder(View itemView, SquareImageView snapshot, TextView title) {
        super(itemView);
        this.coverImage = snapshot;
        this.captionText = title;
    }
}
