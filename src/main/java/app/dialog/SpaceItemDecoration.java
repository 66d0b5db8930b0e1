/*
 * Passes the spacing, with no dp conversion, and the edge flag straight to GridSpacingDecoration,
 * which computes the gaps.
 */
package app.dialog;

import app.adapter.GridSpacingDecoration;

/**
 * Grid spacing for a grid of spanCount columns (the grid's own span count is what the gaps are
 * spread over).
 */
public class SpaceItemDecoration extends GridSpacingDecoration {

    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing, includeEdge);
    }
}
