/*
 * Wraps a LinearLayout row and its icon, both handed in by the caller.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class LinearImageHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView iconImage;
    /**
     * container is the same object as itemView. The caller must pass an icon that sits inside
     * root, since nothing here checks it.
     */
    public LinearImageHolder(LinearLayout root , ImageView iconImage) {
        super(root);
        this.container = root;
        this.iconImage = iconImage;
    }
}
