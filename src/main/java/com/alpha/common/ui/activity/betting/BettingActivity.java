package com.alpha.common.ui.activity.betting;

import android.os.Bundle;

import com.alpha.common.ui.fragment.chat.ChatBetFragment;

import app.binding2.FragmentHostBinding;
import app.ui.ThemeActivity;

/**
 * 投注页面: the betting screen of one lottery. The openers put the lottery id ("id"), its category
 * code ("code"), its icon ("pic") and its sale status ("status"); the page body is the betting
 * fragment (plays, balls, amount, countdown and submission), outside any chat room.
 */
public class BettingActivity extends ThemeActivity {

    private FragmentHostBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.fragmentHostBackButton.setOnClickListener(v -> finish());
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // No room and no chat target: bets are placed for the user alone.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), ChatBetFragment.newInstance(
                            getIntent().getStringExtra(BettingConstants.GAME_ID),
                            getIntent().getStringExtra("code"),
                            null, null,
                            getIntent().getStringExtra("status")))
                    .commit();
        }
    }
}
