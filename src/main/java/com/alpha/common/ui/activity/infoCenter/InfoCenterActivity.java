package com.alpha.common.ui.activity.infoCenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.helpcenter.HelpListFragment;

/**
 * Information centre: the advisory articles (type "03") of HelpListFragment; an article opens
 * HelpDetailActivity.
 */
public class InfoCenterActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.info_center_title;
    }

    @Override
    protected Fragment newFragment() {
        Fragment fragment = new HelpListFragment();
        Bundle args = new Bundle();
        // A non-zero "code" makes the list load type "03" instead of the help articles.
        args.putInt("code", 1);
        fragment.setArguments(args);
        return fragment;
    }
}
