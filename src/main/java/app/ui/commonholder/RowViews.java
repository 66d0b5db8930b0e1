/*
 * Plain holder for the row layout and value text of a LabelRowBinding; labelRootView becomes
 * rowLayout and tv becomes valueText.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.commonbinding.LabelRowBinding;

public class RowViews {

    public LinearLayout rowLayout;

    public TextView valueText;

    public RowViews(LabelRowBinding binding) {
        this.rowLayout = binding.labelRootView;
        this.valueText = binding.tv;
    }
}
