/*
 * Shows a tabbed balance report over a time range that the user picks, with one
 * BalanceReportFragment per tab. On create it reads tab titles and type codes from resources and
 * sets the range from today's start to now. It then builds every fragment with that range in its
 * arguments and links the tab strip and the pager so each follows the other. The range changes
 * through the preset popup or the two date pickers, and each change goes through updateCurrentTab.
 * That method reloads only the visible tab and marks all others stale in isMainTabLoaded, so they
 * reload on their first later selection. Every reload also passes the search text and the current
 * lottery id from the presenter.
 */
package com.alpha.common.ui.activity.agentCenter.agentReportDF;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.orhanobut.dialogplus.DialogPlus;

import model.OptionItem;

import com.alpha.book.R;

import adapter.ReportTypeAdapter;

import com.orhanobut.dialogplus.ViewHolder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.ThemeActivity;

import app.commonbinding.MainTabsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.lottery.CurrentLotterySource;
import app.lottery.CurrentLotteryHolder;
import app.lottery.LotteryListener;

import app.util.DateUtils;
import app.util.ToastUtils;

import app.model.TabItem;

import balance.BalanceReportFragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import popup.PopupDialog;

public class AgentReportActivityDF extends ThemeActivity implements LotteryListener, View.OnClickListener,ReportTypeAdapter.OnTypeSelectListener {

  /**
   * Only handleBack reads this; it dismisses popupDialog only while this is true, and finishes the
   * activity otherwise.
   */
  private  boolean isMainTabShow = false;
  private  boolean onPause = false;
  /**
   * Bounds of the report range. Presets replace these objects, while the date pickers change them
   * in place through setTime. resetSeconds keeps the start at second 0 and the end at second 59,
   * so a range shown to the minute covers the whole last minute.
   */
  private  Calendar startCalendar;
  private  Calendar endCalendar;
  /**
   * Indexed in step with tabTitles, types and the tab strip, so a tab position picks its fragment
   * directly.
   */
  private  final ArrayList<BalanceReportFragment> fragments = new ArrayList<>();
  private  final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
  private  CurrentLotterySource presenter;
  private  String[] tabTitles;
  private  String[] types;
  /**
   * Keys are tab positions whose fragment already has data for the current range and search text.
   * A missing key means the tab needs a refresh when it is next selected; only presence is
   * checked, never the value.
   */
  private  final Map<Integer, Boolean> isMainTabLoaded = new HashMap<>();

  private  MainTabsBinding binding;


  //type pop
    private DialogPlus popupWindow;
    /**
     * Set true when the popup is shown and false when it is dismissed.
     */
    private boolean isShow2 = false;
    private ReportTypeAdapter typeAdapter;
    /**
     * The ids 1 to 6 given here are the cases that onTypeSelected switches on, so a new preset
     * needs both an item here and a case there.
     */
    private ArrayList<OptionItem> typeItems;
    /**
     * Builds a new popup, adapter and item list on every call, because onPopupDismissed drops the
     * old ones. The adapter reports a pick back through onTypeSelected. Because the dialog is not
     * cancelable, outside taps do not close it; it closes on a pick or a tap on tv_clear_df.
     */
    public void showTypePopup() {
        View rvFilter = LayoutInflater.from(this).inflate(R.layout.withdraw_filter_df, null);
        RecyclerView typeRecycler = rvFilter.findViewById(R.id.rv_filter_df);
        typeRecycler.setHasFixedSize(true);
        typeRecycler.setItemAnimator(new DefaultItemAnimator());
        typeRecycler.setPadding(0, ViewAnimator.dpToPxRounded(0.0F, this), 0, ViewAnimator.dpToPxRounded(0.0F, this));
        typeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        typeAdapter = new ReportTypeAdapter();
        typeItems = new ArrayList<>();
        typeItems.add(new OptionItem(1,getString(R.string.today_text)));
        typeItems.add(new OptionItem(2,getString(R.string.yesterday_text)));
        typeItems.add(new OptionItem(3,getString(R.string.this_week_text)));
        typeItems.add(new OptionItem(4,getString(R.string.last_week)));
        typeItems.add(new OptionItem(5,getString(R.string.this_month)));
        typeItems.add(new OptionItem(6,getString(R.string.last_month)));
        typeAdapter.setOnTypeSelectListener(this);
        typeAdapter.setItems(typeItems);
        typeRecycler.setAdapter(typeAdapter);
        ViewHolder typePopupContent = new ViewHolder(rvFilter);
        // A content height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the bottom sheet is
        // only as tall as the list.
        popupWindow = DialogPlus.newDialog(this).setContentHolder(typePopupContent).setGravity(Gravity.BOTTOM).setCancelable(false).setContentHeight(-2).setOnDismissListener(this::onPopupDismissed).setOnClickListener(this::onPopupItemClick).setExpanded(true).create();

        if (popupWindow != null) {
            isShow2 = true;
            popupWindow.show();
        }
    }

