/*
 * A horizontal list that fades two outside views in and out depending on how far the content is
 * scrolled from each end. Every scroll step and every layout pass call updateAlphas. The left
 * view's alpha grows with the scroll offset, and the right view's alpha grows with the distance
 * still left to the end. Each is capped at full opacity once that distance reaches the view's
 * natural width. Both side views need to be set before the first layout pass, because each update
 * reads them and their widths.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName HorizontalComputeRecycler
 * @Description 水平滚动的 RecyclerView，按滚动位置调整左右视图的透明度
 */
public class HorizontalComputeRecycler extends RecyclerView {


    /**
     * Faded in as content scrolls away from the start. leftWidth is its natural width, which is
     * the scroll distance needed to reach full opacity.
     */
    private View leftView;

    private int leftWidth;

    /**
     * Faded in while content remains past the end. rightWidth works the same way as leftWidth.
     */
    private View rightView;

    private int rightWidth;

    public HorizontalComputeRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        // Forces a horizontal linear layout, because the alpha math reads only the horizontal
        // scroll offset, range and extent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                forwardUpdate(HorizontalComputeRecycler.this);

            }
        });


    }

    /**
     * Static bridge that reaches the private updateAlphas from the anonymous scroll listener.
     */
    static void forwardUpdate(HorizontalComputeRecycler recycler) {
        recycler.updateAlphas();
    }

    private void onLayoutUpdate() {
        updateAlphas();
    }

    private void updateAlphas() {
        // Example: leftWidth 100 and offset 40 give alpha 0.4, while offset 250 is capped at 1.
        leftView.setAlpha(Math.min(((float) computeHorizontalScrollOffset()) / leftWidth, 1));
        // The remaining distance is range minus (offset plus extent). Example: range 1000, extent
        // 400 and offset 500 leave 100, so with rightWidth 200 the alpha is 0.5. At the very end
        // the alpha is 0.
        rightView.setAlpha(Math.min(((float) (computeHorizontalScrollRange() - (computeHorizontalScrollOffset() + computeHorizontalScrollExtent()))) / rightWidth, 1));
    }


    /**
     * Lays out the children, then refreshes the alphas.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Data or size changes shift range and extent without firing a scroll event, so the alphas
        // are refreshed after each layout too.
        onLayoutUpdate();
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
        // UNSPECIFIED specs let the view report the size it wants, with no limit from a parent, so
        // its width is known even before it is laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        leftView.measure(widthSpec, heightSpec);
        leftWidth = leftView.getMeasuredWidth();
    }

    public void setRightView(View rightView) {
        this.rightView = rightView;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rightView.measure(widthSpec, heightSpec);
        rightWidth = rightView.getMeasuredWidth();
    }
}
