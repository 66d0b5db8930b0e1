/*
 * Hosts one of three discount layouts, chosen by the stored discountPageStyle preference, inside a
 * frame container. Nothing happens in initView. The content fragment is created and added only
 * when refreshData is called, and only once.
 */
package com.alpha.common.ui.fragment.discount;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.BaseBindingFragment;

import app.commonbinding.FrameContainerBinding;

import app.base.PrefKeys;

public class DiscountContainerFragment extends BaseBindingFragment<FrameContainerBinding> {

    /**
     * Once set, this stays set, so later refreshData calls do nothing.
     */
    private Fragment content;

    public void refreshData() {
        if (content == null) {
            // Style "0", "1" or "2" selects the layout; any other value leaves content null and
            // nothing is added.
            if("0".equals(PrefKeys.discountPageStyle.load(requireContext()))){
                content = new DiscountFragment();
            }else if("1".equals(PrefKeys.discountPageStyle.load(requireContext()))){
                content = new DiscountTabFragment();
            }else if("2".equals(PrefKeys.discountPageStyle.load(requireContext()))){
                content = new DiscountContainerFragment2();
            }
            if (content == null) return;
            // Needs binding, so refreshData must be called after the view exists; the child
            // manager keeps the content tied to this fragment.
            getChildFragmentManager().beginTransaction()
                    .add(binding.frameContainer.getId(), content)
                    .commit();
        }
    }

    @Override
    public FrameContainerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FrameContainerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        
    }
}