  /**
   * The index is an adapter position; the case is chosen by the item's type id, not its position.
   * Each case sets the label, both bounds and the seconds, then refreshes the visible tab. Presets
   * 1, 3 and 5 end at the current moment; 2, 4 and 6 end where DateUtils says the previous period
   * ends. An unknown id changes nothing, but the popup still closes. For example, "this month"
   * picked at 14:37:12 gives an end of 14:37:59 after resetSeconds.
   */
  @Override
  public void onTypeSelected(int index) {
      switch (typeAdapter.getItem(index).type){
          case 1:
              //今天
              binding.tag4.setText(R.string.today_text);
              startCalendar = DateUtils.getTodayStart();
              binding.tabLabelFive.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              endCalendar = Calendar.getInstance();
              binding.tabLabelTwo.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              resetSeconds();
              updateCurrentTab();
              break;
          case 2:
              //昨天
              binding.tag4.setText(R.string.yesterday_text);
              startCalendar = DateUtils.getYesterdayStart();
              binding.tabLabelFive.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              endCalendar = DateUtils.getYesterdayEnd();
              binding.tabLabelTwo.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              resetSeconds();
              updateCurrentTab();
              break;
          case 3:
              //本周
              binding.tag4.setText(R.string.this_week_text);
              startCalendar = DateUtils.getThisWeekStart();
              binding.tabLabelFive.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              endCalendar = Calendar.getInstance();
              binding.tabLabelTwo.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              resetSeconds();
              updateCurrentTab();
              break;
          case 4:
              //上周
              binding.tag4.setText(R.string.last_week);
              startCalendar = DateUtils.getLastWeekStart();
              binding.tabLabelFive.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              endCalendar = DateUtils.getLastWeekEnd();
              binding.tabLabelTwo.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              resetSeconds();
              updateCurrentTab();
              break;
          case 5:
              //本月
              binding.tag4.setText(R.string.this_month);
              startCalendar = DateUtils.getThisMonthStart();
              binding.tabLabelFive.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              endCalendar = Calendar.getInstance();
              binding.tabLabelTwo.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              resetSeconds();
              updateCurrentTab();
              break;
          case 6:
              //上月
              binding.tag4.setText(R.string.last_month);
              startCalendar = DateUtils.getLastMonthStart();
              binding.tabLabelFive.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              endCalendar = DateUtils.getLastMonthEnd();
              binding.tabLabelTwo.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
              resetSeconds();
              updateCurrentTab();
              break;
      }
      // Dismissing fires onPopupDismissed, which nulls popupWindow and typeAdapter, so neither may
      // be used after this line.
      popupWindow.dismiss();
  }
  //type pop


  private void initTimeRange() {
    binding.tag4.setText(R.string.today_text);
    startCalendar = DateUtils.getTodayStart();
    endCalendar = Calendar.getInstance();
    resetSeconds();
    binding.tabLabelFive.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
    binding.tabLabelTwo.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
  }

  private void setupSearchListeners() {
    binding.searchInput.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
    binding.searchInput.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
  }

