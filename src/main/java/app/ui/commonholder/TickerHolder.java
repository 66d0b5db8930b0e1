/*
 * Holds a banner row's three text views, a MarqueeView and two images, all from one binding.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.MarqueeView;

import app.commonbinding.MarqueeBannerBinding;

public class TickerHolder extends RecyclerView.ViewHolder{


    public TextView primary;
    public TextView secondary;
    public TextView tertiary;
    public MarqueeView ticker;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public TickerHolder(MarqueeBannerBinding binding) {
        super(binding.getRoot());

        // primary takes secondaryText and secondary takes primaryText. tertiary, ticker, leftIcon
        // and rightIcon come from tertiaryText, marqueeView, leftImage and rightImage.
        primary=binding.secondaryText;
        secondary=binding.primaryText;
        tertiary=binding.tertiaryText;
        ticker=binding.marqueeView;
        leftIcon=binding.leftImage;
        rightIcon=binding.rightImage;

    }
}
