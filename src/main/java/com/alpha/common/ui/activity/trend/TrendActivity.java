/*
 * Shows trend charts for one lottery in a tabbed pager whose pages come from a display list
 * supplied by the presenter. onCreate reads id, name and code from the intent and asks
 * TrendPresenter2 for chart data. The presenter then calls back here: the first hideLoading shows
 * the content and loads records for the current date, and showTrendData keeps the result and
 * requests the display list. showDisplayTabs builds one fragment per known display code and hands
 * each its part of the stored result. A date picker limited to the last month and a menu activity
 * that switches lottery both feed new parameters into refreshTrend.
 */
package com.alpha.common.ui.activity.trend;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.trend.RefreshListener;
import app.trend.TrendFilterFragment;
import app.trend.TrendListFragment;
import app.trend.TrendDetailFragment;
import app.trend.SpannableGridFragment;
import app.trend.TrendRecordFragment;
import app.trend.TrendPagerFragment;
import app.trend.LotteryTrendFragment;

import app.helper.ViewAnimator;

import app.helper.LotteryUtils;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.alpha.book.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.ThemeActivity;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.trend.DisplayConfig.DisplayItem;
import com.alpha.origin.entity.trend.TrendResult;

import app.commonbinding.TabPagerBinding;

import app.trend2.TrendChartPresenter;
import app.trend2.TrendContentView;
import app.trend2.TrendPresenter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.DateUtils;
import app.util.DeviceUtils2;

