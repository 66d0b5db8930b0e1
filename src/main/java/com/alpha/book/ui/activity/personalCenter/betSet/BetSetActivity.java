/*
 * Adds one switch, built in code, to the back-list screen. Its state starts from the stored
 * bettingModelFlag, and each toggle writes both preference keys.
 */
package com.alpha.book.ui.activity.personalCenter.betSet;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.alpha.book.R;
import com.alpha.common.ui.activity.BackListActivity;

import app.base.PrefKeys;

/**
 * Bet settings: the betting model. The server's APP_BETTING_MODEL ("2" sets bettingModelFlag)
 * applies until the user chooses here; a choice is stored with bettingModelUserSet, after which
 * the server value no longer overrides it.
 */
public class BetSetActivity extends BackListActivity {

    @Override
    protected int getLabelRes() {
        return R.string.bet_set_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SwitchCompat modelSwitch = new SwitchCompat(this);
        modelSwitch.setText(R.string.bet_set_model);
        modelSwitch.setPadding(40, 24, 40, 24);
        modelSwitch.setChecked(PrefKeys.bettingModelFlag.load(this));
        // The listener is attached after setChecked, so showing the stored value does not mark
        // bettingModelUserSet. Any toggle does, even one back to the earlier value.
        modelSwitch.setOnCheckedChangeListener((button, checked) -> {
            PrefKeys.bettingModelFlag.store(checked, this);
            PrefKeys.bettingModelUserSet.store(true, this);
        });
        binding.content.addView(modelSwitch);
    }
}
