/*
 * Holds the layout, image, overlay, badge, icon and title views of one RecyclerView item, taken
 * from its binding so an adapter can set them directly.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThreeImageCardBinding;

public class ConstraintImageHolder extends RecyclerView.ViewHolder{
    public ConstraintLayout container;
    public ImageView badge;
    public ImageView icon;
    public ImageView image;
    public View overlay;
    public TextView title;
    public ConstraintImageHolder(ThreeImageCardBinding binding){
        super(binding.getRoot());
        // Two field names differ from the binding's: container is the binding's layout and title
        // is its text view.
        container = binding.layout;
        image = binding.image;
        overlay = binding.overlay;
        badge = binding.badge;
        title = binding.text;
        icon = binding.icon;
    }

}
