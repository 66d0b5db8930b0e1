package com.alpha.common.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.commonbinding.FrameContainerBinding;
import app.lottery.LotteryListFragment;
import app.trend2.TrendFragment;
import app.ui.ThemeActivity;

import com.alpha.book.R;

/**
 * Holds one full-screen page chosen by extra "code": 0 the draw results (LotteryListFragment),
 * 1 the trend charts (TrendFragment); each page shows its own back button.
 */
public class ContainerActivity extends ThemeActivity {

    private FrameContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            int code = getIntent().getIntExtra("code", 0);
            Fragment fragment = code == 1 ? new TrendFragment() : new LotteryListFragment();
            Bundle args = new Bundle();
            // "value" asks the page for its back button and its first load.
            args.putBoolean("value", true);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment).commit();
        }
    }
}
