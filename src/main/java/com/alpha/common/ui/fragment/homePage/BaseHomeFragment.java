/*
 * Home-page fragment base requiring input validation and a data refresh; getHeader returns null
 * unless overridden.
 */
package com.alpha.common.ui.fragment.homePage;

import app.ui.BaseFragment;

public abstract class BaseHomeFragment extends BaseFragment {
    public abstract Boolean validateInput(String s);

    public abstract void refreshData();

    public HeaderView getHeader() {
        return null;
    }
}
