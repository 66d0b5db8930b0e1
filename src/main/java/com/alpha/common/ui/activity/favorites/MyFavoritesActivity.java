package com.alpha.common.ui.activity.favorites;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.favorites.MyFavoritesFragment;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

/**
 * My favourite games (the mine page's favourites entry), MyFavoritesFragment on its own screen.
 */
public class MyFavoritesActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.my_favorites_title);
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Fragment fragment = new MyFavoritesFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
