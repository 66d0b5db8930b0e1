/*
 * Wraps views that the caller has already created, rather than a binding. The LinearLayout passed
 * in becomes the item root, so it must be the view the adapter returns for the row.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ContainerHolder extends RecyclerView.ViewHolder {


    public LinearLayout container;
    public ImageView    image;
    public TextView   text;


    public ContainerHolder(LinearLayout container, ImageView banner, TextView time) {
        super(container);
        this.container=container;
        // The banner argument is stored as image and the time argument as text.
        this.image=banner;
        this.text=time;
    }
}
