/*
 * Plain holder, with no root view, for the title, subtitle and image of a LinearTextImageBinding,
 * each taken by matching name.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import app.commonbinding.LinearTextImageBinding;

public class InfoViews {

    public TextView titleText;

    public TextView subtitleText;

    public ImageView iconImage;

    public InfoViews(LinearTextImageBinding binding) {
        this.titleText = binding.title;
        this.subtitleText = binding.subtitle;
        this.iconImage = binding.image;
    }
}
