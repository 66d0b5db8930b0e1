/*
 * Holds a detail item's two layouts, five text views and two icons, all taken from one binding.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.DetailRowBinding2;

public class ProductHolder extends RecyclerView.ViewHolder {


    public LinearLayout container;
    public TextView heading;
    public ImageView thumbnail;
    public TextView price;
    public TextView rating;
    public TextView stock;
    public TextView seller;
    public ConstraintLayout infoPanel;
    public ImageView favIcon;

    public ProductHolder(DetailRowBinding2 binding) {
        super(binding.getRoot());

        container=binding.detailsLayout;
        // The binding's labels map out of order: heading is labelFour, price is labelOne, rating
        // is labelTwo, stock is labelThree and seller is titleText.
        heading=binding.labelFour;
        thumbnail=binding.leftIcon;
        price=binding.labelOne;
        rating=binding.labelTwo;
        stock=binding.labelThree;
        seller=binding.titleText;
        // infoPanel is contentLayout and container is detailsLayout; thumbnail is leftIcon and
        // favIcon is rightIcon.
        infoPanel=binding.contentLayout;
        favIcon=binding.rightIcon;

    }
}
