/*
 * Shows a reminder image colored for the account type passed in the "type" extra. onCreate sizes
 * the bottom divider to the status bar height, and initView picks colors and image for "01" or
 * "02", leaving the defaults otherwise. Tapping the title view closes the screen.
 */
package com.alpha.common.ui.activity.takeCash;

import com.alpha.book.R;

import app.commonbinding.ResizableImageBinding;
import app.helper.StatusBarHelper;
import app.ui.ThemeActivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class WithdrawReminderActivity extends ThemeActivity implements View.OnClickListener {
    private String accountType;
    private ResizableImageBinding binding;

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleText.getId())
            finish();
    }

    private void initView() {
        // A null extra is mapped to the empty string because switching on a null String throws
        // NullPointerException; it then falls to the default branch.
        switch (accountType != null ? accountType : "") {
            case "01":
                binding.dividerBottom.setBackgroundResource(R.color.typeOneColor);
                binding.dividerTop.setBackgroundResource(R.color.typeOneColor);
                binding.photoView.setImageResource(R.drawable.type_one_reminder_icon);
                break;
            case "02":
                binding.dividerBottom.setBackgroundResource(R.color.typeTwoColor);
                binding.dividerTop.setBackgroundResource(R.color.typeTwoColor);
                binding.photoView.setImageResource(R.drawable.type_two_reminder_icon);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
        binding = ResizableImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setOnClickListener(this);

        //设置顶部安全距离为状态栏的高度
        ViewGroup.LayoutParams layoutParams = binding.dividerBottom.getLayoutParams();
        // Reuses the divider's existing layout params so that only the height changes, set to the
        // status bar height in pixels.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        binding.dividerBottom.setLayoutParams(layoutParams);

        if (getIntent() != null) {
            accountType = getIntent().getStringExtra("type");
            initView();
        }
    }
}
