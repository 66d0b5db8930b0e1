/*
 * Hosts the credit conversion screen. The title resource and a TransferFragment built from the
 * intent's extras are supplied to the FragmentHostActivity base.
 */
package com.alpha.common.ui.activity.chess;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.records.TransferFragment;

/**
 * Credit conversion: moves balance between the lottery wallet and the game platforms (app.records.TransferFragment).
 */
public class CreditConversionActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.credit_conversion_title;
    }

    @Override
    protected Fragment newFragment() {
        Fragment fragment = new TransferFragment();
        // The openers' extras ("type" and the transfer amounts) are the fragment's arguments.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        return fragment;
    }
}
