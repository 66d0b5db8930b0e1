/*
 * Shows an agent report as one list page per tab, all filtered by a shared begin/end time range,
 * the current lottery id from the presenter and the search text. The range can be set with two
 * date pickers or a bottom popup of six presets. Each change reloads only the visible page and
 * clears the loadedPages map, so other tabs reload lazily when they are next selected. The
 * presenter is created in onCreate and receives every lifecycle call the activity gets after that.
 */
package com.alpha.common.ui.activity.agentCenter.agentNextLevelReportDF;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlus;

import model.OptionItem;

import com.alpha.book.R;

import com.orhanobut.dialogplus.ViewHolder;

import adapter.ReportTypeAdapter;

import app.util.DateUtils;
import app.util.ToastUtils;

import app.ui.ThemeActivity;

import app.commonbinding.MarqueeTabPagerBinding;

import app.lottery.CurrentLotterySource;
import app.lottery.CurrentLotteryHolder;
import app.lottery.LotteryListener;

import app.model.TabItem;

import report.ReportListFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AgentNextLevelReportActivityDF extends ThemeActivity implements LotteryListener, View.OnClickListener, ReportTypeAdapter.OnTypeSelectListener {
    private MarqueeTabPagerBinding viewBinding;
    private DialogPlus popupWindow;
    private ReportTypeAdapter typeAdapter;
    /**
     * Rebuilt each time the preset popup opens; holds the six preset options with their numeric
     * type codes.
     */
    private ArrayList<OptionItem> typeItems;
    private CurrentLotterySource presenter;

    /**
     * Shared filter range for every page; the preset popup replaces these objects, while the date
     * pickers edit them in place.
     */
    private Calendar beginTime, endTime;
    private boolean dialogOpen = false;
    private boolean pendingRefresh = false;

    private DialogPlus dialog;
    private final ArrayList<ReportListFragment> pageFragments = new ArrayList<>();
    /**
     * Keyed by tab index; a present entry means that page already holds data for the current
     * filters, so loadPageData skips it.
     */
    private final Map<Integer, Boolean> loadedPages = new HashMap<>();
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private String[] tabTitles, reportTypes;

    /**
     * True between showing the preset popup and its dismissal.
     */
    private boolean popupShowing = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and set before any viewBinding field is used below.
        viewBinding = MarqueeTabPagerBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        tabTitles = getResources().getStringArray(R.array.report_tab_titles);
        // Parallel to tabTitles: tab i loads report type reportTypes[i], so this array needs at
        // least as many entries as there are titles.
        reportTypes = getResources().getStringArray(R.array.report_tab_types);

        viewBinding.backButton.setOnClickListener(this);
        viewBinding.tabThree.setOnClickListener(this);
        viewBinding.tabFive.setOnClickListener(this);
        viewBinding.tabTwo.setOnClickListener(this);
        viewBinding.leftLayout.setOnClickListener(this);
        viewBinding.tabFour.setOnClickListener(this);
        viewBinding.marqueeText.setOnClickListener(this);

        // The presenter must exist before setupTabPager and the reload paths, which read its
        // current lottery id.
        presenter = new CurrentLotteryHolder(this, this);
        presenter.onCreate(savedInstanceState);
        viewBinding.searchField.clearFocus();

        // Order matters: setupTabPager formats beginTime and endTime into each fragment's
        // arguments, so the range must be set first.
        initTimeRange();
        bindEditorListeners();
        setupTabPager();
    }

    /**
     * Starts with the Today preset: from the start of today up to now, with seconds fixed to 0 on
     * the begin side and 59 on the end side.
     */
    private void initTimeRange() {
        viewBinding.tabFour.setText(R.string.today);
        beginTime = DateUtils.getTodayStart();
        endTime = Calendar.getInstance();
        resetSeconds();
        viewBinding.tabFive.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
        viewBinding.tabTwo.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
    }

    private void bindEditorListeners() {
        viewBinding.searchField.setOnEditorActionListener(this::onSearchAction);
        viewBinding.searchField.setOnFocusChangeListener(this::onSearchFocusChange);

    }

    /**
     * Creates one fragment per title and puts the current range and its type into its arguments,
     * so each page first loads from those. Every index is marked as loaded here, so tab switches
     * do not reload again until refreshCurrentPage clears the map.
     */
    private void setupTabPager() {
        pageFragments.clear();
        tabEntities.clear();
        loadedPages.clear();

        for (int i = 0; i < tabTitles.length; i++) {
            loadedPages.put(i, Boolean.TRUE);
            tabEntities.add(new TabItem(tabTitles[i], R.drawable.tab_icon_selected, R.drawable.tab_icon_unselected));
            ReportListFragment pageFragment = new ReportListFragment();
            Bundle pageArgs = new Bundle();
            pageArgs.putString("type", reportTypes[i]);
            pageArgs.putString("begin", DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
            pageArgs.putString("end", DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
            pageFragment.setArguments(pageArgs);
            pageFragments.add(pageFragment);
        }

        ReportPagerAdapter pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so with five tabs or fewer
        // no page is destroyed while swiping.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.tabLayout.setTabData(tabEntities);

        // Tab clicks and swipes each update the other control. Both paths call loadPageData, which
        // ignores a page already marked as loaded.
        viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewBinding.viewPager.setCurrentItem(position);
                loadPageData(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewBinding.viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewBinding.tabLayout.setCurrentTab(position);
                loadPageData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Only the IME search action starts a search; returning true consumes it so the keyboard does
     * not also run its default action.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        // Indicate that this action has not been handled.
        return false;
    }

    /**
     * Focus shows the input and hides the marquee title. On focus loss the field stays visible if
     * it still holds text, so the active query remains on screen.
     */
    private void onSearchFocusChange(View view, boolean focused) {
        if (focused) {
            ViewAnimator.setVisibleOrGone(viewBinding.searchField, true);
            ViewAnimator.setVisibleOrGone(viewBinding.marqueeText, false);
            return;
        }
        // If the field is empty, restore the default title; otherwise keep the input view active.
        if (TextUtils.isEmpty(viewBinding.searchField.getText())) {
            ViewAnimator.setVisibleOrGone(viewBinding.searchField, false);
            ViewAnimator.setVisibleOrGone(viewBinding.marqueeText, true);
            return;
        }
        ViewAnimator.setVisibleOrGone(viewBinding.searchField, true);
        ViewAnimator.setVisibleOrGone(viewBinding.marqueeText, false);
    }

    /**
     * The picker already limits the choice to at most endTime. This check stops a later date from
     * being taken if the picker reports one anyway.
     */
    private void onBeginDatePicked(Date selectedDate, View anchorView) {
        if (selectedDate.getTime() > endTime.getTimeInMillis()) {
            // Start time must not be later than the end time.
            ToastUtils.show(R.string.begin_after_end_hint, this);
            return;
        }
        beginTime.setTime(selectedDate);
        viewBinding.tabFive.setText(DateUtils.format(selectedDate, "yyyy-MM-dd HH:mm"));
        refreshCurrentPage();
    }

    /**
     * For example, a picked time of 12:30 becomes 12:30:59, so the whole end minute is included in
     * the query.
     */
    private void onEndDatePicked(Date selectedDate, View anchorView) {
        if (selectedDate.getTime() < beginTime.getTimeInMillis()) {
            // End time must not be earlier than the start time.
            ToastUtils.show(R.string.end_before_begin_hint, this);
            return;
        }
        endTime.setTime(selectedDate);
        endTime.set(Calendar.SECOND, 59);
        viewBinding.tabTwo.setText(DateUtils.format(selectedDate, "yyyy-MM-dd HH:mm"));
        refreshCurrentPage();
    }

    /**
     * Clears the popup references so onTypeSelected and onPopupItemClick only run while a popup is
     * live.
     */
    private void onPopupDismiss(DialogPlus popup) {
        popupShowing = false;
        typeAdapter = null;
        popupWindow = null;
    }

    /**
     * The popup is not cancelable, so the close view and a preset choice are the only ways to
     * dismiss it.
     */
    private void onPopupItemClick(DialogPlus popup, View clickedView) {
        int id = clickedView.getId();
        if (id == R.id.close) {
            popupWindow.dismiss();
        }
    }

    /**
     * Any filter change invalidates every page: the map is cleared, then only the visible tab
     * reloads and is marked. For example, with tab 2 visible, tabs 0, 1, 3 and 4 reload when they
     * are next selected.
     */
    private void refreshCurrentPage() {
        loadedPages.clear();
        if (pageFragments.get(viewBinding.tabLayout.getCurrentTab()) == null) {
            return;
        }
        loadedPages.put(viewBinding.tabLayout.getCurrentTab(), true);
        pageFragments.get(viewBinding.tabLayout.getCurrentTab()).reload(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), presenter.getCurrentLotteryId(), viewBinding.searchField.getText().toString());
    }

    /**
     * Hides the keyboard first, then reloads the visible page with the text now in the search
     * field.
     */
    private void doSearch() {
        BrowserLauncher.hideKeyboard(this, viewBinding.searchField);
        refreshCurrentPage();
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Begin is rounded down to second 0 and end up to second 59, so both minutes are fully covered
     * at the precision the labels show.
     */
    private void resetSeconds() {
        beginTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 59);
    }

    /**
     * Writes into the Calendar it is given: its seconds are set to 0 at once, even if the user
     * cancels. The picker shows year through minute and hides seconds.
     */
    private void showDatePicker(Calendar selected, Calendar minDate, Calendar maxDate, OnTimeSelectListener callback) {
        selected.set(Calendar.SECOND, 0);
        new TimePickerBuilder(this, callback)
            .setType(new boolean[]{true, true, true, true, true, false})
            .setContentTextSize(16)
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.confirm))
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleBgColor(ContextCompat.getColor(this, R.color.picker_background))
            .setSubmitColor(ContextCompat.getColor(this, R.color.picker_submit))
            .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_text))
            .setDividerColor(ContextCompat.getColor(this, R.color.picker_text))
            .setDate(selected)
            .setRangDate(minDate, maxDate)
            .setLabel(getString(R.string.label_year), getString(R.string.label_month), getString(R.string.label_day), getString(R.string.label_hour), getString(R.string.label_minute), getString(R.string.label_second))
            .isCenterLabel(true)
            .isDialog(false)
            .build()
            .show();
    }

    /**
     * Lazy loader for a tab switch: it does nothing if the page is already marked. Otherwise it
     * reloads the page with the current range, lottery id and search text, then marks it.
     */
    private void loadPageData(int position) {
        if (loadedPages.get(position) != null) {
            return;
        }
        if (pageFragments.get(position) == null) {
            return;
        }
        pageFragments.get(position).reload(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), presenter.getCurrentLotteryId(), viewBinding.searchField.getText().toString());
        loadedPages.put(position, true);
    }

    /**
     * Each case sets the preset label, replaces both Calendars, updates the two time labels,
     * normalises seconds and reloads. The labels show minutes only, so setting seconds after
     * formatting does not change them. Any other type code only dismisses the popup.
     */
    @Override
    public void onTypeSelected(int index) {
        // typeAdapter must be read before popupWindow.dismiss() at the end, because the dismiss
        // listener sets it to null.
        int type = typeAdapter.getItem(index).type;
        switch (type) {
            case 1:
                viewBinding.tabFour.setText(R.string.today);
                beginTime = DateUtils.getTodayStart();
                viewBinding.tabFive.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
                // For Today, Week and Month the end is the current moment; for Yesterday, Last
                // week and Last month it comes from DateUtils.
                endTime = Calendar.getInstance();
                viewBinding.tabTwo.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                resetSeconds();
                refreshCurrentPage();
                break;
            case 2:
                viewBinding.tabFour.setText(R.string.yesterday);
                beginTime = DateUtils.getYesterdayStart();
                viewBinding.tabFive.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.getYesterdayEnd();
                viewBinding.tabTwo.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                resetSeconds();
                refreshCurrentPage();
                break;
            case 3:
                viewBinding.tabFour.setText(R.string.this_week);
                beginTime = DateUtils.getWeekStart();
                viewBinding.tabFive.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                viewBinding.tabTwo.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                resetSeconds();
                refreshCurrentPage();
                break;
            case 4:
                viewBinding.tabFour.setText(R.string.last_week);
                beginTime = DateUtils.getLastWeekStart();
                viewBinding.tabFive.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.getLastWeekEnd();
                viewBinding.tabTwo.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                resetSeconds();
                refreshCurrentPage();
                break;
            case 5:
                viewBinding.tabFour.setText(R.string.this_month);
                beginTime = DateUtils.getMonthStart();
                viewBinding.tabFive.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                viewBinding.tabTwo.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                resetSeconds();
                refreshCurrentPage();
                break;
            case 6:
                viewBinding.tabFour.setText(R.string.last_month);
                beginTime = DateUtils.getLastMonthStart();
                viewBinding.tabFive.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.getLastMonthEnd();
                viewBinding.tabTwo.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                resetSeconds();
                refreshCurrentPage();
                break;
        }
        popupWindow.dismiss();
    }

    /**
     * Builds the preset list, wires this activity as the selection listener and shows it as a
     * bottom sheet. The activity is the listener for both selection and dismissal.
     */
    public void showTypePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_report_type, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setPadding(0, ViewAnimator.dpToPxRounded(0, this), 0, ViewAnimator.dpToPxRounded(0, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        typeAdapter = new ReportTypeAdapter();

        typeItems = new ArrayList<>();
        typeItems.add(new OptionItem(1, getString(R.string.today)));
        typeItems.add(new OptionItem(2, getString(R.string.yesterday)));
        typeItems.add(new OptionItem(3, getString(R.string.this_week)));
        typeItems.add(new OptionItem(4, getString(R.string.last_week)));
        typeItems.add(new OptionItem(5, getString(R.string.this_month)));
        typeItems.add(new OptionItem(6, getString(R.string.last_month)));

        typeAdapter.setOnTypeSelectListener(this);
        typeAdapter.setItems(typeItems);

        recyclerView.setAdapter(typeAdapter);

        ViewHolder contentAdapter = new ViewHolder(contentView);
        // setCancelable(false) stops outside taps from closing the sheet, so the close view or a
        // selection is needed to dismiss it.
        DialogPlus popup = DialogPlus.newDialog(this).setContentHolder(contentAdapter).setGravity(Gravity.BOTTOM).setCancelable(false).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setOnDismissListener(this::onPopupDismiss).setOnClickListener(this::onPopupItemClick).setExpanded(true).create();
        popupWindow = popup;
        if (popup != null) {
            popupShowing = true;
            popup.show();
        }
    }


    /**
     * If the dialogOpen flag is set and a dialog exists, back dismisses that dialog; otherwise the
     * activity finishes.
     */
    public void handleBack() {
        if (dialogOpen && dialog != null) {
            dialogOpen = false;
            dialog.dismiss();
            return;
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == viewBinding.backButton.getId()) {
            handleBack();
        } else if (v.getId() == viewBinding.tabThree.getId()) {
            doSearch();
        } else if (v.getId() == viewBinding.tabFive.getId()) {
            // The begin picker allows dates from three months ago up to the current end time.
            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.MONTH, -3);
            minDate.set(Calendar.SECOND, 0);
            showDatePicker(this.beginTime, minDate, this.endTime, this::onBeginDatePicked);
        } else if (v.getId() == viewBinding.tabTwo.getId()) {
            // The end picker allows dates from the current begin time up to now. showDatePicker
            // sets endTime's seconds to 0 at once; a confirmed choice sets them back to 59.
            showDatePicker(this.endTime, this.beginTime, Calendar.getInstance(), this::onEndDatePicked);
        } else if (v.getId() == viewBinding.leftLayout.getId()) {
            showTypePopup();
        } else if (v.getId() == viewBinding.tabFour.getId()) {
            showTypePopup();
        } else if (v.getId() == viewBinding.marqueeText.getId()) {
            // Only acts when the field is empty. With text present, the focus handler already
            // keeps the field shown in place of the marquee.
            if (TextUtils.isEmpty(viewBinding.searchField.getText())) {
                ViewAnimator.setVisibleOrGone(viewBinding.marqueeText, false);
                ViewAnimator.setVisibleOrGone(viewBinding.searchField, true);
                viewBinding.searchField.requestFocus();
                viewBinding.searchField.performClick();
                BrowserLauncher.showKeyboard(this,viewBinding.searchField);
            }
        }
    }

    @Override
    public void onPause() {
        // The presenter pauses or stops before the activity does, and starts or resumes after it.
        presenter.onPause();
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
        presenter.onStop();
        super.onStop();
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state;
     * pages kept offscreen stay started.
     */
    private class ReportPagerAdapter extends FragmentPagerAdapter {
        public ReportPagerAdapter(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return a fragment it restored, not the one made in
            // setupTabPager. Storing the returned instance keeps reload calls aimed at the
            // fragment that is actually attached.
            ReportListFragment fragment = (ReportListFragment) super.instantiateItem(container, position);
            pageFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
