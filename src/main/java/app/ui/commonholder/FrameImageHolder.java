/*
 * Wraps a FrameLayout row whose label and icon the caller has already found.
 */
package app.ui.commonholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FrameImageHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public FrameLayout frame;
    public ImageView iconImage;

    /**
     * frame and itemView are the same object. Nothing checks that the label and icon sit inside
     * root, and a null root makes the superclass throw.
     */
    public FrameImageHolder(FrameLayout root , TextView labelText , ImageView iconImage) {
        super(root);
        this.frame = root;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }
}
