/*
 * Wraps a FrameLayout built by the caller as the item root, together with an image and an overlay
 * image, so an adapter can set both on bind.
 */
package app.ui.commonholder;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class FrameImageHolder2 extends RecyclerView.ViewHolder {


    public   FrameLayout frame;
    public ImageView image;
    public  ImageView overlay;


    public FrameImageHolder2(FrameLayout frame, ImageView image,ImageView overlay) {
        super(frame);
        this.frame=frame;
        this.image=image;
        this.overlay=overlay;
    }
}
