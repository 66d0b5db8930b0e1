/*
 * Fills in GridLayoutAnimationController's per-child parameters when the list lays out its
 * children with a layout animation. The parameters object already on the child's layout params is
 * reused; otherwise a new one is created and stored there. Without an adapter or a
 * GridLayoutManager, the superclass fills its own parameters.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can run a grid layout animation (GridLayoutAnimationController) over its
 * items when it uses a GridLayoutManager; other layout managers keep RecyclerView's own handling.
 */
public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() == null || !(layoutManager instanceof GridLayoutManager)) {
            super.attachLayoutAnimationParameters(child, params, index, count);
            return;
        }
        GridLayoutAnimationController.AnimationParameters animationParams =
                (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
        if (animationParams == null) {
            animationParams = new GridLayoutAnimationController.AnimationParameters();
            params.layoutAnimationParameters = animationParams;
        }
        int columns = ((GridLayoutManager) layoutManager).getSpanCount();
        animationParams.count = count;
        animationParams.index = index;
        animationParams.columnsCount = columns;
        // This division rounds up, so 7 items in 3 columns give 3 rows.
        animationParams.rowsCount = (count + columns - 1) / columns;
        // Items fill the grid row by row, so the row and column follow from the index.
        int invertedIndex = count - 1 - index;
        // Positions are counted back from the last item, which always takes the last column of the
        // last row. With 6 items in 3 columns, index 4 lands in column 1, row 1. With 7 items,
        // index 0 lands in column 2, row 0, and is the only item in the top row.
        animationParams.column = columns - 1 - (invertedIndex % columns);
        animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
    }
}
