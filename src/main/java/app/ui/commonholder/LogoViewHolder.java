/*
 * Holds the divider, square logo image, link text and footer view of an ItemLogoBinding row, with
 * the binding root as the item view.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemLogoBinding;

import com.alpha.common.widget.SquareImageView;

public class LogoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Typed as View, so without a cast only general View operations, such as setting visibility,
     * apply to it.
     */
    public View dividerView;

    public SquareImageView logoImage;

    public TextView linkText;

    public View footerView;

    public LogoViewHolder(ItemLogoBinding binding) {
        super(binding.getRoot());
        this.dividerView = binding.divider;
        this.logoImage = binding.logo;
        this.linkText = binding.link;
        this.footerView = binding.footer;
    }
}
