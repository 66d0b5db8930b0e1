/*
 * Holds a row's container, icon and two text views, all read from its binding.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageTextBinding;

public class SimpleItemHolder extends RecyclerView.ViewHolder{

    public LinearLayout container;
    public ImageView icon;
    public TextView name;
    public TextView description;


    public SimpleItemHolder( ImageTextBinding binding) {
        super(binding.getRoot());
        container = binding.container;
        icon = binding.imageView;
        // description reads titleText and name reads subtitleText, so the title view shows what
        // this class calls the description.
        description =binding.titleText;
        name= binding.subtitleText;
    }
}
