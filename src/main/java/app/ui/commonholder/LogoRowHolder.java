/*
 * Keeps an info card's icon, three text views and inner layout, all read from its binding.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.InfoCardBinding;

public class LogoRowHolder extends RecyclerView.ViewHolder{


    public ImageView logo;
    public TextView headerText;
    public TextView footerText;
    public ConstraintLayout frame;
    public TextView extra;

    public LogoRowHolder(InfoCardBinding binding) {
        super(binding.getRoot());
        logo=binding.iconView;
        // headerText is primaryText, extra is secondaryText and footerText is tertiaryText; frame
        // is innerLayout and logo is iconView.
        headerText=binding.primaryText;
        footerText=binding.tertiaryText;
        frame=binding.innerLayout;
        extra=binding.secondaryText;
    }
}
