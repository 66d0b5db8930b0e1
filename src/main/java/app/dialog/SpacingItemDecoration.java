/*
 * Draws the gaps around each grid cell in one colour. The constructor converts the size from dp to
 * pixels for GridSpacingDecoration, which sizes the gaps; onDraw then fills the space between each
 * child's bounds and its decorated bounds.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GridSpacingDecoration;

/**
 * Grid lines of one colour: the gaps between the cells of a grid (size in dp, outer edges too
 * when includeEdge is set) are filled with the colour.
 */
public class SpacingItemDecoration extends GridSpacingDecoration {

    /**
     * Reused for every child and frame, so onDraw allocates nothing while drawing.
     */
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public SpacingItemDecoration(Context context, int sizeDp, int color, int spanCount, boolean includeEdge) {
        // Rounded to whole pixels: 3 dp at density 1.5 is 4.5, which rounds to 5.
        super(Math.round(sizeDp * context.getResources().getDisplayMetrics().density), includeEdge);
        paint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds take in the offsets and margins around the child, so the four
            // rectangles below cover exactly the gap.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // The top and bottom strips span the full width, and the side strips run only between
            // the child's top and bottom, so the corners are painted once.
            canvas.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            canvas.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, top, left, bottom, paint);
            canvas.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
