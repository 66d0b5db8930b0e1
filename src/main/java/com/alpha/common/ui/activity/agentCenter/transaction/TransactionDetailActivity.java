/*
 * Shows a tabbed, swipeable set of BalanceDetailFragment pages, one per entry of a resource type
 * array, all filtered by one shared start/end time range and a search keyword. onCreate builds the
 * date range first and the pager after it, because each fragment's arguments carry that initial
 * range. The range changes through the period preset picker or the two date-time pickers. Each
 * change refreshes the visible fragment at once, and loadedFlags delays the other tabs until their
 * tab or page is selected. The tab strip and the ViewPager mirror each other's selection.
 */
package com.alpha.common.ui.activity.agentCenter.transaction;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import option.OptionItem;
import option.OptionPicker;

import com.alpha.book.R;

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

import app.commonbinding.SearchTabPageBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.balance.ui.BalanceDetailFragment;

import app.model.TabItem;

import app.util.DateUtils;
import app.util.ToastUtils;

/**
 * All clicks go through onClick, which matches the clicked view's id against the binding's views.
 */
public class TransactionDetailActivity extends ThemeActivity implements View.OnClickListener {
    private SearchTabPageBinding binding;
    /**
     * Tab display names and request values come from parallel resource arrays, and index i of each
     * describes tab i, so typeValues needs at least as many entries as typeNames.
     */
    private String[] typeNames;
    private String[] typeValues;
    /**
     * The filter range is shared by every tab, with start kept at second 0 and end at second 59,
     * so a range shown as 09:30 to 17:45 covers 09:30:00 through 17:45:59; each object is also
     * passed as a bound to the opposite date picker.
     */
    private Calendar startCalendar, endCalendar;
    private final ArrayList<BalanceDetailFragment> fragments = new ArrayList<>();
    /**
     * Maps a tab index to true once that tab's fragment has the current filter; a missing key
     * means the tab is stale.
     */
    private final Map<Integer, Boolean> loadedFlags = new HashMap<>();
    private final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchTabPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        typeNames = getResources().getStringArray(R.array.transaction_detail_tabs);
        typeValues = getResources().getStringArray(R.array.transaction_detail_tab_values);
        binding.backButton.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.startTime.setOnClickListener(this);
        binding.endTime.setOnClickListener(this);
        binding.periodSelect.setOnClickListener(this);
        binding.searchHint.setOnClickListener(this);
        // The title extra is optional, and without a non-empty value the layout's own title text
        // stays.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        ViewAnimator.setVisibleOrGone(binding.extraPanel, false);
        binding.searchInput.clearFocus();
        // This must run before initViewPager, which reads startCalendar and endCalendar to build
        // every fragment's arguments; in the reverse order those calendars would still be null.
        initDateViews();
        initSearchListeners();
        initViewPager();
    }

    private void initDateViews() {
        binding.periodSelect.setText(R.string.recent);
        // The default range ends now, and its start comes from DateUtils.recentStart.
        startCalendar = DateUtils.recentStart();
        endCalendar = Calendar.getInstance();
        // Seconds are set before the times are formatted here and later handed to the fragments.
        normalizeRange();
        binding.startTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.endTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
    }

    private void initSearchListeners() {
        binding.searchInput.setOnEditorActionListener((textView, actionId, event) -> onEditorSearch(textView, actionId, event));
        binding.searchInput.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
    }

    /**
     * Each option id (1 to 6) is the value matched by the switch in onPeriodSelected, so ids and
     * labels must stay in step with it; the popup is anchored to the period button.
     */
    private void showPeriodPicker() {
        OptionPicker picker = new OptionPicker(this);
        picker.setSelectedPosition(-1);
        picker.setBackgroundRes(R.drawable.popup_background);
        picker.setTextColor(ContextCompat.getColor(this, R.color.picker_primary));
        picker.setOnOptionSelectedListener((adapterView, view, position, id, option) -> onPeriodSelected(adapterView, view, position, id, option));
        List<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem(1, getString(R.string.recent)));
        options.add(new OptionItem(2, getString(R.string.yesterday)));
        options.add(new OptionItem(3, getString(R.string.this_week)));
        options.add(new OptionItem(4, getString(R.string.last_week)));
        options.add(new OptionItem(5, getString(R.string.this_month)));
        options.add(new OptionItem(6, getString(R.string.last_month)));
        picker.setOptions(options);
        picker.setCyclic(false);
        picker.show(binding.periodSelect);
    }

    /**
     * Clears and rebuilds tabs, fragments and flags, one of each per typeNames entry.
     */
    private void initViewPager() {
        fragments.clear();
        tabItems.clear();
        loadedFlags.clear();
        for (int i = 0; i < typeNames.length; i++) {
            // Every tab starts marked as loaded because its fragment already receives the initial
            // range through its arguments, so the first visit to a tab does not refetch.
            loadedFlags.put(i, true);
            tabItems.add(new TabItem(typeNames[i], R.drawable.tab_selected, R.drawable.tab_unselected));
            BalanceDetailFragment fragment = new BalanceDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", typeValues[i]);
            // Fragments get seconds precision here, while the screen shows only minutes.
            bundle.putString("begin", DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            bundle.putString("end", DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TransactionPagerAdapter adapter = new TransactionPagerAdapter(getSupportFragmentManager());
        // Up to four pages on each side of the current one stay alive, so with five or fewer tabs
        // no fragment is destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setTabData(tabItems);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager also fires onPageSelected, which calls loadFragment again; that
                // second call finds the flag already set and does nothing.
                binding.viewPager.setCurrentItem(position);
                loadFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the tab strip in step when the user swipes instead of tapping a tab.
                binding.tabLayout.setCurrentTab(position);
                loadFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only the keyboard's search action is consumed; returning false for any other action leaves
     * it to default handling.
     */
    private boolean onEditorSearch(TextView tv, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * The input stays visible while it has focus or holds text; only an unfocused, empty input is
     * swapped back for the hint.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimator.setVisibleOrGone(binding.searchInput, true);
            ViewAnimator.setVisibleOrGone(binding.searchHint, false);
        } else if (!TextUtils.isEmpty(binding.searchInput.getText())) {
            ViewAnimator.setVisibleOrGone(binding.searchInput, true);
            ViewAnimator.setVisibleOrGone(binding.searchHint, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.searchInput, false);
            ViewAnimator.setVisibleOrGone(binding.searchHint, true);
        }
    }

    /**
     * The switch uses the option's id, not its list position. Presets 1, 3 and 5 end at the
     * current time, while 2, 4 and 6 end at the helper's period end. The texts are set before
     * normalizeRange, which does no harm because the display drops seconds. An unknown id changes
     * nothing.
     */
    private void onPeriodSelected(AdapterView<?> adapterView, View view, int position, long id, OptionItem item) {
        switch (item.id) {
            case 1:
                binding.periodSelect.setText(R.string.recent);
                startCalendar = DateUtils.recentStart();
                binding.startTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = Calendar.getInstance();
                binding.endTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeRange();
                reloadCurrentFragment();
                break;
            case 2:
                binding.periodSelect.setText(R.string.yesterday);
                startCalendar = DateUtils.yesterdayStart();
                binding.startTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = DateUtils.yesterdayEnd();
                binding.endTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeRange();
                reloadCurrentFragment();
                break;
            case 3:
                binding.periodSelect.setText(R.string.this_week);
                startCalendar = DateUtils.thisWeekStart();
                binding.startTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = Calendar.getInstance();
                binding.endTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeRange();
                reloadCurrentFragment();
                break;
            case 4:
                binding.periodSelect.setText(R.string.last_week);
                startCalendar = DateUtils.lastWeekStart();
                binding.startTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = DateUtils.lastWeekEnd();
                binding.endTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeRange();
                reloadCurrentFragment();
                break;
            case 5:
                binding.periodSelect.setText(R.string.this_month);
                startCalendar = DateUtils.thisMonthStart();
                binding.startTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = Calendar.getInstance();
                binding.endTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeRange();
                reloadCurrentFragment();
                break;
            case 6:
                binding.periodSelect.setText(R.string.last_month);
                startCalendar = DateUtils.lastMonthStart();
                binding.startTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = DateUtils.lastMonthEnd();
                binding.endTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeRange();
                reloadCurrentFragment();
                break;
            default:
                break;
        }
    }

    /**
     * A start later than the current end gets a toast and leaves the range and fragments unchanged
     * (end 10:00 with start 10:05 is rejected); an equal time is accepted. startCalendar is
     * changed in place, so the end picker's minimum, which is the same object, follows it.
     */
    private void onBeginDateSet(Date date, View view) {
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.start_time_before_end, this);
            return;
        }
        startCalendar.setTime(date);
        binding.startTime.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        reloadCurrentFragment();
    }

    /**
     * An end earlier than the start is rejected the same way; an accepted end gets second 59 so
     * the whole chosen minute is included.
     */
    private void onEndDateSet(Date date, View view) {
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.start_time_after_end, this);
            return;
        }
        endCalendar.setTime(date);
        endCalendar.set(Calendar.SECOND, 59);
        // The picked date is shown, not endCalendar, and the minute format hides the forced
        // seconds either way.
        binding.endTime.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        reloadCurrentFragment();
    }

    // Other tabs are marked stale and reload when they are next selected
    private void reloadCurrentFragment() {
        loadedFlags.clear();
        // Only the visible tab is refetched and marked as loaded again. The keyword is sent along
        // with the range, so a date change also reapplies the current search text.
        BalanceDetailFragment fragment = fragments.get(binding.tabLayout.getCurrentTab());
        if (fragment != null) {
            loadedFlags.put(binding.tabLayout.getCurrentTab(), true);
            fragment.updateFilter(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), binding.searchInput.getText().toString());
        }
    }

    /**
     * Hides the keyboard, then applies the keyword and the current range to the visible tab only.
     */
    private void search() {
        BrowserLauncher.hideKeyboard(this, binding.searchInput);
        reloadCurrentFragment();
    }

    /**
     * Setting second 0 on the start and 59 on the end makes both ends inclusive at minute
     * granularity.
     */
    private void normalizeRange() {
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 59);
    }

    /**
     * Builds a picker from year down to minute, with the sixth flag hiding the seconds wheel,
     * preset to the given calendar and limited to minDate through maxDate. Zeroing the preset's
     * seconds changes the passed calendar itself, so opening the end picker sets endCalendar to
     * second 0; accepting an end sets 59 again.
     */
    private void showDatePicker(Calendar preset, Calendar minDate, Calendar maxDate, OnTimeSelectListener listener) {
        preset.set(Calendar.SECOND, 0);
        // Taps outside the picker do not dismiss it.
        new TimePickerBuilder(this, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setTitleText(getString(R.string.select_date))
                .setSubmitText(getString(R.string.confirm))
                .setLabel("", "", "", "", "", "")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setSubmitColor(R.color.picker_submit)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setBgColor(ContextCompat.getColor(this, R.color.picker_primary))
                .setTextColorOut(ContextCompat.getColor(this, R.color.picker_text))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_text))
                .setDate(preset)
                .setRangDate(minDate, maxDate)
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.min), getString(R.string.second))
                .isCenterLabel(true)
                .setDividerVisible(false)
                .build()
                .show();
    }

    // Loads a tab's data only if it has not been loaded for the current filter
    private void loadFragment(int index) {
        // A missing key, not a false value, marks a tab as stale; after reloadCurrentFragment
        // clears the map, every tab except the visible one is missing.
        if (loadedFlags.get(index) == null) {
            BalanceDetailFragment fragment = fragments.get(index);
            if (fragment != null) {
                fragment.updateFilter(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), binding.searchInput.getText().toString());
                loadedFlags.put(index, true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The branches below compare the clicked id with each bound view in turn.
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.searchButton.getId()) {
            search();
        } else if (view.getId() == binding.startTime.getId()) {
            // The start picker's range runs from three months before now up to the current end.
            // Opened on day D of month M, the earliest choice is day D of month M minus three.
            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.MONTH, -3);
            minDate.set(Calendar.SECOND, 0);
            showDatePicker(startCalendar, minDate, endCalendar, (date, view1) -> onBeginDateSet(date, view1));
        } else if (view.getId() == binding.endTime.getId()) {
            // The end picker's range runs from the current start up to now, so an end in the
            // future cannot be picked.
            showDatePicker(endCalendar, startCalendar, Calendar.getInstance(), (date, view1) -> onEndDateSet(date, view1));
        } else if (view.getId() == binding.periodSelect.getId()) {
            showPeriodPicker();
        } else if (view.getId() == binding.searchHint.getId()) {
            // The input is swapped in only when it is empty; with text in it, onSearchFocusChanged
            // has already left it visible.
            if (TextUtils.isEmpty(binding.searchInput.getText())) {
                ViewAnimator.setVisibleOrGone(binding.searchHint, false);
                ViewAnimator.setVisibleOrGone(binding.searchInput, true);
                binding.searchInput.requestFocus();
                binding.searchInput.performClick();
                BrowserLauncher.showKeyboard(this, binding.searchInput);
            }
        }
    }

    /**
     * Returns the activity's prebuilt fragments instead of creating new ones in getItem, so the
     * list and the pager share the same instances.
     */
    private class TransactionPagerAdapter extends FragmentPagerAdapter {
        public TransactionPagerAdapter(FragmentManager manager) {
            // Behavior flag 1 is FragmentPagerAdapter's resume-only-current-fragment mode: only
            // the selected page is resumed, and the other live pages stay at started.
            super(manager, 1);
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
            // Titles come from typeNames in the same order as the fragments list.
            return typeNames[position];
        }
    }
}
