/*
 * Keeps a list item's outer layout, picture and caption, each read once from the binding field of
 * the same name. An adapter can then set the image and the text whenever the row is bound.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.CaptionedImageBinding;

public class CaptionedImageHolder extends RecyclerView.ViewHolder {


    public LinearLayout box;
    public ImageView picture;
    public TextView caption;

    public CaptionedImageHolder( CaptionedImageBinding binding) {
        super(binding.getRoot());

        box=binding.box;
        picture=binding.picture;
        caption=binding.caption;
    }
}
