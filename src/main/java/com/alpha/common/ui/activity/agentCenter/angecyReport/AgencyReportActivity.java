/*
 * Shows an agent report screen. The user picks a time range, a report type and an optional search
 * term, and the presenter returns summary items to show in tabbed pages. Each change to the range,
 * the type or the search term goes through presenter.search with the start and end calendars
 * formatted to the second. The first setData call builds one ReportFragment per tab title. Later
 * calls push new items into those same fragments. Custom tab views live in tabViews, in
 * tab-position order, and the tab listener restyles them by that index.
 */
package com.alpha.common.ui.activity.agentCenter.angecyReport;

import helper.TextShareHelper;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.StringSpinnerAdapter2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.agent.SummaryItem;
import com.google.android.material.tabs.TabLayout;

import app.commonbinding.TabbedPageBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import balance.ReportFragment;

import report.ReportView;
import report.ReportPresenterImpl;

import app.util.ToastUtils;

import app.adapter.AgentListAdapter;
import option.OptionPicker;
import option.OptionItem;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.util.DateUtils;
import report.ReportPresenter;

public class AgencyReportActivity extends ThemeActivity implements ReportView, View.OnClickListener {

  /**
   * View binding for the tabbed page layout. It is inflated in onCreate, and every other method
   * reads views through it.
   */
  private TabbedPageBinding binding;
  /**
   * The tab fragments, in tab order. This same list object is handed to TabPagerAdapter, so
   * changes to it show through the pager.
   */
  private final ArrayList<Fragment> fragments = new ArrayList<>();
  private String[] tabTitles;
  /**
   * Custom tab views, indexed like the tabs, so the tab listener can restyle the view at a
   * selected position.
   */
  private final ArrayList<View> tabViews = new ArrayList<>();
  private ReportPresenter presenter;
  /**
   * Start of the query range. Its seconds are set to 0 by normalizeSeconds and showDatePicker.
   */
  private Calendar calendar1;
  /**
   * End of the query range. normalizeSeconds and onEndDateSelected set its seconds to 59, so the
   * range covers the whole last minute.
   */
  private Calendar calendar2;
  private AgentListAdapter tabAdapter;
  private StringSpinnerAdapter2 adapter;
  /**
   * Labels for the report-type spinner, loaded from a resource array. Position 0 maps to type "1"
   * and any other position maps to type "2".
   */
  private String[] strings;

  /**
   * Sends the whole new list to every fragment, numbering them from 1 in list order. With three
   * fragments, they get types 1, 2 and 3. Each fragment does its own filtering by type.
   */
  private void onSetValue(List<SummaryItem> items) {
    int type = 1;
    Iterator iterator = this.fragments.iterator();

    while(iterator.hasNext()) {
      ((ReportFragment)((Fragment)iterator.next())).updateData(type, items);
      ++type;
    }

  }

  /**
   * Sets the default range to today: start of today to now. The labels show only the minute, for
   * example 00:00 and 14:27, while the query uses 00:00:00 and 14:27:59 after normalizeSeconds.
   */
  private void initDateRange() {
    this.binding.subtitleLabel.setText(R.string.rangeToday);
    this.calendar1 = DateUtils.todayStart();
    this.calendar2 = Calendar.getInstance();
    this.normalizeSeconds();
    this.binding.countLabel.setText(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm"));
    this.binding.titleLabel.setText(DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm"));
  }

  private void setupSearchInput() {
    // Returning true from the listener consumes the search key, so the editor does not apply its
    // default action as well.
    this.binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
      return this.onSearchAction(view, actionId, event);
    });
    this.binding.searchInput.setOnFocusChangeListener((view, hasFocus) -> {
      this.onSearchFocusChanged(view, hasFocus);
    });
  }

