/*
 * Row holder for a FrameTextImageBinding that exposes one text view and one image view.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.FrameTextImageBinding;

public class HeadingViewHolder extends RecyclerView.ViewHolder {

    public TextView headingText;

    public ImageView arrowImage;

    /**
     * headingText is the binding's pageNumber view, and arrowImage is its sidePanel view.
     */
    public HeadingViewHolder(FrameTextImageBinding binding) {
        super(binding.getRoot());
        this.headingText = binding.pageNumber;
        this.arrowImage = binding.sidePanel;
    }
}
