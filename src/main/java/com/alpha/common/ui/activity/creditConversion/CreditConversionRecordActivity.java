package com.alpha.common.ui.activity.creditConversion;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import app.records.GameListFragment;

/**
 * Credit conversion records: the platform transfer list of app.records.GameListFragment.
 */
public class CreditConversionRecordActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.credit_conversion_record_title);
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Fragment fragment = GameListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
