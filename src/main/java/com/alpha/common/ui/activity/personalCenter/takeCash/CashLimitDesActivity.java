/*
 * Shows the withdrawal fee rules carried by the launching intent: the fee range, the daily fee
 * cap, the daily count and free count, and an optional time window. It then colours the header
 * from a "type" extra. All of this runs once in onCreate. The status bar is set up before
 * super.onCreate. The divider is sized to the status bar height and given the same colour as the
 * header. Each String.format call pins the locale, so the output does not depend on device
 * settings.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.commonbinding.DetailHeaderBinding2;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;
import app.ui.ThemeActivity;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import com.alpha.book.R;

import com.alpha.origin.entity.personal.WithdrawFeeConfig;

import java.util.Date;
import java.util.Locale;

public class CashLimitDesActivity extends ThemeActivity implements View.OnClickListener {

    private DetailHeaderBinding2 binding;

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate; keep this order when moving code.
        StatusBarHelper.initStatusBar(this, true);
        super.onCreate(savedInstanceState);
        binding = DetailHeaderBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);

        // Sizes the divider to the status bar height; the switch below gives it the header colour,
        // so the strip above the header matches it.
        ViewGroup.LayoutParams params = binding.divider.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(this);
        binding.divider.setLayoutParams(params);

        // Both extras are optional. Without "data", the text fields keep their layout values, but
        // the header colour is still applied.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("type");
            WithdrawFeeConfig config = getIntent().getParcelableExtra("data");
            if (config != null) {
                binding.priceText.setText(
                        String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.take_fee_range), MoneyFormatter.format(config.getFeeMin()), MoneyFormatter.format(config.getFeeMax())));
                binding.timeText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.take_fee_day_max), MoneyFormatter.format(config.getDayFeeMax())));
                // Equal counts show one number with the free-times text, e.g. 3 and 3 gives that
                // string with 3. Otherwise both numbers are shown, e.g. 5 and 3 passes 5 then 3 to
                // the times string.
                if (config.getDayFeeNumberMax() == config.getFreeNumber()) {
                    binding.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.take_fee_free_times), config.getDayFeeNumberMax()));
                } else {
                    binding.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.take_fee_times), config.getDayFeeNumberMax(), config.getFreeNumber()));
                }
                // Picks the tip text by a substring match on the app_flag string resource.
                if (getString(R.string.app_flag).contains("jltx")) {
                    binding.statusText.setText(R.string.take_fee_tip_special);
                }else {
                    binding.statusText.setText(R.string.take_fee_tip);
                }
                // Both times must be positive and different for the window to show; a zero,
                // negative or equal pair hides contentLayout. The values are treated as epoch
                // milliseconds but formatted as HH:mm:ss only, so the date part is dropped.
                if (config.getStartTime() > 0 && config.getEndTime() > 0) {
                    if (config.getStartTime() == config.getEndTime()) {
                        ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
                    }else {
                        ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
                        // Builds the text as prefix, start time, separator, end time, suffix.
                        binding.countText.setText(
                                String.format(Locale.SIMPLIFIED_CHINESE, "%s%s%s%s%s",
                                        getString(R.string.take_time_prefix), DateUtils.format(new Date(config.getStartTime()), "HH:mm:ss"),
                                        getString(R.string.time_separator), DateUtils.format(new Date(config.getEndTime()), "HH:mm:ss"),
                                        getString(R.string.take_time_suffix)
                                )
                        );
                    }
                } else {
                    ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
                }
            }
            // A missing type falls back to "00", the default colour. A value with no case, such as
            // "04", leaves the layout's own colours.
            if (type == null) {
                type = "00";
            }
            switch (type) {
                case "00": {
                    binding.divider.setBackgroundResource(R.color.header_bg_default);
                    binding.headerLayout.setBackgroundResource(R.color.header_bg_default);
                }
                break;
                case "01": {

                    binding.divider.setBackgroundResource(R.color.header_bg_01);
                    binding.headerLayout.setBackgroundResource(R.color.header_bg_01);
                }
                break;
                case "02": {
                    binding.divider.setBackgroundResource(R.color.header_bg_02);
                    binding.headerLayout.setBackgroundResource(R.color.header_bg_02);
                }
                break;
                case "03": {
                    binding.divider.setBackgroundResource(R.color.header_bg_03);
                    binding.headerLayout.setBackgroundResource(R.color.header_bg_03);
                }
                break;
            }
        }
    }
}
