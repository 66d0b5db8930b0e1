/*
 * Opens the record list in one of two modes. The "type" int extra of the launching intent is
 * mapped to a string argument of RecordListFragment.
 */
package com.alpha.common.ui.activity.borrow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.borrow.RecordListFragment;

/**
 * Borrow or return records: "type" 0 lists the borrowings, 1 the returns (RecordListFragment).
 */
public class BorrowRecordActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.loan_record_title;
    }

    @Override
    protected Fragment newFragment() {
        Fragment fragment = new RecordListFragment();
        Bundle args = new Bundle();
        // Only 1 selects "return_record"; a missing extra (default 0) or any other value, such as
        // 2, falls back to "borrow_record".
        args.putString("type", getIntent().getIntExtra("type", 0) == 1 ? "return_record" : "borrow_record");
        fragment.setArguments(args);
        return fragment;
    }
}
