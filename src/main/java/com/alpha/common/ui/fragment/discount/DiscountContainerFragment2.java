/*
 * Hosts one discount list below a header strip whose height is set to the status bar height.
 * initView adds, as a child fragment in the frame container, a DiscountListFragment built for
 * position 0 with an empty id and index display turned on.
 */
package com.alpha.common.ui.fragment.discount;

import app.commonbinding.FrameHeaderBinding;
import app.helper.StatusBarHelper;
import app.ui.BaseBindingFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class DiscountContainerFragment2 extends BaseBindingFragment<FrameHeaderBinding> {

    /**
     * GONE takes the strip out of layout, not just out of sight; it uses the binding, so call it
     * only once the view exists.
     */
    public void hideHeader() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public FrameHeaderBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FrameHeaderBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = binding.headerLayout.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.headerLayout.setLayoutParams(params);
        DiscountListFragment fragment = DiscountListFragment.newInstance(0, "");
        fragment.setShowIndex(true);
        getChildFragmentManager().beginTransaction()
                .add(binding.frameContainer.getId(), fragment)
                .commit();
    }

}
