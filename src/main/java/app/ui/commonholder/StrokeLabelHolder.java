/*
 * A plain object, not a ViewHolder, that keeps the StrokeSquareTextView of a StrokeTextBinding2.
 */
package app.ui.commonholder;

import com.alpha.common.widget.StrokeSquareTextView;

import app.commonbinding.StrokeTextBinding2;

public class StrokeLabelHolder {

    public  StrokeSquareTextView strokeLabel;

    public StrokeLabelHolder( StrokeTextBinding2 binding) {
        strokeLabel=binding.textView;
    }
}
