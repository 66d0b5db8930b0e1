package com.alpha.common.ui.activity.chess;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import app.transfer.TransferFragment;

/**
 * Credit conversion: moves balance between the lottery wallet and the game platforms (app.transfer.TransferFragment).
 */
public class CreditConversionActivity extends ThemeActivity {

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
            Fragment fragment = new TransferFragment();
            // The openers' extras ("type" and the transfer amounts) are the fragment's arguments.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
