/*
 * Declares what a trend renderer provides: scale limits, edge offsets and per-axis overflow flags.
 * It also declares layout and scale computation, drawing at a scroll offset and scale, touch
 * handling and an enabled flag.
 */
package trend.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public interface TrendRenderer {
    float[] getScales();
    int[] getOffsets();
    void draw(Canvas canvas, int offsetX, int offsetY, int width, int height, float scale);
    void layout(Context context, int width, int height, float scale);
    boolean isLayoutReady();
    void computeScale(float scaleFactor, int width, int height);
    boolean onTouchDown(MotionEvent event, float x, float y, int offsetY, int height, float scale);
    boolean[] getOverflow();
    boolean isEnabled();
    boolean onTouchUp(MotionEvent event, float x, float y, int offsetY, int height, float scale);
}
