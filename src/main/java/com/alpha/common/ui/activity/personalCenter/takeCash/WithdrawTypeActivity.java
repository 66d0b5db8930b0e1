/*
 * Offers the enabled withdraw channels as rows and opens the withdraw screen for the one tapped.
 * Each addChannel call reads one flag extra and adds a row only when it is "1", so the rows follow
 * the fixed order bank, WeChat, Alipay, digital.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.common.ui.activity.BackListActivity;

/**
 * Lets the user pick a withdraw channel when several are enabled. The openers put the flags
 * "is_bank", "is_wechat", "is_alipay" and "is_digital" ("1" = enabled); a channel opens the
 * withdraw screen with its type code: bank "00", WeChat "01", Alipay "02", digital "03".
 */
public class WithdrawTypeActivity extends BackListActivity {

    @Override
    protected int getLabelRes() {
        return R.string.withdraw_type_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addChannel("is_bank", R.string.withdraw_type_bank, "00");
        addChannel("is_wechat", R.string.withdraw_type_wechat, "01");
        addChannel("is_alipay", R.string.withdraw_type_alipay, "02");
        addChannel("is_digital", R.string.withdraw_type_digital, "03");
    }

    private void addChannel(String flagKey, int titleRes, String type) {
        // Comparing from the constant keeps a missing extra safe: null, "0" or any value other
        // than "1" hides the channel.
        if (!"1".equals(getIntent().getStringExtra(flagKey))) {
            return;
        }
        TextView row = new TextView(this);
        row.setText(titleRes);
        row.setPadding(40, 40, 40, 40);
        row.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            // Type "03" goes to WithdrawDigitalActivity and every other type to WithdrawActivity,
            // each with the type in the bundle; finishing means back skips this picker.
            goToActivityWithBundle("03".equals(type) ? WithdrawDigitalActivity.class : WithdrawActivity.class, bundle);
            finish();
        });
        // Rows go into the content container of BackListActivity in call order.
        binding.content.addView(row);
    }
}
