/*
 * Plain holder that caches the StrokeSquareTextView at the text id of a TextOverlayBinding,
 * without keeping any root view.
 */
package app.ui.commonholder;

import com.alpha.common.widget.StrokeSquareTextView;

import app.commonbinding.TextOverlayBinding;

public class StrokeTextViews {

    public StrokeSquareTextView strokeText;

    public StrokeTextViews(TextOverlayBinding binding) {
        this.strokeText = binding.text;
    }
}
