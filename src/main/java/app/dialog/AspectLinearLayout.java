/*
 * Builds its height from the width and ignores the height the parent offered. LinearLayout then
 * measures its children against that exact height.
 */
package app.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout with a fixed landscape shape: its height is three quarters of its measured width
 * (the game tiles of the wide modes; other modes use the square SquareLinearLayout).
 */
public class AspectLinearLayout extends LinearLayout {
    private static final float HEIGHT_RATIO = 0.75f;

    public AspectLinearLayout(Context context) {
        super(context);
    }

    public AspectLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates: a width of 401 gives 300.75, stored as 300.
        int height = (int) (width * HEIGHT_RATIO);
        // EXACTLY fixes the height even when the layout asks for wrap_content or match_parent.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
