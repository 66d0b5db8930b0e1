/*
 * Turns two visibility signals into onVisible and onInvisible calls: show and hide changes through
 * onHiddenChanged, and pager-style changes through setUserVisibleHint. Pause and resume also fire
 * them, and visibleNotified records which of the two was delivered last.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

/**
 * 检测 Fragment 的显隐变化（ type1和type2 ）
 */

public abstract class VisibilityFragment<T extends ViewBinding> extends BaseBindingFragment<T> {
    protected boolean visibleNotified;

    /**
     * 可见性触发
     */
    protected void onVisible() {
    }

    /**
     * 不可见性触发
     */
    protected void onInvisible() {
    }

    /**
     * 隐藏
     *
     * type 1
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            onVisible();
            visibleNotified = true;
        } else {
            onInvisible();
            visibleNotified = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag also covers fragments whose last notice was onVisible even though isVisible
        // already reports false at pause time.
        if (isVisible() || visibleNotified) {
            onInvisible();
            visibleNotified = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 用户再次回到当前 Fragment 所属的 Activity   此处必须判断  hidden
        if (isAdded() && !isHidden()) {
            onVisible();
            visibleNotified = true;
        }
    }

    /**
     * 可见
     *
     * type 2
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {   //设置此方法是用来判断Fragment是否可见的
        super.setUserVisibleHint(isVisibleToUser);
        // viewReady is inherited; hints that arrive before it is set are ignored, so no callback
        // fires before the view exists.
        if (!viewReady) {
            return;
        }
        if (getUserVisibleHint()) {
            visibleNotified = true;
            onVisible();
        } else {
            visibleNotified = false;
            onInvisible();
        }
    }
}
