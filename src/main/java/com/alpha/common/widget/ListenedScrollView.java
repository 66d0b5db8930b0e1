/*
 * A NestedScrollView that reports scroll state, raw scroll changes and reaching the bottom to a
 * single ScrollListener. onTouchEvent tracks whether a finger is down. onScrollChanged reports
 * dragging while touching and settling otherwise. A finger release and each settling step post a
 * delayed message to IdleHandler. That message compares the saved position with the current one
 * before it reports idle and checks for the bottom. Any vertical movement beyond the touch slop is
 * claimed from the children at the intercept stage.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

/**
 * 滚动监听，主要有3个静态常量
 * SCROLL_STATE_IDLE        惯性滑动结束，或者直接滑动，手指离开
 * SCROLL_STATE_DRAGGING    拖动
 * SCROLL_STATE_SETTLING    惯性滑动
 */
public class ListenedScrollView extends NestedScrollView {

    /**
     * These values are passed to onScrollStateChanged, but they are private, so a listener has to
     * compare against 0, 1 and 2 directly.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    private int touchSlop;
    private int lastTouchY;
    private int lastScrollY = 0;
    private boolean touching = false;
    private ScrollListener scrollListener;
    /**
     * Holds the view only through a weak reference, so a delayed message does not keep the view
     * reachable on its own.
     */
    private IdleHandler idleHandler = new IdleHandler(this);

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 监听滚动
     *
     * @param l         监听
     */
    public void setOnScrollListener(ScrollListener l) {
        this.scrollListener = l;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, and the direction is ignored. Example: touchSlop 8, down
                // at 100 and move to 110 give 10, which is more than 8, so the gesture is taken
                // from the children.
                if (Math.abs((int) ev.getRawY() - lastTouchY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener the method returns early, so no settling step schedules an idle
        // check.
        if (scrollListener == null) {
            return;
        }
        if (touching) {
            // 当由触摸引起
            if (t != oldt) {// 手指按住时已经发生滚动，即为拖动中
                scrollListener.onScrollStateChanged(this, SCROLL_STATE_DRAGGING);
            }
        } else {
            // 当由惯性引起
            if (t != oldt) {
                // SCROLL_STATE_SETTLING为滚动中但手指并未拖动
                scrollListener.onScrollStateChanged(this, SCROLL_STATE_SETTLING);
                // Each settling step records its position and restarts a 50 ms idle check. Idle is
                // reported only once a check finds the scroll position unchanged.
                lastScrollY = t;
                // Removing any pending check before posting a new one keeps one idle check queued
                // at most. Idle is reported only after scrolling has paused for about 50 ms.
                idleHandler.removeMessages(0);
                idleHandler.sendEmptyMessageDelayed(0, 50);
            }
        }
        scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // On release the position is recorded and the same idle check is started. If no
                // fling follows, idle fires after about 50 ms.
                lastScrollY = getScrollY();
                idleHandler.removeMessages(0);
                idleHandler.sendEmptyMessageDelayed(0, 50);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void notifyScrollStopped() {
        if (scrollListener == null) {
            return;
        }
        // If the position moved since the check was scheduled, no idle is reported. The next
        // settling step schedules a new check.
        if (lastScrollY == getScrollY()) {
            scrollListener.onScrollStateChanged(this, SCROLL_STATE_IDLE);

            //判断当前是否滚动到最底
            //computeVerticalScrollRange:视图的可滚动范围
            //getHeight:  控件自身高度
            if (getScrollY() + this.getHeight() >= this.computeVerticalScrollRange()) {
                scrollListener.onReachBottom();
            }
        }
    }


    public interface ScrollListener {
        void onScrollStateChanged(ListenedScrollView view, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        //滑到底部
        void onReachBottom();
    }

    class IdleHandler extends Handler {
        private final WeakReference<ListenedScrollView> ownerRef;

        private IdleHandler(ListenedScrollView owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ListenedScrollView scrollView = ownerRef.get();
            if (scrollView != null) {
                dispatchScrollIdle(scrollView);
            }
        }
    }

    /**
     * Static bridge that lets the handler call the private notifyScrollStopped.
     */
    static void dispatchScrollIdle(ListenedScrollView scrollView) {
        scrollView.notifyScrollStopped();
    }


}