  /**
   * Every tab is marked loaded up front because each fragment gets begin and end in its arguments
   * when it is created. The arguments use full seconds, while the labels show only minutes.
   */
  private void setupTabs() {
    fragments.clear();
    tabItems.clear();
    isMainTabLoaded.clear();
    for (int i = 0; i < tabTitles.length; i++) {
      isMainTabLoaded.put(i, true);
      tabItems.add(new TabItem(tabTitles[i], R.drawable.bet_ic_record_ntd, R.drawable.bet_ic_record_d2));
      Fragment fragment = new BalanceReportFragment();
      Bundle arguments = new Bundle();
      arguments.putString("type", types[i]);
      arguments.putString("begin", DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
      arguments.putString("end", DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
      fragment.setArguments(arguments);
      fragments.add((BalanceReportFragment) fragment);
    }
    ReportPagerAdapter mV2 = new ReportPagerAdapter(getSupportFragmentManager());
    // With four pages kept on each side, the fragments stay attached while the user moves between
    // tabs. Data freshness is still tracked by isMainTabLoaded.
    binding.viewPager.setOffscreenPageLimit(4);
    binding.viewPager.setAdapter(mV2);
    binding.tabLayout.setTabData(tabItems);
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int position) {
      }

      @Override
      public void onTabSelect(int position) {
        // The tab listener moves the pager and the pager listener moves the tab strip, so one
        // switch can call isTabLoaded twice. The map check makes the second call do nothing.
        binding.viewPager.setCurrentItem(position);
        isTabLoaded(position);
      }
    });
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        binding.tabLayout.setCurrentTab(position);
        isTabLoaded(position);
      }
    });
  }

  /**
   * Returning true consumes the search key so the keyboard action does not also fall through to
   * default handling.
   */
  private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      performSearch();
      return true;
    }
    return false;
  }

  /**
   * The search box stays visible while it has focus or holds text. The title returns only when the
   * box is both unfocused and empty.
   */
  private void onSearchFocusChanged(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewAnimator.setVisibleOrGone(binding.searchInput, true);
      ViewAnimator.setVisibleOrGone(binding.titleText, false);
    } else if (!TextUtils.isEmpty(binding.searchInput.getText())) {
      ViewAnimator.setVisibleOrGone(binding.searchInput, true);
      ViewAnimator.setVisibleOrGone(binding.titleText, false);
    } else {
      ViewAnimator.setVisibleOrGone(binding.searchInput, false);
      ViewAnimator.setVisibleOrGone(binding.titleText, true);
    }
  }

  /**
   * A start later than the current end is rejected with a toast, and the range stays unchanged. An
   * equal start is accepted.
   */
  private void onStartDatePicked(Date date, View view) {
    if (date.getTime() > endCalendar.getTimeInMillis()) {
      ToastUtils.show(R.string.begin_time_greater_end_time, this);
    } else {
      startCalendar.setTime(date);
      binding.tabLabelFive.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
      updateCurrentTab();
    }
  }

  /**
   * An end equal to the start is allowed. Second 59 is set after setTime so the picked minute is
   * fully covered; for example, a pick of 18:30 becomes 18:30:59.
   */
  private void onEndDatePicked(Date date, View view) {
    if (date.getTime() < startCalendar.getTimeInMillis()) {
      ToastUtils.show(R.string.end_time_less_start_time, this);
    } else {
      endCalendar.setTime(date);
        endCalendar.set(Calendar.SECOND, 59);
      binding.tabLabelTwo.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
      updateCurrentTab();
    }
  }

  /**
   * Clearing these lets the next showTypePopup start from a new dialog and adapter.
   */
  private void onPopupDismissed(DialogPlus popup) {
    isShow2 = false;
    typeAdapter = null;
    popupWindow = null;
  }

  /**
   * Only the tv_clear_df view closes the popup; other clicks inside it are handled by the adapter.
   */
  private void onPopupItemClick(DialogPlus popup, View view) {
    if (view.getId() == R.id.tv_clear_df) {
      popupWindow.dismiss();
    }
  }

  /**
   * Marks every tab stale, then marks and reloads only the visible one. For example, with the user
   * on tab 1, a new date leaves the map as {1: true}; moving to tab 2 then finds no key and
   * reloads it.
   */
  private void updateCurrentTab() {
    isMainTabLoaded.clear();
    if (fragments.get(binding.tabLayout.getCurrentTab()) != null) {
      //重新选择时重新刷新
      isMainTabLoaded.put(binding.tabLayout.getCurrentTab(), true);
      fragments.get(binding.tabLayout.getCurrentTab()).refreshData(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), presenter.getCurrentLotteryId(), binding.searchInput.getText().toString());
    }
  }

  /**
   * Hides the keyboard, then reloads the visible tab with the current search text and range.
   */
  private void performSearch() {
    BrowserLauncher.hideKeyboard(this, binding.searchInput);
    updateCurrentTab();
  }


  private void resetSeconds() {
    startCalendar.set(Calendar.SECOND, 0);
    endCalendar.set(Calendar.SECOND, 59);
  }

  /**
   * The calendar passed in is changed in place to second 0, and for the pickers that is
   * startCalendar or endCalendar itself. The type array shows year, month, day, hour and minute
   * but hides seconds. The choice is limited to the range from minDate to maxDate.
   */
  private void showDatePicker(Calendar selectedDate, Calendar minDate, Calendar maxDate, OnTimeSelectListener listener) {
    selectedDate.set(Calendar.SECOND, 0);
    new TimePickerBuilder(this, listener)
      .setType(new boolean[]{true, true, true, true, true, false})
      .setContentTextSize(16)
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.confirm2))
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(false)
                .setBgColor(R.color.shape_bg_1)
            .setBgColor(ContextCompat.getColor(this, R.color.color_white))
                .setTitleColor(ContextCompat.getColor(this, R.color.text_secondary))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_sb_d2))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_sb_d2))

            .setDate(selectedDate)
            .setRangDate(minDate, maxDate).setLabel(
                    getString(R.string.year2),
                    getString(R.string.d_mode),
                    getString(R.string.rd_mt),
                    getString(R.string.d_hour),
                    getString(R.string.m_mode),
                    getString(R.string.second)

            ).isCenterLabel(true)
      .isDialog(false)
      .build().show();
  }


  /**
   * A reload happens only when the position has no key in the map, so a tab that is already loaded
   * is not fetched again.
   */
  private void isTabLoaded(int position) {
    if (isMainTabLoaded.get(position) == null) {
      if (fragments.get(position) != null) {
        fragments.get(position).refreshData(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), presenter.getCurrentLotteryId(),  binding.searchInput.getText().toString());
        isMainTabLoaded.put(position, true);
      }
    }
  }

  private PopupDialog popupDialog;

  /**
   * Either closes popupDialog or leaves the activity, depending on isMainTabShow.
   */
  public void handleBack() {
    if (isMainTabShow && popupDialog != null) {
      isMainTabShow = false;
      popupDialog.dismiss();
    } else {
      finish();
    }
  }

  /**
   * Dispatches clicks by view id; leftContainer and tag4 both open the preset popup.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == binding.backButton.getId()) {
      handleBack();
    } else if (v.getId() == binding.tag3.getId()) {
      performSearch();
    } else if (v.getId() == binding.tabLabelFive.getId()) {
      Calendar maxDate = Calendar.getInstance();
      // Despite its name, maxDate is passed as the lower bound: three months before now with
      // seconds at zero. For example, opening at 20 May 10:15:42 gives 20 Feb 10:15:00 as the
      // earliest start, and the current end as the latest.
      maxDate.add(Calendar.MONTH, -3);
            maxDate.set(Calendar.SECOND, 0);
      showDatePicker(startCalendar, maxDate, endCalendar, this::onStartDatePicked);
    } else if (v.getId() == binding.tabLabelTwo.getId()) {
      // The end can be picked from the current start up to the moment the picker opens.
      showDatePicker(endCalendar, startCalendar, Calendar.getInstance(), this::onEndDatePicked);
    } else if (v.getId() == binding.leftContainer.getId()) {
        showTypePopup();
    } else if (v.getId() == binding.tag4.getId()) {
      showTypePopup();
    } else if (v.getId() == binding.titleText.getId()) {
      // Only when the box is empty. When it holds text, the focus listener already keeps it shown
      // in place of the title.
      if (TextUtils.isEmpty(binding.searchInput.getText())) {
        ViewAnimator.setVisibleOrGone(binding.titleText, false);
        ViewAnimator.setVisibleOrGone(binding.searchInput, true);
        binding.searchInput.requestFocus();
        binding.searchInput.performClick();
        BrowserLauncher.showKeyboard(this, binding.searchInput);
      }
    }
  }

  /**
   * The binding must exist before any listener is set. The presenter is created before setupTabs
   * so later refreshes can read its lottery id.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = MainTabsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    tabTitles = getResources().getStringArray(R.array.general_report_tab_title);
    types = getResources().getStringArray(R.array.general_report_order_types);
    //初始化
    binding.backButton.setOnClickListener(this);
    binding.tag3.setOnClickListener(this);
    binding.tabLabelFive.setOnClickListener(this);
    binding.tabLabelTwo.setOnClickListener(this);
    binding.leftContainer.setOnClickListener(this);
    binding.tag4.setOnClickListener(this);
    binding.titleText.setOnClickListener(this);
    presenter = new CurrentLotteryHolder(this, this);
    presenter.onCreate(savedInstanceState);

    binding.searchInput.clearFocus();

    //初始化时间
    initTimeRange();
    //搜索框状态监听
    setupSearchListeners();
    //tab 值设置
    setupTabs();
  }

  /**
   * Forwards teardown to the lottery presenter; the null check covers a presenter that was never
   * created.
   */
  @Override
  public void onDestroy() {
    if (presenter != null){
      presenter.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    presenter.onStop();
    super.onPause();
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

  /**
   * Reads the live fragments list and tabTitles, so setupTabs must fill both before setting this
   * adapter. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the
   * resumed state.
   */
  private class ReportPagerAdapter extends FragmentPagerAdapter {
    public ReportPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }

  }
}
