/*
 * Shows one withdrawal record, passed as the "data" parcelable from the record list: its id, time,
 * bank name, bank number, status and amount with the stored money unit.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.view.View;

import app.commonbinding.ActionBarTextsBinding;
import app.base.PrefKeys;
import app.ui.ThemeActivity;
import app.util.DateUtils;

import com.alpha.origin.entity.homepage.TakeFeeRecord;

import java.util.Date;
import java.util.Locale;

public class CashRecordDetailActivity extends ThemeActivity implements View.OnClickListener {

    private ActionBarTextsBinding binding;

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActionBarTextsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);

        // This is null when the activity starts without the extra; the fields then keep their
        // layout values.
        TakeFeeRecord record = getIntent().getParcelableExtra("data");

        if (record != null) {
            binding.seventhText.setText(record.getUserTakeFeeId());
            // takeFeeTime must be a numeric string of epoch milliseconds. A null or non-numeric
            // value throws and is only logged, so the time stays blank while the other fields
            // still fill in.
            try {
                Date date = new Date(Long.parseLong(record.getTakeFeeTime()));
                binding.eleventhText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.firstText.setText(record.getBankName());
            binding.thirdText.setText(record.getBankNo());
            binding.ninthText.setText(record.getStatusDesc());
            // The amount is followed directly by the unit from PrefKeys.moneyUnit, with no
            // separator.
            binding.fifthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", record.getTakeFee(), PrefKeys.moneyUnit.get(this)));
        }
    }
}
