/*
 * Shows a lottery's trend charts as a tabbed pager, driven by a chain of presenter requests.
 * Loaded lottery types reach showLotteryInfo, which calls reloadTrend. The records response
 * reaches showTrendData, which keeps it in trendData and requests the display list.
 * showDisplayTabs then builds a child fragment for each known display code and feeds each its part
 * of trendData. A date pick, a lottery chosen in TrendMenuActivity, a refresh or the retry view
 * reruns reloadTrend with the current lottery and selectedTime. The inner pager adapter reads the
 * shared fragments list and tabTitles, so both are refilled before setupTabs installs a new
 * adapter.
 */
package app.trend2;

import app.trend.LotteryTrendFragment;
import app.trend.RefreshListener;
import app.trend.SpannableGridFragment;
import app.trend.TrendDetailFragment;
import app.trend.TrendFilterFragment;
import app.trend.TrendListFragment;
import app.trend.TrendPagerFragment;
import app.trend.TrendRecordFragment;

import app.helper.LotteryUtils;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import app.commonbinding.MainPagerBinding;

import app.ui.BaseBindingFragment;

import app.util.DateUtils;
import app.util.DeviceUtils2;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.alpha.book.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.ui.activity.trend.TrendMenuActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.trend.DisplayConfig;
import com.alpha.origin.entity.trend.LotteryType;
import com.alpha.origin.entity.trend.TrendResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrendFragment extends BaseBindingFragment<MainPagerBinding> implements TrendView, OnTabSelectListener, SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener,
        RefreshListener, View.OnClickListener {
    /**
     * Query time sent with every records request. It stays empty until a date is picked; after
     * that it holds midnight of the picked day in "yyyy-MM-dd HH:mm:ss" form.
     */
    private String selectedTime = "";
    /**
     * Last records response, read by showDisplayTabs. It is set before the display list is
     * requested, so the tabs always see the response that triggered them.
     */
    private TrendResult trendData;
    private String lotteryId;
    /**
     * Option balls of the current lottery, passed as the "number" argument to the record and
     * number-distribution tabs.
     */
    private String lotteryNumber;
    private String lotteryCode;
    /**
     * Request code for TrendMenuActivity; onActivityResult acts only on results carrying it.
     */
    private final int requestCode = 1000;
    private TimePickerView timePicker;
    private TrendPresenter presenter;
    /**
     * Shared with TrendPagerAdapter, which reads it directly on every call. It must be refilled
     * before setupTabs installs a new adapter.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Titles indexed like fragments. The array is sized to the whole display list, so trailing
     * slots stay null when codes are skipped, but the adapter never reads past fragments.size().
     */
    private String[] tabTitles;
    private String lotteryName;
    /**
     * One-shot guard for loadTrendTypesIfNeeded. initView sets it true, so each new view can
     * trigger one type load.
     */
    private boolean needsReload = true;
    /**
     * Selected tab, tracked from both pager and tab-bar callbacks so setupTabs can reselect it
     * after the tabs are rebuilt.
     */
    private int currentTab = 0;
    /**
     * Comes from the "value" argument. When true, initView loads the types at once and turns the
     * icon into a back arrow.
     */
    private boolean showBackButton = false;
    /**
     * Comes from the "type" argument. When false, initView sizes the divider to the status bar
     * height.
     */
    private boolean compactLayout = false;

    /**
     * Notifies the presenter of the lottery, then requests records for lotteryId, lotteryCode and
     * selectedTime. The answer comes back through showTrendData, or through showError on failure.
     */
    private void reloadTrend() {
        presenter.onLotteryChanged(lotteryId);
        presenter.loadTrendRecords(lotteryId, lotteryCode, selectedTime);
    }

    /**
     * Builds the tab for the "jbzs" code, with the lottery's option balls and code as arguments.
     * showDisplayTabs later gives it the raw records.
     */
    private TrendPagerFragment createRecordsFragment() {
        TrendPagerFragment fragment = new TrendPagerFragment();
        Bundle extras = new Bundle();
        extras.putString("number", lotteryNumber);
        extras.putString("code", lotteryCode);
        fragment.setArguments(extras);
        fragment.setListener(this);
        return fragment;
    }

    /**
     * Starts the type load at most once per view. The flag is cleared before the call, and nothing
     * happens before initView has created the presenter.
     */
    public void loadTrendTypesIfNeeded() {
        if (needsReload && presenter != null) {
            needsReload = false;
            presenter.loadTrendTypes();
        }
    }

    @Override
    public void showTrendData(TrendResult trendResult) {
        // Tabs are built only after the display list returns, so the result is kept here for
        // showDisplayTabs.
        this.trendData = trendResult;
        presenter.loadDisplays(lotteryId);
    }

    @Override
    public void onRefresh2() {
        // Called by child tabs that registered this fragment as their refresh listener.
        reloadTrend();
    }

    protected void initData() {

    }

    @Override
    public void showError() {
        // Hides the content container and shows the retry view; showLoading reverses this.
        ViewAnimator.setVisibleOrGone(binding.container, false);
        ViewAnimator.setVisibleOrGone(binding.header.retryView, true);
    }

    @Override
    public void showLotteryInfo(List<LotteryType> types, String code, String lotteryId, String name, String optionBalls) {
        this.lotteryId = lotteryId;
        this.lotteryCode = code;
        // These two lottery ids always use the "ssc" code for chart building and tab choice,
        // whatever code the server supplied.
        if ("35".equals(lotteryId) || "62".equals(lotteryId)) {
            lotteryCode = "ssc";
        }
        lotteryName = name;
        lotteryNumber = optionBalls;
        // Switches back from the retry view to the content before the reload starts.
        showLoading();
        binding.subtitleText.setText(name);
        reloadTrend();
    }

    @Override
    public void showLoading() {
        ViewAnimator.setVisibleOrGone(binding.container, true);
        ViewAnimator.setVisibleOrGone(binding.header.retryView, false);
    }

    @Override
    public MainPagerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return MainPagerBinding.inflate(inflater, container, false);
    }

    private void initTimePicker() {
        // The picker allows the last three months up to now, starts on today, and shows only year,
        // month and day columns (the first three flags of setType).
        Calendar begin = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        begin.add(Calendar.MONTH, -3);
        TimePickerBuilder build = new TimePickerBuilder(requireContext(), (data, v) -> {
            // 选中事件回调
            onTimeSelected(data, v);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .setTitleText(getString(R.string.select_date))
                .setSubmitText(getString(R.string.confirm))
                .setLabel("", "", "", "", "", "")
                .isCyclic(true)
                .setDividerVisible(false)
                .setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.PICKER_BG))
                .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.picker_submit))
                .setCancelColor(ContextCompat.getColor(requireContext(), R.color.picker_cancel))
                .setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.picker_text)) // 选中item文字颜色
                .setDividerColor(ContextCompat.getColor(requireContext(), R.color.picker_text)) //分割线的颜色
                .setDate(end) // 选中时间
                .setRangDate(begin, end)
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
                .setLinkage(true);
        // Tapping outside does not dismiss the picker; only its buttons close it.
        timePicker = build.setOutSideCancelable(false).build();
    }

    @Override
    public void initView() {
        binding.icon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.header.retryView.setOnClickListener(this);
        // In the full layout, the divider becomes a spacer as tall as the status bar.
        if (!compactLayout) {
            ViewGroup.LayoutParams lp = binding.divider.getLayoutParams();
            lp.height = StatusBarHelper.getStatusBarHeight(requireContext());
            binding.divider.setLayoutParams(lp);
        }

        // A freshly created view may load the types once more.
        needsReload = true;
        // The presenter is recreated with each view and keeps this fragment as its view until
        // onDestroy.
        presenter = new TrendPresenterImpl(requireContext(), this);
        initTimePicker();
        binding.viewPager.addOnPageChangeListener(this);
        binding.tabLayout.setOnTabSelectListener(this);
        // Otherwise nothing in this class starts the type load; it waits for a call to
        // loadTrendTypesIfNeeded.
        if (showBackButton) {
            loadTrendTypesIfNeeded();
            binding.icon.setImageResource(R.drawable.back_arrow);
        }
        // Shrinks the subtitle to 15dip when DeviceUtils2.isVg holds and the app language does not
        // contain "zh".
        if (DeviceUtils2.isVg(requireContext()) && !LocaleUtil.getAppLanguage(requireContext()).contains("zh")) {
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
    }

    /**
     * Builds the "hmfb" tab. showDisplayTabs gives it the number list, or the distribution list
     * for codes that LotteryUtils.isKlsfCode accepts.
     */
    private TrendFilterFragment createNumberFragment() {
        TrendFilterFragment fragment = new TrendFilterFragment();
        Bundle extras = new Bundle();
        extras.putString("number", lotteryNumber);
        extras.putString("code", lotteryCode);
        fragment.setArguments(extras);
        fragment.setListener(this);
        return fragment;
    }

    /**
     * Used for "kjhm" when the code matches neither LotteryUtils.isPcddCode nor isQtcpCode. It
     * receives only the lottery code as an argument.
     */
    private LotteryTrendFragment createTrendFragment() {
        LotteryTrendFragment fragment = new LotteryTrendFragment();
        Bundle extras = new Bundle();
        extras.putString("code", lotteryCode);
        fragment.setArguments(extras);
        fragment.setRefreshListener(this);
        return fragment;
    }

    private TrendListFragment createPcddFragment() {
        TrendListFragment fragment = new TrendListFragment();
        fragment.setArguments(new Bundle());
        fragment.setRefreshListener(this);
        return fragment;
    }

    private TrendDetailFragment createQtcpFragment() {
        TrendDetailFragment fragment = new TrendDetailFragment();
        fragment.setArguments(new Bundle());
        fragment.setRefreshListener(this);
        return fragment;
    }

    /**
     * Builds the "cltj" tab with empty arguments; its rows come from getLongDragonList in
     * showDisplayTabs.
     */
    private SpannableGridFragment createLongDragonFragment(int index, String lotteryId, String displayId) {
        SpannableGridFragment fragment = new SpannableGridFragment();
        fragment.setArguments(new Bundle());
        fragment.setRefreshListener(this);
        return fragment;
    }

    private TrendRecordFragment createDoubleSideFragment() {
        TrendRecordFragment fragment = new TrendRecordFragment();
        fragment.setArguments(new Bundle());
        fragment.setRefreshListener(this);
        return fragment;
    }

    /**
     * Stores the full timestamp for requests but shows only month and day. The "yyyy-MM-dd" form
     * splits on '-' into year, month and day, and parts 1 and 2 fill the DATE_FORMAT string.
     */
    private void updateTimeLabel(Date date) {
        selectedTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        String label = DateUtils.formatDate(date, "yyyy-MM-dd");
        String[] split = label.split("-");
        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.DATE_FORMAT), split[1], split[2]));
    }


    /**
     * Zeroes the time of day so that any pick queries from midnight of that day, then reloads.
     */
    private void onTimeSelected(Date date, View v) {
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
        updateTimeLabel(date);
        reloadTrend();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the menu opened by openMenu is handled; a cancel keeps the
        // current lottery.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (fragments == null) {
                    fragments = new ArrayList<>();
                } else {
                    fragments.clear();
                }
                // Installs an adapter over the emptied list, so the old lottery's tabs disappear
                // until the new display list arrives.
                setupTabs();
                lotteryId = bundle.getString("id");
                lotteryName = bundle.getString("name");
                lotteryNumber = bundle.getString("number");
                lotteryCode = bundle.getString("code");
                // Applies the same code override as showLotteryInfo.
                if ("35".equals(lotteryId) || "62".equals(lotteryId))
                    lotteryCode = "ssc";
                //设置彩种名称
                binding.subtitleText.setText(lotteryName);
                // Resets the picker to today. If a date had been chosen, the query time also moves
                // to today's midnight; otherwise it stays empty.
                timePicker.setDate(Calendar.getInstance());
                if (!TextUtils.isEmpty(selectedTime)) {
                    Date today = Calendar.getInstance().getTime();
                    today.setHours(0);
                    today.setMinutes(0);
                    today.setSeconds(0);
                    updateTimeLabel(today);
                }
                reloadTrend();
            }
        }
    }

    private void openMenu() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putString("id", lotteryId);
        intent.putExtras(extras);
        intent.setClass(requireContext(), TrendMenuActivity.class);
        // The chosen lottery comes back in onActivityResult under this request code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        // The icon always finishes the host activity, whether or not it shows the back arrow.
        if (v.getId() == binding.icon.getId()) {
            requireActivity().finish();
        } else if (v.getId() == binding.titleText.getId()) {
            if (timePicker != null) {
                timePicker.show();
            }
        } else if (v.getId() == binding.subtitleText.getId()) {
            openMenu();
        } else if (v.getId() == binding.header.retryView.getId()) {
            // Retry reruns only the records request for the current lottery. Clearing the flag
            // also stops a later loadTrendTypesIfNeeded call from loading types again.
            needsReload = false;
            reloadTrend();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initView, because initView depends on both flags.
        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean("value");
            compactLayout = getArguments().getBoolean("type", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter disposes its pending requests and drops this view.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Remembered so that setupTabs can restore it.
        currentTab = position;
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reruns the same records request as the child tabs' onRefresh2.
        reloadTrend();
    }

    /**
     * Rebuilds every tab from the display list. Fragments and titles are filled in list order, so
     * tabTitles[i] matches the i-th fragment.
     */
    @Override
    public void showDisplayTabs(List<DisplayConfig.DisplayItem> items) {
        // The same list object is kept and refilled because the adapter reads it by reference.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        tabTitles = new String[items.size()];
        // A page limit equal to the tab count keeps every tab's fragment alive once it has been
        // created.
        if (items.size() > 1) {
            binding.viewPager.setOffscreenPageLimit(items.size());
        }
        // An unknown display code adds no fragment and no title, so titles stay in line with the
        // fragments.
        for (int i = 0; i < items.size(); i++) {
            DisplayConfig.DisplayItem item = items.get(i);
            String code = items.get(i).getDisplayCode();
            if ("kjhm".equals(code)) {
                // Each title goes into the slot of the fragment about to be added. For example,
                // with items kjhm, an unrecognized code and smtj, the titles land in slots 0 and 1
                // and slot 2 stays null.
                tabTitles[fragments.size()] = item.getDisplayName();
                // For "kjhm" the tab depends on the lottery code: LotteryUtils.isPcddCode gives a
                // TrendListFragment, isQtcpCode gives a TrendDetailFragment, and anything else
                // gives a LotteryTrendFragment.
                if (LotteryUtils.isPcddCode(lotteryCode))
                    fragments.add(createPcddFragment());
                else if (LotteryUtils.isQtcpCode(lotteryCode))
                    fragments.add(createQtcpFragment());
                else
                    fragments.add(createTrendFragment());
            } else if ("smtj".equals(item.getDisplayCode())) {
                tabTitles[fragments.size()] = item.getDisplayName();
                fragments.add(createDoubleSideFragment());
            } else if ("cltj".equals(item.getDisplayCode())) {
                tabTitles[fragments.size()] = item.getDisplayName();
                fragments.add(createLongDragonFragment(i, item.getLotteryId(), item.getDisplayId()));
            } else if ("hmfb".equals(item.getDisplayCode())) {
                tabTitles[fragments.size()] = item.getDisplayName();
                fragments.add(createNumberFragment());
            } else if ("jbzs".equals(item.getDisplayCode())) {
                tabTitles[fragments.size()] = item.getDisplayName();
                fragments.add(createRecordsFragment());
            }
        }
        // The adapter is installed before any data is pushed. Tabs are left without data when
        // trendData or its chart entity is null.
        setupTabs();
        for (Fragment f : fragments) {
            if (f == null) continue;
            if (f instanceof LotteryTrendFragment) {
                if (trendData != null && trendData.getTrendLotteryPEntity() != null)
                    // 开奖号码、大小、单双、龙虎
                    ((LotteryTrendFragment) f).setData(
                            trendData.getTrendLotteryPEntity().getTrendNumberList(),
                            trendData.getTrendLotteryPEntity().getTrendBigAndSmallList(),
                            trendData.getTrendLotteryPEntity().getTrendSingleAndDoubleList(),
                            trendData.getTrendLotteryPEntity().getTrendDragonAndTigerList()
                    );
            } else if (f instanceof TrendListFragment) {
                if (trendData != null && trendData.getTrendLotteryPEntity() != null)
                    ((TrendListFragment) f).setRows(trendData.getTrendLotteryPEntity().getPcddEntityList());
            } else if (f instanceof TrendDetailFragment) {
                if (trendData != null && trendData.getTrendLotteryPEntity() != null) {
                    ((TrendDetailFragment) f).setRows(trendData.getTrendLotteryPEntity().getQtcpEntityList());
                    ((TrendDetailFragment) f).setCode(lotteryCode);
                }
            } else if (f instanceof TrendRecordFragment) {
                if (trendData != null && trendData.getTrendLotteryPEntity() != null)
                    // 两面数据
                    ((TrendRecordFragment) f).setRecords(trendData.getTrendLotteryPEntity().getDoubleSideEntityList());
            } else if (f instanceof SpannableGridFragment) {
                if (trendData != null && trendData.getTrendLotteryPEntity() != null)
                    // 长龙数据
                    ((SpannableGridFragment) f).setRows(trendData.getTrendLotteryPEntity().getLongDragonList());
            } else if (f instanceof TrendFilterFragment) {
                // Requires the number list even when the isKlsfCode branch feeds the distribution
                // list instead.
                if (trendData != null && trendData.getTrendLotteryPEntity() != null && trendData.getTrendLotteryPEntity().getTrendNumberList() != null) {
                    if (LotteryUtils.isKlsfCode(lotteryCode))
                        // 快乐十分号码分布
                        ((TrendFilterFragment) f).setTrendData(trendData.getTrendLotteryPEntity().getKlsfDistributionList());
                    else
                        ((TrendFilterFragment) f).setTrendData(trendData.getTrendLotteryPEntity().getTrendNumberList());
                }
            } else if (f instanceof TrendPagerFragment) {
                // This tab reads the raw records rather than the built chart entity, and receives
                // its own copy of the list.
                if (trendData != null && trendData.getRecords() != null) {
                    ((TrendPagerFragment) f).setupPages(new ArrayList<>(trendData.getRecords()));
                }
            }
        }
    }

    private void setupTabs() {
        // A new adapter makes the pager drop the old pages and read the refilled fragments list;
        // currentTab is then reapplied to the tab bar.
        TrendPagerAdapter adapter = new TrendPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setCurrentTab(currentTab);
        binding.tabLayout.notifyDataSetChanged();
    }

    @Override
    public void onTabSelect(int position) {
        currentTab = position;
    }

    @Override
    public void onTabReselect(int position) {

    }

    private class TrendPagerAdapter extends FragmentStatePagerAdapter {
        public TrendPagerAdapter(FragmentManager manager) {
            // Only the visible page is resumed; the other pages are held at the started state.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Returns zero before the first display list, so an adapter installed early shows no
            // pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page positions match title slots because each title was stored at fragments.size()
            // just before its fragment was added.
            return tabTitles[position];
        }
    }
}