  /**
   * Builds a drop-down of six preset ranges under the range label. The option ids 1 to 6 must
   * match the switch cases in onRangeSelected. If an id is added here without a case there,
   * selecting it does nothing.
   */
  private void showRangePicker() {
    OptionPicker picker = new OptionPicker(this);
    picker.setWidth(-1);
    picker.setBackground(R.drawable.bg_range_popup);
    picker.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
    picker.setOnItemSelectedListener((parent, view, position, id, item) -> {
      this.onRangeSelected(parent, view, position, id, item);
    });
    ArrayList options = new ArrayList();
    options.add(new OptionItem(1, this.getString(R.string.rangeToday)));
    options.add(new OptionItem(2, this.getString(R.string.rangeYesterday)));
    options.add(new OptionItem(3, this.getString(R.string.rangeThisWeek)));
    options.add(new OptionItem(4, this.getString(R.string.rangeLastWeek)));
    options.add(new OptionItem(5, this.getString(R.string.rangeThisMonth)));
    options.add(new OptionItem(6, this.getString(R.string.rangeLastMonth)));
    picker.setItems(options);
    // The drop-down is set not to be cancelable, so the user must pick an option to close it.
    picker.setCancelable(false);
    picker.showAsDropDown(this.binding.subtitleLabel);
  }

  @SuppressLint("InflateParams")
  private void setupTabs(List<SummaryItem> items) {
    // Keeps one page on each side alive while paging.
    this.binding.viewPager.setOffscreenPageLimit(1);
    this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
    // Clears both lists so that, if the tabs are rebuilt, fragment and tab-view indices start
    // again from 0.
    this.fragments.clear();
    this.tabViews.clear();
    int index = 0;

    // Tabs after the second one keep the last filtered list
    ArrayList filtered;
    Bundle bundle;
    for(filtered = null; index < this.tabTitles.length; ++index) {
      TabLayout tabLayout = this.binding.tabLayout;
      TabLayout layout = this.binding.tabLayout;
      // The tab is added with plain text first. Its custom view is attached in the second loop,
      // after the adapter is set.
      tabLayout.addTab(layout.newTab().setText(this.tabTitles[index]));
      ReportFragment fragment = new ReportFragment();
      bundle = new Bundle();
      if (index == 0) {
        filtered = new ArrayList();
        for (SummaryItem item : items) {
          if ("1".equals(item.getType())) {
            filtered.add(item);
          }
        }
      } else if (index == 1) {
        filtered = new ArrayList();
        for (SummaryItem item : items) {
          if ("2".equals(item.getType())) {
            filtered.add(item);
          }
        }
      }

      // The fragment gets its starting list through arguments under "data", plus its 1-based type
      // under "type".
      bundle.putParcelableArrayList("data", filtered);
      bundle.putInt("type", index + 1);
      fragment.setArguments(bundle);
      this.fragments.add(fragment);
    }

    // Setting the adapter after setupWithViewPager lets the TabLayout rebuild its tabs from the
    // adapter's pages. The custom views are therefore attached only after this call.
    this.binding.viewPager.setAdapter(new TabPagerAdapter(this.fragments, this.getSupportFragmentManager()));
    int tabCount = this.binding.tabLayout.getTabCount();

    for(int position = 0; position < tabCount; ++position) {
      TabLayout.Tab tab = this.binding.tabLayout.getTabAt(position);
      View tabView = this.getLayoutInflater().inflate(R.layout.item_report_tab, null, false);
      TextView title = (TextView)tabView.findViewById(R.id.tabTitle);
      title.setText(this.tabTitles[position]);
      // The first tab starts out looking selected, using the left-hand drawable and the theme
      // color. Every other tab starts out unselected, using the right-hand drawable and gray text.
      if (position == 0) {
        title.setTextColor(TextShareHelper.getThemeColor(this));
        tabView.setBackgroundResource(R.drawable.tab_left_selected);
      } else {
        title.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        tabView.setBackgroundResource(R.drawable.tab_right_normal);
      }

      this.tabViews.add(tabView);
      // getTabAt can return null, so the view is still kept in tabViews to preserve index
      // alignment, but it is not attached.
      if (tab != null) {
        tab.setCustomView(tabView);
      }
    }

  }

  /**
   * Presenter callback with fresh results. It refreshes the list adapter when it exists. It then
   * either updates the existing fragments or, on the first result, builds the tabs.
   */
  @Override
  public void setData(List<SummaryItem> items) {
    if (this.tabAdapter != null) {
      this.tabAdapter.replaceItems(items);
      this.tabAdapter.notifyDataSetChanged();
    }

    // Having fragments is what marks the tabs as built. Each later result updates them in place
    // instead of creating new ones.
    if (this.fragments.size() > 0) {
      this.onSetValue(items);
    } else {
      this.setupTabs(items);
    }

  }

