/*
 * Holds an item's image together with a title and subtitle from its binding, for direct use by a
 * RecyclerView adapter.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTitleSubtitleBinding;

public class ImageTwoTextHolder extends RecyclerView.ViewHolder{
    public ImageView icon;
    public TextView subtitle;
    public TextView title;

    public ImageTwoTextHolder(ImageTitleSubtitleBinding binding){
        super(binding.getRoot());
        // icon is the binding's image view.
        icon = binding.image;
        title = binding.title;
        subtitle = binding.subtitle;
    }
}
