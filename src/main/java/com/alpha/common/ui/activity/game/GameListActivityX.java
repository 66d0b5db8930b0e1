package com.alpha.common.ui.activity.game;

import android.os.Bundle;
import android.text.TextUtils;

import app.commonbinding.FragmentHostBinding2;
import app.ui.ThemeActivity;

import com.alpha.book.R;
import com.alpha.book.ui.fragment.buyLottery.GameCategoryFragment;

/**
 * Game list of one game type (X theme): the platforms of extra "code" in GameCategoryFragment,
 * titled by extra "title"; extra "value", when not empty, is the platform code to open first.
 */
public class GameListActivityX extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        binding.label.setText(extras.getString("title"));
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            String code = extras.getString("code");
            GameCategoryFragment fragment = new GameCategoryFragment();
            Bundle args = new Bundle();
            args.putString("data", code);
            // Video and ball games are listed as a grid, as on the home game tabs.
            args.putBoolean("type", TextUtils.equals(code, "VIDEO") || TextUtils.equals(code, "BALL"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
            fragment.applySearch(extras.getString("value"));
        }
    }
}
