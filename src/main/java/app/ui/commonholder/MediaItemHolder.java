/*
 * Holds an image cell's thumbnail, a label and a badge icon, all read from its binding.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageItemBinding;

public class MediaItemHolder extends RecyclerView.ViewHolder {


    public ImageView thumbnail;
    public TextView label;
    public ImageView badgeIcon;


    public MediaItemHolder(ImageItemBinding binding) {
        super(binding.getRoot());


        thumbnail=binding.imgPic;
        // label is the binding's stateFail view, badgeIcon is its select view, and thumbnail is
        // its imgPic.
        label=binding.stateFail;
        badgeIcon=binding.select;
    }
}
