/*
 * Fills fixed text views from one parcelled record. The amount goes through MoneyFormatter and the
 * rate is shown as plain text. The creation time and repayment day appear as formatted dates, and
 * the status has two possible texts.
 */
package com.alpha.common.ui.activity.borrow;

import android.os.Bundle;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;

import java.util.Date;
import java.util.Locale;

import app.ui.ThemeActivity;
import app.util.DateUtils;
import app.util.MoneyFormatter;

/**
 * One borrow, repayment or payment record, opened from BorrowRecordAdapter with "data" (the
 * record) and "type" (the record list it came from). Shows the amount, rate, dates and status.
 */
public class BorrowDetailsActivity extends ThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borrow_details);
        findViewById(R.id.borrow_details_back_button).setOnClickListener(v -> finish());
        // Read as a parcelable under "data"; a missing extra gives null.
        BorrowRecord record = getIntent().getParcelableExtra("data");
        // Without a record, the page keeps only its back button and the layout's default texts.
        if (record == null) {
            return;
        }
        ((TextView) findViewById(R.id.borrow_details_amount)).setText(
                getString(R.string.borrow_details_amount, MoneyFormatter.formatAmount(record.getAmount())));
        ((TextView) findViewById(R.id.borrow_details_rate)).setText(
                getString(R.string.borrow_details_rate, String.valueOf(record.getRate())));
        ((TextView) findViewById(R.id.borrow_details_date)).setText(
                getString(R.string.borrow_details_date, DateUtils.format(new Date(record.getCreateTime()), "yyyy-MM-dd HH:mm:ss")));
        TextView repayDate = findViewById(R.id.borrow_details_repay_date);
        // A repayment day of 0 or below means none is set and shows no_repay_date. A positive
        // value is read by Date as epoch milliseconds, like the creation time. Below this, status
        // 1 reads as done and every other value as pending.
        if (record.getDayOfRepayment() > 0) {
            repayDate.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.repay_date_format),
                    DateUtils.format(new Date(record.getDayOfRepayment()), "yyyy-MM-dd")));
        } else {
            repayDate.setText(R.string.no_repay_date);
        }
        ((TextView) findViewById(R.id.borrow_details_status)).setText(
                record.getStatus() == 1 ? R.string.status_done : R.string.status_pending);
    }
}
