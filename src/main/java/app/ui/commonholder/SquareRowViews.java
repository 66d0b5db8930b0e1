/*
 * Plain holder for a square root layout, a content RelativeLayout and two text views of an
 * ItemSquareBinding, each field taking the binding view of the same name.
 */
package app.ui.commonholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.common.widget.SquareLinearLayout;

import app.commonbinding.ItemSquareBinding;

public class SquareRowViews {

    public SquareLinearLayout rootLayout;

    public RelativeLayout contentLayout;

    public TextView titleText;

    public TextView subtitleText;

    public SquareRowViews(ItemSquareBinding binding) {
        this.rootLayout = binding.rootLayout;
        this.contentLayout = binding.contentLayout;
        this.titleText = binding.titleText;
        this.subtitleText = binding.subtitleText;
    }
}
