/*
 * Holds the container, circular shadow view and icon image of one RecyclerView item, taken from
 * its binding.
 */
package app.ui.holder;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CircleShadowBinding;

import com.alpha.common.widget.CircleShadowView;

public class CircleShadowHolder extends RecyclerView.ViewHolder{
    public ConstraintLayout container;
    public ImageView image;
    public CircleShadowView shadow;
    public CircleShadowHolder(CircleShadowBinding binding){
        super(binding.getRoot());
        container = binding.container;
        shadow = binding.shadow;
        // The binding's icon view is exposed under the field name image.
        image = binding.icon;
    }
}
