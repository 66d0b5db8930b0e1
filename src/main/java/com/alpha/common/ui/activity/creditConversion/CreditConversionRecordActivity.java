package com.alpha.common.ui.activity.creditConversion;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.records.GameListFragment;

/**
 * Credit conversion records: the platform transfer list of app.records.GameListFragment.
 */
public class CreditConversionRecordActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.credit_conversion_record_title;
    }

    @Override
    protected int getHeaderRes() {
        return R.layout.credit_conversion_record_header;
    }

    @Override
    protected Fragment newFragment() {
        return GameListFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page's view does not load the list: its first page is asked for here (once a view).
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (page instanceof GameListFragment) {
            ((GameListFragment) page).requestData();
        }
    }
}
