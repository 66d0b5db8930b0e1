/*
 * Caches the frame, main image, badge, overlay image, title and caption of one RecyclerView item
 * from its binding, so an adapter can bind data without repeated view lookups.
 */
package app.ui.holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemFrameImageBinding;

public class FrameImageHolder extends RecyclerView.ViewHolder{
    public FrameLayout frame;
    public ImageView image;
    public ImageView badge;
    public TextView caption;
    public ImageView overlay;
    public TextView title;
    public FrameImageHolder(ItemFrameImageBinding binding) {
        super(binding.getRoot());
        frame = binding.frame;
        image = binding.image;
        title = binding.title;
        badge = binding.badge;
        overlay = binding.overlay;
        caption = binding.caption;
    }
}
