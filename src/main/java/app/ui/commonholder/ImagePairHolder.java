/*
 * Holds two image views and the RelativeLayout that holds them, copied from the binding, so an
 * adapter can load a pair of pictures for each row.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImagePairBinding;

public class ImagePairHolder extends RecyclerView.ViewHolder{

    public RelativeLayout layout;
    public ImageView imageA;
    public ImageView imageB;

    public ImagePairHolder(ImagePairBinding binding) {
        super(binding.getRoot());

        layout = binding.layout;
        imageA = binding.imageA;
        imageB = binding.imageB;

    }
}
