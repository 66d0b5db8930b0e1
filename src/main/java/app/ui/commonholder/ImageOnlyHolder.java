/*
 * Holds the single icon of an ImageOnlyBinding row alongside the binding root, which becomes
 * itemView.
 */
package app.ui.commonholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageOnlyBinding;

public class ImageOnlyHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;

    public ImageOnlyHolder(ImageOnlyBinding binding) {
        super(binding.getRoot());
        this.iconImage = binding.iconImage;
    }
}
