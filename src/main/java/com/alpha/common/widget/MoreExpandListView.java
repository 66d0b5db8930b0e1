/*
 * Adds paging to an ExpandableListView. A ProgressBar footer appears, and the OnLoadMoreListener
 * is called, when scrolling stops with the last row visible while hasMore is true. Callers report
 * through setMore whether more data remains; passing false hides the footer.
 */
package com.alpha.common.widget;

import app.helper.ViewAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

public class MoreExpandListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private boolean hasMore;

    private OnLoadMoreListener loadingListener;

    private ProgressBar loadingBar;

    public MoreExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The view is its own scroll listener, so a later setOnScrollListener call replaces it and
        // stops the load-more check.
        setOnScrollListener(this);

        loadingBar = new ProgressBar(getContext());
        loadingBar.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        loadingBar.setPadding(ViewAnimator.dpToPxRounded(10, getContext()), 0, ViewAnimator.dpToPxRounded(10, getContext()), 0);
        // The footer row counts in the adapter returned by getAdapter, so it is the last position
        // the bottom check compares against.
        addFooterView(loadingBar);

        hideLoading();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Each idle stop at the bottom with hasMore true calls onLoadMore again. Once shown, the
        // bar stays visible until setMore(false) is called or the list stops at the bottom with
        // hasMore false.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getAdapter().getCount() - 1) {
            //已经滑到了底部
            if (hasMore) {
                showLoading();
                if (loadingListener != null) {
                    loadingListener.onLoadMore();
                }
            } else {
                hideLoading();
            }
        }
    }

    public void setLoadingListener(OnLoadMoreListener listener) {
        loadingListener = listener;
    }

    /**
     * Passing true does not show the bar. It only lets the next stop at the bottom show it and
     * request more data.
     */
    public void setMore(boolean more) {
        hasMore = more;
        if (!hasMore) {
            hideLoading();
        }
    }
}
