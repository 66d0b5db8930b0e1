/*
 * Holds the frame and cover image of a FrameImageBinding row.
 */
package app.ui.commonholder;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.FrameImageBinding;

public class FrameImagePairHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public FrameLayout frame;

    /**
     * frame is the binding's contentFrame and iconImage is its coverImage. The binding root is the
     * itemView.
     */
    public FrameImagePairHolder(FrameImageBinding binding) {
        super(binding.getRoot());
        this.frame = binding.contentFrame;
        this.iconImage = binding.coverImage;
    }
}
