package com.alpha.book.ui.activity.personalCenter.betSet;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.alpha.book.R;

import app.base.PrefKeys;
import app.binding2.BackListBinding2;
import app.ui.ThemeActivity;

/**
 * Bet settings: the betting model. The server's APP_BETTING_MODEL ("2" sets bettingModelFlag)
 * applies until the user chooses here; a choice is stored with bettingModelUserSet, after which
 * the server value no longer overrides it.
 */
public class BetSetActivity extends ThemeActivity {

    private BackListBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.bet_set_title);

        SwitchCompat modelSwitch = new SwitchCompat(this);
        modelSwitch.setText(R.string.bet_set_model);
        modelSwitch.setPadding(40, 24, 40, 24);
        modelSwitch.setChecked(PrefKeys.bettingModelFlag.load(this));
        modelSwitch.setOnCheckedChangeListener((button, checked) -> {
            PrefKeys.bettingModelFlag.store(checked, this);
            PrefKeys.bettingModelUserSet.store(true, this);
        });
        binding.content.addView(modelSwitch);
    }
}
