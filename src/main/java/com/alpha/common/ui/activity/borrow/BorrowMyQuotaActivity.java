/*
 * Lists four text rows built from the parcelled credit line, each added to the content view
 * inherited from BackListActivity. With no info, the list stays empty.
 */
package com.alpha.common.ui.activity.borrow;

import android.os.Bundle;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.common.ui.activity.BackListActivity;
import com.alpha.origin.entity.borrow.BorrowInfo;

/**
 * My credit line: the limit, what is borrowed, what is left and the daily rate of the
 * BorrowInfo that BorrowEntryFragment puts as "data".
 */
public class BorrowMyQuotaActivity extends BackListActivity {

    @Override
    protected int getLabelRes() {
        return R.string.borrow_entry_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BorrowInfo info = getIntent().getParcelableExtra("data");
        if (info != null) {
            addRow(getString(R.string.borrow_quota_limit, String.valueOf(info.getJiebeiLimit())));
            addRow(getString(R.string.borrow_quota_used, String.valueOf(info.getJiebeiAmount())));
            // Left is the limit minus the borrowed amount, e.g. 5000 and 1200 give 3800. The rate
            // row below multiplies by 10000, so a rate of 0.0005 reads as about 5.
            addRow(getString(R.string.borrow_quota_left, String.valueOf(info.getJiebeiLimit() - info.getJiebeiAmount())));
            // The rate is shown per ten thousand, as on the borrow page.
            addRow(getString(R.string.borrow_quota_rate, String.valueOf(info.getDailyInterestRate() * 10000.0F)));
        }
    }

    private void addRow(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        // setPadding takes pixels: 40 on the left and right, 24 on the top and bottom.
        row.setPadding(40, 24, 40, 24);
        binding.content.addView(row);
    }
}
