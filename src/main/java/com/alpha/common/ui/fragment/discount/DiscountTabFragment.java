/*
 * Shows two discount pages in a ViewPager under a tab bar, plus an image that opens customer
 * service. initView themes the views by a device check, fills pages and tab titles in the same
 * order, and links tab taps and page swipes so both stay on one index with the selected title
 * enlarged. Tapping the image queries the service link, and ServicerCallback opens it in a
 * browser. That subscription joins the disposables created in onCreate and cleared in onDestroy.
 */
package com.alpha.common.ui.fragment.discount;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.commonbinding.TabPagerBinding11;
import app.helper.BrowserLauncher;
import app.helper.StatusBarHelper;
import app.model.TabItem;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;

public class DiscountTabFragment extends BaseBindingFragment<TabPagerBinding11> {

    /**
     * tabTitles, tabEntities and pages are index-aligned: position i is title i and page i.
     */
    private String[] tabTitles = new String[2];
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Page fragments handed to the adapter; getCount and getItem read this list directly.
     */
    private ArrayList<Fragment> pages = new ArrayList<>();
    private CompositeDisposable disposables;

    // Enlarges the title of the selected tab and resets the others.
    private void highlightTab(int position) {
        // Sets exactly one title to 23dp and all others to 16dp; e.g. position 1 of 2 tabs gives
        // tab 0 16dp and tab 1 23dp.
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            if (position == i) {
                binding.tabs.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
            } else {
                binding.tabs.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        }
    }
    
    /**
     * Builds the URL with replaceTestTag on the base URL; the response is handled on the main
     * thread by ServicerCallback.
     */
    private void openServicerUrl(View v) {
        ApiClient.getInstance()
                .getService()
                .queryQrcodesAndServicer(replaceTestTag(requireContext(), requireContext().getString(R.string.base_url)), HeaderBuilder.defaultHeaders(requireContext()))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ServicerCallback(this, requireActivity()));
    }

    /**
     * Hides bottomDivider, the strip initView sizes to the status bar height.
     */
    public void hideBanner() {
        binding.bottomDivider.setVisibility(View.GONE);
    }

    @Override
    public TabPagerBinding11 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabPagerBinding11.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = binding.bottomDivider.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.bottomDivider.setLayoutParams(params);
        // The white-blue check uses fixed resources; otherwise the parent, tabs and both dividers
        // take BrowserLauncher's background color and the pager a fixed color.
        if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
            binding.pager.setBackgroundResource(R.color.pager_background_white_blue);
            binding.topDivider.setBackgroundResource(R.drawable.top_divider_white_blue);
        } else {
            binding.topDivider.setBackgroundColor(BrowserLauncher.getBackgroundColor(requireContext()));
            binding.parent.setBackgroundColor(BrowserLauncher.getBackgroundColor(requireContext()));
            binding.tabs.setBackgroundColor(BrowserLauncher.getBackgroundColor(requireContext()));
            binding.bottomDivider.setBackgroundColor(BrowserLauncher.getBackgroundColor(requireContext()));
            binding.pager.setBackgroundResource(R.color.pager_background);
        }
        pages.add(new DiscountActivityFragment());
        pages.add(new DiscountFragment2());
        tabTitles[0] = requireContext().getString(R.string.discount_tab_first);
        tabTitles[1] = requireContext().getString(R.string.discount_tab_second);
        tabEntities.add(new TabItem(tabTitles[0], R.drawable.tab_icon, R.drawable.tab_icon));
        tabEntities.add(new TabItem(tabTitles[1], R.drawable.tab_icon, R.drawable.tab_icon));
        // The adapter is built on the child manager, so the pages are attached to this fragment.
        DiscountPagerAdapter adapter = new DiscountPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(adapter);
        binding.tabs.setTabData(tabEntities);
        // The first tab is selected and highlighted by hand because the listeners below are
        // attached afterwards and react only to later changes.
        binding.tabs.setCurrentTab(0);
        highlightTab(0);
        binding.tabs.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {

            }

            // A tap moves the pager and re-runs highlightTab, so title sizes follow whichever
            // control changed.
            @Override
            public void onTabSelect(int position) {
                binding.pager.setCurrentItem(position);
                highlightTab(position);

            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, keeping the tab bar on the pager's index.
                binding.tabs.setCurrentTab(position);
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.image.setOnClickListener(v -> openServicerUrl(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, once per fragment instance, so it outlives view recreation and exists for
        // every click.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending service lookups, so ServicerCallback does not run after
        // destruction and call requireContext.
        disposables.clear();
    }

    /**
     * getItem returns the prebuilt instances in pages rather than creating new ones.
     */
    private class DiscountPagerAdapter extends FragmentPagerAdapter {

        public DiscountPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from tabEntities, so they match the tab bar text.
            return tabEntities.get(position).getTabTitle();
        }

    }

    // Opens the customer service link when the response carries an http(s) URL.
    private class ServicerCallback extends BaseObserver<QrServiceEntity> {

        /**
         * Outer fragment, used for its context and disposables; requireContext needs it attached
         * when the response arrives.
         */
        final DiscountTabFragment fragment;

        ServicerCallback(DiscountTabFragment f, Context context) {
            super(context);
            this.fragment = f;
        }

        @Override
        public void onSuccess(QrServiceEntity result) {
            // A missing servicer toasts; an empty URL, or one not starting with "http" (https ones
            // included), does nothing.
            if (result == null || result.getServicer() == null) {
                ToastUtils.showResource(R.string.no_customer_service, fragment.requireContext());
                return;
            }
            if (!TextUtils.isEmpty(result.getServicer().getUrl())) {
                if (result.getServicer().getUrl().startsWith("http") || result.getServicer().getUrl().startsWith("https")) {
                    BrowserLauncher.openUrl(fragment.requireContext(), result.getServicer().getUrl());
                }
            }
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onErrorMessage(String msg) {
            // Uses the generic failure text when the server sends no message.
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showResource(R.string.request_failed, fragment.requireContext());
            } else {
                ToastUtils.showText(msg, fragment.requireContext());
            }
        }

        @Override
        public void onSubscribed(Disposable d) {
            fragment.disposables.add(d);
        }

    }

}
