package com.alpha.common.ui.activity.infoCenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import app.helpcenter2.HelpListFragment;

/**
 * Information centre: the advisory articles (type "03") of HelpListFragment; an article opens
 * HelpDetailActivity.
 */
public class InfoCenterActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.info_center_title);
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Fragment fragment = new HelpListFragment();
            Bundle args = new Bundle();
            // A non-zero "code" makes the list load type "03" instead of the help articles.
            args.putInt("code", 1);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
