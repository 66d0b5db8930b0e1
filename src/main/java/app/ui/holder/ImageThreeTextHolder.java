/*
 * Exposes one row's image and its three text views (title, subtitle and label) from its binding,
 * for a RecyclerView adapter to fill.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BadgeMenuBinding;

public class ImageThreeTextHolder extends RecyclerView.ViewHolder{
    public ImageView image;
    public TextView label;
    public TextView subtitle;
    public TextView title;

    public ImageThreeTextHolder(BadgeMenuBinding binding){
        super(binding.getRoot());
        image = binding.image;
        title = binding.title;
        subtitle = binding.subtitle;
        label = binding.label;
    }
}