  /**
   * Wires the report-type spinner. Each selection records the highlighted position, shows its
   * label, sets the presenter type and runs a new search with the current range and search text.
   */
  public void setupSpinner() {
    List<String> list = Arrays.asList(this.strings);

    adapter = new StringSpinnerAdapter2(this, android.R.layout.simple_spinner_item, list);
    adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
    binding.spinner.setAdapter(adapter);
    binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();

        // The guard skips positions beyond the adapter's items, so an empty or shorter list does
        // not throw.
        if (adapter.getItems() != null && adapter.getItems().size() > position) {
          binding.hintLabel.setText((CharSequence) adapter.getItems().get(position));
          if (position == 0)
            presenter.setType("1");
          else presenter.setType("2");
          presenter.search(DateUtils.format(
                  calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"),
                  DateUtils.format(calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"),
                  binding.searchInput.getText().toString());
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    // The starting selection depends on the app name. It picks the second type when the name
    // contains the given marker, and the first type otherwise. Changing the selection fires the
    // listener, which runs a search.
    if (this.getString(R.string.app_name).contains("demo0001"))
      this.binding.spinner.setSelection(1);
    else this.binding.spinner.setSelection(0);
  }

  /**
   * Order matters here. The presenter and both calendars must exist before setupSpinner, because
   * the spinner's selection handler uses them to search. The search field is filled from the
   * intent first, so that search includes the passed value.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = TabbedPageBinding.inflate(this.getLayoutInflater());
    this.setContentView(this.binding.getRoot());
    this.tabTitles = this.getResources().getStringArray(R.array.reportTabs);
    this.strings = this.getResources().getStringArray(R.array.reportTypes);
    this.binding.backButton.setOnClickListener(this);
    this.binding.statusLabel.setOnClickListener(this);

    this.binding.countLabel.setOnClickListener(this);
    this.binding.titleLabel.setOnClickListener(this);
    this.binding.subtitleLabel.setOnClickListener(this);
    this.binding.titleText.setOnClickListener(this);

    this.presenter = new ReportPresenterImpl(this, this);
    this.presenter.onCreate(savedInstanceState);
    String value = this.getIntent().getStringExtra("value");
    // A "value" extra is optional. When it is missing or empty, the field stays as it is.
    if (!TextUtils.isEmpty(value)) {
      this.binding.searchInput.setText(value);
    }

    this.binding.searchInput.clearFocus();

    this.initDateRange();
    this.setupSearchInput();
    this.setupSpinner();
    this.initView();
  }

  /**
   * Creates the summary list adapter, so setData can fill it. It also adds listeners that restyle
   * the custom tab views when the selection changes.
   */
  private void initView() {
    this.tabAdapter = new AgentListAdapter();
    binding.recyclerView.setAdapter(this.tabAdapter);

    this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        View container;
        TextView title;
        // The size check skips positions whose custom view is not built yet, for example when tabs
        // are selected before setupTabs runs.
        if (AgencyReportActivity.this.tabViews.size() > position) {
          container = AgencyReportActivity.this.tabViews.get(position).findViewById(R.id.tabContainer);
          title = (TextView)container.findViewById(R.id.tabTitle);
          title.setTextColor(TextShareHelper.getThemeColor(AgencyReportActivity.this));
          // Position 0 uses the left-hand drawable and every other tab uses the right-hand one,
          // matching the starting styles from setupTabs.
          if (position == 0) {
            container.setBackgroundResource(R.drawable.tab_left_selected);
          } else {
            container.setBackgroundResource(R.drawable.tab_right_selected);
          }
        }

      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        View container;
        TextView title;
        if (AgencyReportActivity.this.tabViews.size() > position) {
          container = AgencyReportActivity.this.tabViews.get(position).findViewById(R.id.tabContainer);
          title = (TextView)container.findViewById(R.id.tabTitle);
          // Unselected tabs return to gray text, with the normal drawable for their side.
          title.setTextColor(ContextCompat.getColor(AgencyReportActivity.this, R.color.text_gray));
          if (position == 0) {
            container.setBackgroundResource(R.drawable.tab_left_normal);
          } else {
            container.setBackgroundResource(R.drawable.tab_right_normal);
          }
        }

      }
    });
    this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Switch the page once the tab layout has handled the current event
        AgencyReportActivity.this.binding.tabLayout.post(() -> setPage(position));
      }

