package com.alpha.common.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.commonbinding.FragmentHostBinding2;
import app.ui.ThemeActivity;

/**
 * A screen holding one page under a bar with a back button and a title (the fragment host
 * layout): the screens of this shape name their title and build their page.
 */
public abstract class FragmentHostActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    /**
     * The string resource of the title.
     */
    protected abstract int getLabelRes();

    /**
     * The page, with its arguments.
     */
    protected abstract Fragment newFragment();

    /**
     * The layout of a row shown between the bar and the page (a list's column labels), or 0.
     */
    protected int getHeaderRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(getLabelRes());
        if (getHeaderRes() != 0) {
            getLayoutInflater().inflate(getHeaderRes(), findViewById(R.id.hostHeader), true);
        }
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, newFragment()).commit();
        }
    }
}
