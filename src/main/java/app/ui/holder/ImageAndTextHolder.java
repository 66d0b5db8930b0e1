/*
 * Holds an icon and label pair from a binding; unlike the other holders, it is not a
 * RecyclerView.ViewHolder and keeps no root view.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ImageLabelItemBinding;

public class ImageAndTextHolder {
    public ImageView icon;
    public TextView title;

    public ImageAndTextHolder(ImageLabelItemBinding binding){
        icon = binding.icon;
        title = binding.label;
    }
}
