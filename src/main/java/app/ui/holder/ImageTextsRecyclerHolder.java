/*
 * Holds a header's image, title and subtitle plus a nested RecyclerView, so one outer row can host
 * its own list.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerHeaderBinding;

public class ImageTextsRecyclerHolder extends RecyclerView.ViewHolder{

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public RecyclerView list;
    public ImageTextsRecyclerHolder(RecyclerHeaderBinding binding){
        super(binding.getRoot());
        // icon is the binding's image view.
        icon = binding.image;
        title = binding.title;
        subtitle = binding.subtitle;
        list = binding.list;

    }

}
