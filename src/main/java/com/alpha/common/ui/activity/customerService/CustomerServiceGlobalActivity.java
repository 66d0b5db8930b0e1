package com.alpha.common.ui.activity.customerService;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.customerService.CustomerServiceFragment;

/**
 * Customer service page (CustomerServiceFragment loads the service address and shows it).
 */
public class CustomerServiceGlobalActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.customer_service_title);
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Fragment fragment = new CustomerServiceFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