      // Moves the pager to the given page with a smooth scroll.
      private void setPage(int position) {
        AgencyReportActivity.this.binding.viewPager.setCurrentItem(position, true);
      }
    });
  }

  /**
   * The presenter is told about pause, stop and destroy before the superclass, and about start and
   * resume after it. Its lifecycle therefore nests inside the activity's.
   */
  @Override
  public void onDestroy() {
    this.presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    this.presenter.onPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    this.presenter.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    this.presenter.onStart();
  }

  @Override
  public void onStop() {
    this.presenter.onStop();
    super.onStop();
  }

  /**
   * Routes clicks from the back button, the search trigger, both date labels, the range label and
   * the title. Each branch acts only on its own view's id.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == this.binding.backButton.getId()) {
      this.finish();
    } else {
      Calendar calendar;
      if (view.getId() == this.binding.statusLabel.getId()) {
        this.search();
      } else if (view.getId() == this.binding.countLabel.getId()) {
        // The start picker spans from three months ago (seconds cleared) up to the current end
        // time. A start later than the end cannot be scrolled to.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.SECOND, 0);
        this.showDatePicker(this.calendar1, calendar, this.calendar2, (date, pickedView) -> {
          this.onStartDateSelected(date, pickedView);
        });
      } else if (view.getId() == this.binding.titleLabel.getId()) {
        // The end picker spans from the current start up to now.
        calendar = Calendar.getInstance();
        this.showDatePicker(this.calendar2, this.calendar1, calendar, (date, pickedView) -> {
          this.onEndDateSelected(date, pickedView);
        });
      } else if (view.getId() == this.binding.subtitleLabel.getId()) {
        this.showRangePicker();
      } else if (view.getId() == this.binding.titleText.getId() && TextUtils.isEmpty(this.binding.searchInput.getText())) {
        ViewAnimator.setVisible(this.binding.titleText, false);
        ViewAnimator.setVisible(this.binding.searchInput, true);
        this.binding.searchInput.requestFocus();
        this.binding.searchInput.performClick();
        TextShareHelper.showKeyboard(this, this.binding.searchInput);
      }
    }

  }

  /**
   * Only the keyboard's search action runs a search and is consumed. Other actions fall through to
   * the default handling.
   */
  private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      this.search();
      return true;
    } else {
      return false;
    }
  }

  /**
   * The search field stays visible while it has focus or holds text. Only when it loses focus with
   * no text does the title take its place again.
   */
  private void onSearchFocusChanged(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewAnimator.setVisible(this.binding.searchInput, true);
      ViewAnimator.setVisible(this.binding.titleText, false);
    } else if (!TextUtils.isEmpty(this.binding.searchInput.getText())) {
      ViewAnimator.setVisible(this.binding.searchInput, true);
      ViewAnimator.setVisible(this.binding.titleText, false);
    } else {
      ViewAnimator.setVisible(this.binding.searchInput, false);
      ViewAnimator.setVisible(this.binding.titleText, true);
    }

  }

  /**
   * Applies a preset range. For each case it sets the range label, replaces both calendars with
   * that preset's start and end, and shows them to the minute. normalizeSeconds runs after the
   * labels are set, which is fine because the labels omit seconds. It then searches with the
   * current search text.
   */
  private void onRangeSelected(AdapterView parent, View view, int position, long id, OptionItem item) {
    switch(item.id) {
    case 1:
      this.binding.subtitleLabel.setText(R.string.rangeToday);
      this.calendar1 = DateUtils.todayStart();
      this.binding.countLabel.setText(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm"));
      this.calendar2 = Calendar.getInstance();
      this.binding.titleLabel.setText(DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm"));
      this.normalizeSeconds();
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
      break;
    case 2:
      this.binding.subtitleLabel.setText(R.string.rangeYesterday);
      this.calendar1 = DateUtils.yesterdayStart();
      this.binding.countLabel.setText(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm"));
      this.calendar2 = DateUtils.yesterdayEnd();
      this.binding.titleLabel.setText(DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm"));
      this.normalizeSeconds();
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
      break;
    case 3:
      this.binding.subtitleLabel.setText(R.string.rangeThisWeek);
      this.calendar1 = DateUtils.weekStart();
      this.binding.countLabel.setText(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm"));
      this.calendar2 = Calendar.getInstance();
      this.binding.titleLabel.setText(DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm"));
      this.normalizeSeconds();
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
      break;
    case 4:
      this.binding.subtitleLabel.setText(R.string.rangeLastWeek);
      this.calendar1 = DateUtils.lastWeekStart();
      this.binding.countLabel.setText(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm"));
      this.calendar2 = DateUtils.lastWeekEnd();
      this.binding.titleLabel.setText(DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm"));
      this.normalizeSeconds();
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
      break;
    case 5:
      this.binding.subtitleLabel.setText(R.string.rangeThisMonth);
      this.calendar1 = DateUtils.monthStart();
      this.binding.countLabel.setText(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm"));
      this.calendar2 = Calendar.getInstance();
      this.binding.titleLabel.setText(DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm"));
      this.normalizeSeconds();
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
      break;
    case 6:
      this.binding.subtitleLabel.setText(R.string.rangeLastMonth);
      this.calendar1 = DateUtils.lastMonthStart();
      this.binding.countLabel.setText(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm"));
      this.calendar2 = DateUtils.lastMonthEnd();
      this.binding.titleLabel.setText(DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm"));
      this.normalizeSeconds();
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
    }

  }

  /**
   * Rejects a start later than the end and shows a toast. An equal time is accepted. The calendar
   * object itself is updated with setTime, so other references to it see the new value.
   */
  private void onStartDateSelected(Date date, View view) {
    if (date.getTime() > this.calendar2.getTimeInMillis()) {
      ToastUtils.show(R.string.startAfterEndError, this);
    } else {
      this.calendar1.setTime(date);
      this.binding.countLabel.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
    }

  }

  /**
   * Rejects an end earlier than the start. The accepted end gets second 59, so a pick of 18:30
   * searches up to 18:30:59.
   */
  private void onEndDateSelected(Date date, View view) {
    if (date.getTime() < this.calendar1.getTimeInMillis()) {
      ToastUtils.show(R.string.endBeforeStartError, this);
    } else {
      this.calendar2.setTime(date);
      this.calendar2.set(Calendar.SECOND, 59);
      this.binding.titleLabel.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
      this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
    }

  }

  /**
   * Hides the keyboard before searching with the current range and text. The IME search action and
   * the status-label click both come here.
   */
  private void search() {
    TextShareHelper.hideKeyboard(this, this.binding.searchInput);
    this.presenter.search(DateUtils.format(this.calendar1.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(this.calendar2.getTime(), "yyyy-MM-dd HH:mm:ss"), this.binding.searchInput.getText().toString());
  }

  /**
   * Pins the start to :00 and the end to :59. A range shown as 09:15 to 17:40 then queries
   * 09:15:00 to 17:40:59.
   */
  private void normalizeSeconds() {
    this.calendar1.set(Calendar.SECOND, 0);
    this.calendar2.set(Calendar.SECOND, 59);
  }

  /**
   * Shows a wheel time picker that starts at selected and is limited to start through end. Seconds
   * are hidden, with only year to minute shown. The passed calendar has its seconds set to 0 when
   * the picker opens, even if the user then cancels.
   */
  private void showDatePicker(Calendar selected, Calendar start, Calendar end, OnTimeSelectListener listener) {
    selected.set(Calendar.SECOND, 0);
    (new TimePickerBuilder(this, listener)).setType(new boolean[]{true, true, true, true, true, false}).setContentTextSize(16).setCancelText(this.getString(R.string.cancel)).setSubmitText(this.getString(R.string.confirm)).setTitleText("").setOutSideCancelable(true).isCyclic(false).setTitleBgColor(ContextCompat.getColor(this, R.color.pickerTitleBackground)).setSubmitColor(ContextCompat.getColor(this, R.color.accent)).setCancelColor(ContextCompat.getColor(this, R.color.text_dark)).setTextColorCenter(ContextCompat.getColor(this, R.color.text_gray)).setTextColorOut(ContextCompat.getColor(this, R.color.text_gray)).setDate(selected).setRangDate(start, end).setLabel(this.getString(R.string.unit_year), this.getString(R.string.unit_month), this.getString(R.string.unit_day), this.getString(R.string.unit_hour), this.getString(R.string.unit_minute), this.getString(R.string.unit_second)).isCenterLabel(true).isDialog(false).build().show();
  }

  /**
   * Serves the activity's fragment list as pager pages. With
   * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state, and
   * neighbors stay started.
   */
  private static class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    TabPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt fragment at that index. No new fragment is created here.
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      // Page count follows the shared fragment list, which has one page per tab title after
      // setupTabs.
      return fragments.size();
    }

  }
}
