package com.alpha.common.ui.activity.helpCenter.more;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import app.helpcenter2.HelpListFragment;

/**
 * All questions of the help centre (the title of a question list opens it): the full article list
 * of HelpListFragment; an article opens HelpDetailActivity.
 */
public class QuestionMoreActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.help_center_title);
        if (savedInstanceState == null) {
            Fragment fragment = new HelpListFragment();
            fragment.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
