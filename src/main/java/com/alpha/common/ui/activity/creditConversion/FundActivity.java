package com.alpha.common.ui.activity.creditConversion;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.recharge.TransferFragment2;

/**
 * Fund transfer between platform balances, the VGolden/WhiteBlue (fund layout) variant of credit conversion.
 */
public class FundActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.credit_conversion_title;
    }

    @Override
    protected Fragment newFragment() {
        return new TransferFragment2();
    }
}
