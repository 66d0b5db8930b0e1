/*
 * Tracks whether the fragment is really shown to the user. It folds three separate signals
 * (hide/show, resume/pause and the user visible hint) into the visibleToUser flag and the
 * onUserVisible and onUserInvisible hooks that subclasses override.
 */
package app.fragment;

import androidx.viewbinding.ViewBinding;

import app.ui.BaseBindingFragment;

public abstract  class BaseVisibilityFragment<T extends ViewBinding> extends BaseBindingFragment<T> {


    /**
     * 是否用户可见或者隐藏
     */
    protected boolean visibleToUser;


    /**
     * 是否用户可见
     *
     * @return FALSE 已通过 [onHiddenChanged(boolean hidden)] 或者[onResume] [onPause] [setUserVisibleHint(boolean)]隐藏
     */
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //只有在页面显示后才会执行这个方法
            onUserVisible();
            visibleToUser = true;
        } else {
            //只有页面隐藏时调用
            onUserInvisible();
            visibleToUser = false;
        }
    }

    /**
     * 只有页面隐藏时调用
     */
    protected void onUserInvisible() {

    }

    /**
     * 只有在页面显示后才会执行这个方法
     */
    protected void onUserVisible() {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing fires onUserInvisible only if the fragment was visible, so a fragment hidden
        // earlier does not get a second call.
        if (isVisible() || visibleToUser) {
            onUserInvisible();
            visibleToUser = false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A hidden or detached fragment stays invisible on resume, so onUserVisible is not fired
        // for it.
        if (!isAdded() || isHidden()) {
            return;
        }
        //只有在页面显示后才会执行这个方法
        onUserVisible();
        visibleToUser = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view is ready are ignored; viewReady comes from the base
        // class.
        if (!viewReady) {
            return;
        }
        // Here the flag is set before the hook, while onHiddenChanged and onResume set it after,
        // so isVisibleToUser read inside onUserVisible returns different values depending on the
        // path.
        if (getUserVisibleHint()) {
            //只有在页面显示后才会执行这个方法
            visibleToUser = true;
            onUserVisible();
        } else {
            //只有页面隐藏时调用
            visibleToUser = false;
            onUserInvisible();
        }
    }
}
