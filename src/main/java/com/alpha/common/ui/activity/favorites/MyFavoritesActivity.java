/*
 * Shows either the favourite games or the recently played list in one fragment. The string extra
 * "type" chooses the title and is passed to the fragment together with all other extras.
 */
package com.alpha.common.ui.activity.favorites;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.favorites.MyFavoritesFragment;

import com.alpha.common.ui.activity.FragmentHostActivity;

/**
 * My favourite games (the mine page's favourites entry), or with type "1" the recently played ones,
 * MyFavoritesFragment on its own screen.
 */
public class MyFavoritesActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        // Only the exact string "1" gives the recent-records title; a missing extra or any other
        // value, such as "0", gives the favourites title.
        return "1".equals(getIntent().getStringExtra("type")) ? R.string.menu_favorites_records : R.string.my_favorites_title;
    }

    @Override
    protected Fragment newFragment() {
        Fragment fragment = new MyFavoritesFragment();
        // Type "1" (the mine page's Recently played) lists the lotteries played lately.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
