package com.alpha.common.ui.activity.gameRecord;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.records.RecordFragment;

/**
 * Game records: the platform bet list of app.records.RecordFragment.
 */
public class GameRecordActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.game_record_title;
    }

    @Override
    protected int getHeaderRes() {
        return R.layout.game_record_header;
    }

    @Override
    protected Fragment newFragment() {
        return RecordFragment.newInstance();
    }
}
