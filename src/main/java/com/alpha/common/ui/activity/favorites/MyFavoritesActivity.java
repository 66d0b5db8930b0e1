package com.alpha.common.ui.activity.favorites;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.favorites.MyFavoritesFragment;

import com.alpha.common.ui.activity.FragmentHostActivity;

/**
 * My favourite games (the mine page's favourites entry), MyFavoritesFragment on its own screen.
 */
public class MyFavoritesActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.my_favorites_title;
    }

    @Override
    protected Fragment newFragment() {
        Fragment fragment = new MyFavoritesFragment();
        return fragment;
    }
}
