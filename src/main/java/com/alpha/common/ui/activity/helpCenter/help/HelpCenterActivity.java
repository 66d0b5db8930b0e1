package com.alpha.common.ui.activity.helpCenter.help;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.helpcenter.HelpListFragment;

/**
 * Help centre: the help articles of HelpListFragment; an article opens HelpDetailActivity.
 */
public class HelpCenterActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.help_center_title;
    }

    @Override
    protected Fragment newFragment() {
        Fragment fragment = new HelpListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
