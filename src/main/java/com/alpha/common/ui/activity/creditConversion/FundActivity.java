package com.alpha.common.ui.activity.creditConversion;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import app.recharge.TransferFragment2;

/**
 * Fund transfer between platform balances, the VGolden/WhiteBlue (fund layout) variant of credit conversion.
 */
public class FundActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.credit_conversion_title);
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Fragment fragment = new TransferFragment2();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
