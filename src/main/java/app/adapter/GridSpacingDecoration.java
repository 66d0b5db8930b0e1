/*
 * Spaces grid items evenly by splitting the spacing among the columns of each row according to an
 * item's column index. With includeEdge the outer edges and every gap get the full spacing;
 * without it only the gaps between items do. The parent must use a GridLayoutManager, or the cast
 * throws.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private boolean includeEdge;

    public GridSpacingDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        int column = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
        int indexInRow = position % column;
        if (includeEdge) {
            // For example, with spacing 30 and 3 columns, the left and right insets are 30/10,
            // 20/20 and 10/30. Each gap is 10+20 = 30, and each outer edge is 30. Only the first
            // row gets a top inset, and every row gets a bottom inset.
            outRect.left = spacing - indexInRow * spacing / column;
            outRect.right = (indexInRow + 1) * spacing / column;
            if (position < column) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // For example, with spacing 30 and 3 columns, the left and right insets are 0/20,
            // 10/10 and 20/0. Each gap is 20+10 = 30, the outer edges get nothing, and only rows
            // after the first get a top inset.
            outRect.left = indexInRow * spacing / column;
            outRect.right = spacing - (indexInRow + 1) * spacing / column;
            if (position >= column) {
                outRect.top = spacing;
            }
        }
    }
}
