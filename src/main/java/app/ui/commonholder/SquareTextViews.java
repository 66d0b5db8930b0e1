/*
 * Plain holder for a row layout, a SquareTextView and a detail text of a BadgeBinding, with no
 * root view kept.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.common.widget.SquareTextView;

import app.commonbinding.BadgeBinding;

public class SquareTextViews  {

    public LinearLayout rowLayout;

    public SquareTextView squareText;

    public TextView detailText;

    /**
     * container becomes rowLayout, badgeText becomes squareText and countText becomes detailText.
     */
    public SquareTextViews(BadgeBinding binding) {
        this.rowLayout = binding.container;
        this.squareText = binding.badgeText;
        this.detailText = binding.countText;
    }
}
