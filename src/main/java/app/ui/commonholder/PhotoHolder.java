/*
 * Keeps the single photo ImageView of an item, so an adapter can load an image into it on bind.
 */
package app.ui.commonholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.PhotoBinding;

public class PhotoHolder extends RecyclerView.ViewHolder {


    public ImageView photo;

    public PhotoHolder(PhotoBinding binding) {
        super(binding.getRoot());
        photo=binding.photo;
    }
}
