/*
 * Hosts the full game platform grid. A new ChessListFragment is supplied under the "more" title,
 * with no arguments.
 */
package com.alpha.common.ui.activity.game;

import androidx.fragment.app.Fragment;

import com.alpha.common.ui.activity.FragmentHostActivity;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.homePage.ChessListFragment;

/**
 * More games: every game platform in the grid of ChessListFragment; a platform opens its games.
 */
public class GameMoreActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.label_more;
    }

    @Override
    protected Fragment newFragment() {
        return new ChessListFragment();
    }
}
