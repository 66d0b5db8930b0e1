/*
 * Hosts one discount fragment in the toolbar frame, chosen by the stored promotionStyle: "1" gives
 * DiscountTabFragment, "2" gives DiscountContainerFragment2, and any other value leaves the frame
 * empty. After recreation the fragment already restored into the frame is reused instead of being
 * added again. On resume, that fragment is told to hide its banner or its header.
 */
package com.alpha.common.ui.activity.promotion;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.discount.DiscountContainerFragment2;
import com.alpha.common.ui.fragment.discount.DiscountTabFragment;

import app.commonbinding.ToolbarFrameBinding;

import app.base.PrefKeys;

/**
 * 优惠页面
 */
public class PromotionActivityV2 extends ThemeActivity implements View.OnClickListener {

    private Fragment fragment;

    private ToolbarFrameBinding binding;

    private void addFragment() {
        getSupportFragmentManager().beginTransaction().add(binding.contentFrame.getId(), fragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After recreation the FragmentManager has already re-added the earlier fragment, so
        // adding a new one would put two fragments in the frame.
        Fragment restored = savedInstanceState != null
                ? getSupportFragmentManager().findFragmentById(binding.contentFrame.getId()) : null;
        if (restored != null) {
            fragment = restored;
        } else if ("1".equals(PrefKeys.promotionStyle.load(this))) {
            fragment = new DiscountTabFragment();
        } else if ("2".equals(PrefKeys.promotionStyle.load(this))) {
            fragment = new DiscountContainerFragment2();
        }
        if (fragment != null && restored == null) {
            addFragment();
        }
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The isAdded checks keep these calls away from a fragment that is not attached; this runs
        // before super.onResume.
        if (fragment instanceof DiscountTabFragment && fragment.isAdded()) {
            ((DiscountTabFragment) fragment).hideBanner();
        } else if (fragment instanceof DiscountContainerFragment2 && fragment.isAdded()) {
            ((DiscountContainerFragment2) fragment).hideHeader();
        }
        super.onResume();
    }
}
