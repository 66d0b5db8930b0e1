package com.alpha.common.ui.activity.customerService;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import com.alpha.common.ui.fragment.customerService.CustomerServiceFragment;

/**
 * Customer service page (CustomerServiceFragment loads the service address and shows it).
 */
public class CustomerServiceGlobalActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.customer_service_title;
    }

    @Override
    protected Fragment newFragment() {
        return new CustomerServiceFragment();
    }
}
