package com.alpha.common.ui.activity.game;

import android.os.Bundle;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.homePage.ChessListFragment;

/**
 * More games: every game platform in the grid of ChessListFragment; a platform opens its games.
 */
public class GameMoreActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.label_more);
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new ChessListFragment()).commit();
        }
    }
}
