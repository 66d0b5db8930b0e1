/*
 * Shows a list of home banner items as an auto-scrolling pager with a page indicator, one child
 * BannerFragment per item. newInstance stores the list in the arguments, onCreate reads it back,
 * and initView sizes the layout, builds the pager, then hands the list to the adapter. Child pages
 * are cached per position in a map shared by this fragment and its inner adapter, so a position
 * already cached is reused rather than rebuilt. On devices where DeviceUtils2.isVWhiteBlue is
 * true, the colors, card corners and card margins are restyled.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.homepage.HomeBannerItem;

import app.commonbinding.BannerPagerBinding;

import app.base.PrefKeys;

import app.util.DeviceUtils2;

import helper.LayoutParamsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerFragment2 extends BaseBindingFragment<BannerPagerBinding> {

    /**
     * Stays null until setupPager runs; bindBanners checks this to decide whether the pager still
     * has to be built.
     */
    private BannerPagerAdapter adapter;
    /**
     * Page cache keyed by position, filled by the adapter's getItem and read there before any new
     * page is created.
     */
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Null when no arguments were set or the "data" key is absent; the adapter then reports a
     * count of 0.
     */
    private List<HomeBannerItem> banners;

    private void setupPager() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        adapter = new BannerPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);

        // The stored interval is in seconds; fall back to 5 s when it is missing or invalid
        try {
            // For example, a stored "3" gives 3000 ms; a null or non-numeric value throws and
            // lands in the catch below.
            long interval = Long.parseLong(PrefKeys.bannerInterval.load(requireContext())) * 1000L;
            binding.viewPager.setInterval(interval);
        } catch (Exception e) {
            binding.viewPager.setInterval(5000L);
        }
        binding.viewPager.startAutoScroll();
    }

    private class BannerPagerAdapter extends FragmentPagerAdapter {
        private List<HomeBannerItem> banners;

        public BannerPagerAdapter(FragmentManager fm) {
            // Behavior flag 1 of FragmentPagerAdapter means only the page on screen is moved to
            // the resumed state.
            super(fm, 1);
        }

        public void setBanners(List<HomeBannerItem> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A cached page is returned as is, so a position gets a new fragment only the first
            // time it is asked for.
            Fragment fragment = BannerFragment2.this.fragments.get(Integer.valueOf(position));
            if (fragment != null) return fragment;

            fragment = new BannerFragment();
            Bundle bundle = new Bundle();
            // Each field of the item at this position is copied into the new page's arguments
            // under a fixed key.
            bundle.putString("title", this.banners.get(position).getTitle());
            bundle.putString("pic", this.banners.get(position).getImgUrl());
            bundle.putString("id", this.banners.get(position).getId());
            bundle.putString("url", this.banners.get(position).getTargetUrl());
            bundle.putInt("type", this.banners.get(position).getContentType());
            fragment.setArguments(bundle);
            BannerFragment2.this.fragments.put(Integer.valueOf(position), fragment);
            return fragment;
        }
    }

    public static BannerFragment2 newInstance(ArrayList<HomeBannerItem> banner) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", banner);
        BannerFragment2 fragment = new BannerFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindBanners(List<HomeBannerItem> banners) {
        // Builds the pager on demand so the adapter is never null on the next line.
        if (adapter == null) setupPager();
        adapter.setBanners(banners);
        // Makes the pager ask getCount again and refresh its pages for the new list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public BannerPagerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BannerPagerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Size comes from LayoutParamsHelper, measured against the host activity.
        binding.contentLayout.setLayoutParams(LayoutParamsHelper.bannerLayoutParams(requireActivity()));
        // Runs before bindBanners, so bindBanners finds an adapter and does not build the pager a
        // second time.
        setupPager();
        bindBanners(banners);
        if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.banner_bg));
            binding.pageIndicator.setFillColor(ContextCompat.getColor(requireContext(), R.color.indicator_fill));
            binding.pageIndicator.setPageColor(ContextCompat.getColor(requireContext(), R.color.banner_bg));
            binding.pageIndicator.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.banner_bg));

            binding.cardView.setCardElevation(0);
            binding.cardView.setRadius(ViewAnimator.dpToPx(10, requireContext()));
            // The cast relies on the card's parent supplying MarginLayoutParams; margins are 6 dp
            // on the left and right only.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.cardView.getLayoutParams();
            params.setMargins(ViewAnimator.dpToPxRounded(6, requireContext()), 0, ViewAnimator.dpToPxRounded(6, requireContext()), 0);
            binding.cardView.setLayoutParams(params);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here, before initView, so the list is ready when the pager is bound.
            this.banners = getArguments().getParcelableArrayList("data");
        }
    }
}
