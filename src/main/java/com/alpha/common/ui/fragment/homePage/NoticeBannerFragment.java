/*
 * Combines an auto-scrolling banner pager with a clickable scrolling notice line. newInstance
 * stores the banner list in the arguments, onCreate reads it, and initView sizes the card, builds
 * the pager, binds the list and hooks the click listener. Child pages are cached per position in a
 * map shared with the inner adapter. showNotices can be called from outside to join notice essays
 * into one marquee string. Tapping that text opens NoticeActivity.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.HomeBannerItem;

import app.commonbinding.BannerCardBinding;

import app.base.PrefKeys;

import app.util.DeviceUtils2;

import helper.LayoutParamsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeBannerFragment extends BaseBindingFragment<BannerCardBinding> implements View.OnClickListener {

    /**
     * Null until setupPager runs; bindBanners uses that to build the pager only once.
     */
    private NoticeBannerPagerAdapter adapter;
    /**
     * Position-to-page cache filled and read only by the adapter's getItem.
     */
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    /**
     * May be null when no "data" argument was passed, in which case the pager shows no pages.
     */
    private List<HomeBannerItem> banners;

    private void setupPager() {
        // Child fragment manager, so the pages live and die with this fragment.
        adapter = new NoticeBannerPagerAdapter(getChildFragmentManager());
        binding.autoScrollPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.autoScrollPager);

        // The stored interval is in seconds; fall back to 5 s when it is missing or invalid
        try {
            // A stored "10" becomes 10000 ms; anything Long.parseLong rejects, null included,
            // throws and drops into the catch.
            long interval = Long.parseLong(PrefKeys.bannerInterval.load(requireContext())) * 1000L;
            binding.autoScrollPager.setInterval(interval);
        } catch (Exception e) {
            binding.autoScrollPager.setInterval(5000L);
        }
        binding.autoScrollPager.startAutoScroll();
    }

    private class NoticeBannerPagerAdapter extends FragmentPagerAdapter {
        private List<HomeBannerItem> banners;

        public NoticeBannerPagerAdapter(FragmentManager fm) {
            // Flag 1 asks FragmentPagerAdapter to resume only the page currently shown.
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
            Fragment fragment = NoticeBannerFragment.this.fragments.get(Integer.valueOf(position));
            // Cached pages are handed back unchanged; only a position seen for the first time
            // builds a fragment.
            if (fragment != null) return fragment;

            fragment = new BannerFragment();
            Bundle bundle = new Bundle();
            // The item's title, image URL, id, target URL and content type travel to the page as
            // arguments.
            bundle.putString("title", this.banners.get(position).getTitle());
            bundle.putString("pic", this.banners.get(position).getImgUrl());
            bundle.putString("id", this.banners.get(position).getId());
            bundle.putString("url", this.banners.get(position).getTargetUrl());
            bundle.putInt("type", this.banners.get(position).getContentType());
            fragment.setArguments(bundle);
            NoticeBannerFragment.this.fragments.put(Integer.valueOf(position), fragment);
            return fragment;
        }
    }

    public static NoticeBannerFragment newInstance(ArrayList<HomeBannerItem> banner) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", banner);
        NoticeBannerFragment fragment = new NoticeBannerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindBanners(List<HomeBannerItem> banners) {
        // Guarantees an adapter exists before the list is set on it.
        if (adapter == null) setupPager();
        adapter.setBanners(banners);
        // Tells the pager the count may have changed so it rebuilds its pages.
        adapter.notifyDataSetChanged();
    }

    public void showNotices(List<Essay> essays) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        // Essays with empty content are skipped and do not advance index. If the first essay is
        // empty, the next non-empty one still gets the leading padding.
        for (final Essay essay : essays) {
            if (!TextUtils.isEmpty(essay.getContent())) {
                // Leading padding before the first notice of the marquee text
                if (index == 0)
                    builder.append("         ");

                // Content is decoded twice to resolve escaped HTML
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // For example, stored content of "&lt;b&gt;Hi&lt;/b&gt;" first becomes the
                    // text "<b>Hi</b>", and the second pass turns those tags into styled text.
                    builder.append(Html.fromHtml(Html.fromHtml(essay.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    builder.append(Html.fromHtml(Html.fromHtml(essay.getContent()).toString()));
                }
                // Wide gap separating each notice from the next in the scrolling line.
                builder.append("                         ");
                index++;
            }
        }
        // Without a binding there is no view to write to, so the built text is dropped.
        if (binding != null) {
            // toString() passes plain characters to the view, so the styling from Html.fromHtml
            // does not reach it.
            binding.marqueeText.setText(builder.toString());
            // A TextView set up as a marquee only scrolls while selected.
            binding.marqueeText.setSelected(true);
        }
    }

    @Override
    public BannerCardBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BannerCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Card size comes from LayoutParamsHelper, measured against the host activity.
        binding.cardView.setLayoutParams(LayoutParamsHelper.noticeLayoutParams(requireActivity()));
        // Builds the pager first so that bindBanners below only sets the list.
        setupPager();
        bindBanners(banners);
        if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.cardView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.banner_bg));
            binding.pageIndicator.setFillColor(ContextCompat.getColor(requireContext(), R.color.indicator_fill));
            binding.pageIndicator.setPageColor(ContextCompat.getColor(requireContext(), R.color.banner_bg));
            binding.pageIndicator.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.banner_bg));
        }
        // The fragment itself is the listener, so clicks arrive in onClick.
        binding.marqueeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the marquee text is handled; clicks from any other view do nothing.
        if (v.getId() == binding.marqueeText.getId()) {
            Bundle bundle = new Bundle();
            // The notice screen receives type "02" and a title from string resources.
            bundle.putString("type", "02");
            bundle.putString("title", getString(R.string.notice_title));
            startActivityWithExtras(NoticeActivity.class, bundle);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Filled before initView runs, so the list is ready when the pager is bound.
            this.banners = getArguments().getParcelableArrayList("data");
        }
    }
}