public class TrendActivity extends ThemeActivity implements TrendContentView, OnTabSelectListener,
        SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener, RefreshListener, View.OnClickListener {
    private TabPagerBinding binding;
    /**
     * Page titles, rebuilt by showDisplayTabs; the array can be longer than the fragment list when
     * display codes are skipped.
     */
    String[] tabTitles;
    private TrendChartPresenter presenter;
    private String trendId;
    private String code;
    private String name;
    /**
     * Set by showMessage or the menu result, and passed to the jbzs and hmfb pages when they are
     * created.
     */
    private String number;
    /**
     * Last result from showTrendData; showDisplayTabs reads it to fill the pages and leaves a page
     * empty when it or its lottery entity is null.
     */
    private TrendResult trendData;
    /**
     * Lets only the first hideLoading call start a load; the retry button clears it.
     */
    private boolean firstLoad;
    /**
     * Index of the last selected page, reapplied by setupPager whenever the adapter is replaced.
     */
    private int selectedTab;
    private ArrayList<Fragment> fragments;
    /**
     * Chosen day in yyyy-MM-dd HH:mm:ss form, passed to loadChartRecords; empty until a date is
     * picked.
     */
    private String date = "";
    private TimePickerView datePicker;
    /**
     * Request code for the lottery menu; onActivityResult acts only on results carrying it.
     */
    private final int requestCode4;

    public TrendActivity() {
        requestCode4 = 1000;
        firstLoad = true;
        selectedTab = 0;
    }

    /**
     * Tells the presenter the lottery id, then loads chart records for the current id, code and
     * date. Every refresh path in this class goes through here.
     */
    private void refreshTrend() {
        presenter.onLotteryChanged(trendId);
        presenter.loadChartRecords(trendId, code, date);
    }

    /**
     * Each page factory gives the new fragment an arguments bundle and registers this activity for
     * refresh requests. The jbzs and hmfb pages also receive number and code, so number must be
     * set before showDisplayTabs runs for them to get it.
     */
    private TrendPagerFragment createJbzsFragment() {
        TrendPagerFragment trendPagerFragment = new TrendPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("code", code);
        trendPagerFragment.setArguments(bundle);
        trendPagerFragment.setListener(this);
        return trendPagerFragment;
    }

    /**
     * Builds the day picker once. setType shows only year, month and day, so the hour, minute and
     * second labels are set but not displayed. Confirmed picks go to onDatePicked.
     */
    private void initDatePicker() {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        // The picker's range runs from one month ago up to today.
        instance.add(Calendar.MONTH, -1);

        TimePickerBuilder builder = new TimePickerBuilder(this, (date, view) -> onDatePicked(date, view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.pickerTitleBackground))
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title_text))
                .setBgColor(ContextCompat.getColor(this, R.color.picker_background))
                .setSubmitColor(ContextCompat.getColor(this, R.color.primary));

        int color = ContextCompat.getColor(this, R.color.primary);
        datePicker = builder.setCancelColor(color)
                .setDate(instance2)
                .setRangDate(instance, instance2)
                .setLabel(getString(R.string.label_year),
                        getString(R.string.label_month),
                        getString(R.string.label_day),
                        getString(R.string.label_hour),
                        getString(R.string.label_minute),
                        getString(R.string.label_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
    }

    private TrendFilterFragment createHmfbFragment() {
        TrendFilterFragment trendFilterFragment = new TrendFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("code", code);
        trendFilterFragment.setArguments(bundle);
        trendFilterFragment.setListener(this);
        return trendFilterFragment;
    }

    /**
     * Replaces the adapter so the pager rereads the fragment list, binds the tab strip to it and
     * reselects selectedTab.
     */
    private void setupPager() {
        binding.pager.setAdapter(new TrendPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setViewPager(binding.pager);
        binding.tabLayout.setCurrentTab(selectedTab);
        binding.tabLayout.notifyDataSetChanged();
    }

    /**
     * Default kjhm page; only the code goes into its arguments.
     */
    private LotteryTrendFragment createLotteryFragment() {
        LotteryTrendFragment lotteryTrendFragment = new LotteryTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        lotteryTrendFragment.setArguments(bundle);
        lotteryTrendFragment.setRefreshListener(this);
        return lotteryTrendFragment;
    }

    /**
     * Used for kjhm when the code is a pcdd code; its rows are set later by showDisplayTabs rather
     * than through arguments.
     */
    private TrendListFragment createPcddFragment() {
        TrendListFragment trendListFragment = new TrendListFragment();
        Bundle bundle = new Bundle();
        trendListFragment.setArguments(bundle);
        trendListFragment.setRefreshListener(this);
        return trendListFragment;
    }

    private TrendDetailFragment createQtcpFragment() {
        TrendDetailFragment trendDetailFragment = new TrendDetailFragment();
        Bundle bundle = new Bundle();
        trendDetailFragment.setArguments(bundle);
        trendDetailFragment.setRefreshListener(this);
        return trendDetailFragment;
    }

    /**
     * Its rows come from the long-dragon list set in showDisplayTabs.
     */
    private SpannableGridFragment createCltjFragment(int position, String lotteryId, String displayId) {
        SpannableGridFragment spannableGridFragment = new SpannableGridFragment();
        Bundle bundle = new Bundle();
        spannableGridFragment.setArguments(bundle);
        spannableGridFragment.setRefreshListener(this);
        return spannableGridFragment;
    }

    private TrendRecordFragment createSmtjFragment() {
        TrendRecordFragment trendRecordFragment = new TrendRecordFragment();
        Bundle bundle = new Bundle();
        trendRecordFragment.setArguments(bundle);
        trendRecordFragment.setRefreshListener(this);
        return trendRecordFragment;
    }

    /**
     * Stores the full timestamp for queries but shows only month and day. Splitting the yyyy-MM-dd
     * form on '-' gives year, month and day at indexes 0, 1 and 2, so indexes 1 and 2 fill the
     * month-day format.
     */
    private void showDate(Date date) {
        this.date = DateUtils.format(date, "yyyy-MM-dd HH:mm:ss");
        String[] split = DateUtils.format(date, "yyyy-MM-dd").split("-");
        binding.firstText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.monthDayFormat), split[1], split[2]));
    }

    /**
     * Picker confirm callback: the time is moved to midnight so the stored timestamp is the start
     * of the chosen day, and then the trend reloads.
     */
    private void onDatePicked(java.util.Date date, android.view.View view) {
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
        showDate(date);
        refreshTrend();
    }

    /**
     * Opens the lottery menu with the current id; the choice comes back through onActivityResult.
     */
    private void openMenu() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("id", trendId);
        intent.putExtras(bundle);
        intent.setClass(this, TrendMenuActivity.class);
        startActivityForResult(intent, requestCode4);
    }

    /**
     * Keeps the chart result and asks for the display list. Pages are built only when that list
     * arrives in showDisplayTabs, which reads trendData.
     */
    @Override
    public void showTrendData(TrendResult trendResult) {
        trendData = trendResult;
        presenter.loadDisplays(trendId);
    }

    /**
     * Stores the number for the jbzs and hmfb pages created afterwards.
     */
    @Override
    public void showMessage(String number) {
        this.number = number;
    }

    @Override
    public void onRefresh2() {
        refreshTrend();
    }

    /**
     * Hides the content and shows the retry view; showLoading does the reverse.
     */
    @Override
    public void showError() {
        ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
        ViewAnimator.setVisibleOrGone(binding.headerBinding.retryView, true);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Only the first call, and only once the presenter exists, shows the content, sets the lottery
     * name and loads records. After firstLoad goes false, later calls do nothing.
     */
    @Override
    public void hideLoading() {
        if (firstLoad && presenter != null) {
            firstLoad = false;
            showLoading();
            binding.secondText.setText(name);
            refreshTrend();
        }
    }

    @Override
    public void showLoading() {
        ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
        ViewAnimator.setVisibleOrGone(binding.headerBinding.retryView, false);
    }

    /**
     * Acts only on a successful menu result with extras. The fragment list is emptied and the
     * pager rebound before the new id is read, so the pager shows no pages of the old lottery. Ids
     * 35 and 62 are forced to the ssc code, as in onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == requestCode4) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (fragments == null) {
                    fragments = new ArrayList<>();
                } else {
                    fragments.clear();
                }
                setupPager();
                trendId = extras.getString("id");
                name = extras.getString("name");
                number = extras.getString("number");
                code = extras.getString("code");
                if ("35".equals(trendId) || "62".equals(trendId)) {
                    code = "ssc";
                }
                binding.secondText.setText(name);
                // Switching lottery resets the picker to now. If a date had been chosen, it is
                // replaced by today at midnight, so the new lottery is not queried on an old date.
                datePicker.setDate(Calendar.getInstance());
                if (!TextUtils.isEmpty(date)) {
                    Date today = Calendar.getInstance().getTime();
                    today.setHours(0);
                    today.setMinutes(0);
                    today.setSeconds(0);
                    showDate(today);
                }
                refreshTrend();
            }
        }
    }

    /**
     * Back closes the screen, the date label opens the picker once it is built, the lottery name
     * opens the menu, and retry reloads. Retry also clears firstLoad, so a later hideLoading
     * cannot start a second load.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.firstText.getId()) {
            TimePickerView picker = datePicker;
            if (picker != null) {
                picker.show();
            }
        } else if (view.getId() == binding.secondText.getId()) {
            openMenu();
        } else if (view.getId() == binding.headerBinding.retryView.getId()) {
            firstLoad = false;
            refreshTrend();
        }
    }

    /**
     * Listeners, the picker and the ids are all set before loadChartData, so the presenter's
     * callbacks find them in place. Ids 35 and 62 map to the ssc code whatever code the intent
     * carries.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        binding.headerBinding.retryView.setOnClickListener(this);
        presenter = new TrendPresenter2(this, this);
        presenter.onCreate(bundle);
        trendId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        if ("35".equals(trendId) || "62".equals(trendId)) {
            code = "ssc";
        }
        firstLoad = true;
        initDatePicker();
        binding.pager.addOnPageChangeListener(this);
        binding.tabLayout.setOnTabSelectListener(this);
        // On devices where DeviceUtils2.isVg holds and the app language code does not contain zh,
        // the lottery name is set to 16dp.
        if (DeviceUtils2.isVg(this) && !LocaleUtil.getAppLanguage(this).contains("zh")) {
            binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        }
        presenter.loadChartData(trendId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page swipes and tab taps both update selectedTab, so a rebuilt pager reopens at the same
     * position.
     */
    @Override
    public void onPageSelected(int position) {
        selectedTab = position;
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        refreshTrend();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    @Override
    public void onTabSelect(int position) {
        selectedTab = position;
    }

    /**
     * Rebuilds every page from the display list. For example, codes kjhm, an unknown code and smtj
     * give two fragments with titles at indexes 0 and 1, and the last array slot stays null.
     * getCount reads the fragment list, so that slot is never requested.
     */
    @Override
    public void showDisplayTabs(List<DisplayItem> list) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        tabTitles = new String[list.size()];
        // With more than one page, the offscreen limit equals the page count, so every page stays
        // alive while swiping.
        if (list.size() > 1) {
            binding.pager.setOffscreenPageLimit(list.size());
        }
        // Display codes not listed here add no fragment and no title, so the titles stay in line
        // with the fragment list.
        for (int i = 0; i < list.size(); i++) {
            DisplayItem displayItem = list.get(i);
            // The kjhm page type follows the lottery code: pcdd codes get a list page, qtcp codes
            // a detail page, and all other codes the lottery chart.
            if ("kjhm".equals(list.get(i).getDisplayCode())) {
                tabTitles[fragments.size()] = displayItem.getDisplayName();
                if (LotteryUtils.isPcddCode(code)) {
                    fragments.add(createPcddFragment());
                } else if (LotteryUtils.isQtcpCode(code)) {
                    fragments.add(createQtcpFragment());
                } else {
                    fragments.add(createLotteryFragment());
                }
            } else if ("smtj".equals(displayItem.getDisplayCode())) {
                tabTitles[fragments.size()] = displayItem.getDisplayName();
                fragments.add(createSmtjFragment());
            } else if ("cltj".equals(displayItem.getDisplayCode())) {
                tabTitles[fragments.size()] = displayItem.getDisplayName();
                fragments.add(createCltjFragment(i, displayItem.getLotteryId(), displayItem.getDisplayId()));
            } else if ("hmfb".equals(displayItem.getDisplayCode())) {
                tabTitles[fragments.size()] = displayItem.getDisplayName();
                fragments.add(createHmfbFragment());
            } else if ("jbzs".equals(displayItem.getDisplayCode())) {
                tabTitles[fragments.size()] = displayItem.getDisplayName();
                fragments.add(createJbzsFragment());
            }
        }
        // The pager is bound first, and data is then pushed straight into the fragment instances
        // held in the list.
        setupPager();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment instanceof LotteryTrendFragment) {
                    if (trendData != null && trendData.getTrendLotteryPEntity() != null) {
                        ((LotteryTrendFragment) fragment).setData(
                                trendData.getTrendLotteryPEntity().getTrendNumberList(),
                                trendData.getTrendLotteryPEntity().getTrendBigAndSmallList(),
                                trendData.getTrendLotteryPEntity().getTrendSingleAndDoubleList(),
                                trendData.getTrendLotteryPEntity().getTrendDragonAndTigerList());
                    }
                } else if (fragment instanceof TrendListFragment) {
                    if (trendData != null && trendData.getTrendLotteryPEntity() != null) {
                        ((TrendListFragment) fragment).setRows(trendData.getTrendLotteryPEntity().getPcddEntityList());
                    }
                } else if (fragment instanceof TrendDetailFragment) {
                    if (trendData != null && trendData.getTrendLotteryPEntity() != null) {
                        TrendDetailFragment trendDetailFragment = (TrendDetailFragment) fragment;
                        trendDetailFragment.setRows(trendData.getTrendLotteryPEntity().getQtcpEntityList());
                        trendDetailFragment.setCode(code);
                    }
                } else if (fragment instanceof TrendRecordFragment) {
                    if (trendData != null && trendData.getTrendLotteryPEntity() != null) {
                        ((TrendRecordFragment) fragment).setRecords(trendData.getTrendLotteryPEntity().getDoubleSideEntityList());
                    }
                } else if (fragment instanceof SpannableGridFragment) {
                    if (trendData != null && trendData.getTrendLotteryPEntity() != null) {
                        ((SpannableGridFragment) fragment).setRows(trendData.getTrendLotteryPEntity().getLongDragonList());
                    }
                } else if (fragment instanceof TrendFilterFragment) {
                    if (trendData != null && trendData.getTrendLotteryPEntity() != null) {
                        // A filter page is left unfilled when the trend number list is null, even
                        // for klsf codes, which use the distribution list instead.
                        if (trendData.getTrendLotteryPEntity().getTrendNumberList() == null) {
                            continue;
                        }
                        if (LotteryUtils.isKlsfCode(code)) {
                            ((TrendFilterFragment) fragment).setTrendData(trendData.getTrendLotteryPEntity().getKlsfDistributionList());
                        } else {
                            ((TrendFilterFragment) fragment).setTrendData(trendData.getTrendLotteryPEntity().getTrendNumberList());
                        }
                    }
                } else if ((fragment instanceof TrendPagerFragment) && trendData != null && trendData.getRecords() != null) {
                    ((TrendPagerFragment) fragment).setupPages(new ArrayList(trendData.getRecords()));
                }
            }
        }
    }

    /**
     * Serves pages straight from the fragments list, so the pager shows new pages only after
     * setupPager replaces the adapter. Flag 1 is the resume-only-current-fragment behaviour.
     */
    private class TrendPagerAdapter extends FragmentStatePagerAdapter {
        public TrendPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            // Zero pages until the list exists.
            return fragments == null ? 0 : fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Only the fragment-state array is cleared; the rest of the bundle saved by the superclass
         * is kept.
         */
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            // Saved fragment states are dropped from the adapter state
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }
    }
}
