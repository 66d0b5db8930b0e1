/*
 * Shows the user's betting records as a row of tabs, one list fragment per type code, filtered by
 * a begin and end time and optionally by one lottery. Tapping the lottery row asks the
 * LotteryPicker presenter for its list. The presenter calls back showPopup, the user picks an
 * entry, and dismissing the popup reloads the current tab. Every filter change reloads only the
 * visible tab and clears loadedTabs, so the other tabs refetch with the new filter through
 * lazyLoadTab when they are next selected. The tabs are built only when a login token is stored.
 */
package app.lottery.betting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.LotteryTabAdapter;
import app.base.PrefKeys;
import app.commonbinding.TabbedProfileBinding;
import app.dialog.SpaceItemDecoration;
import app.helper.ViewAnimator;
import app.model.TabItem;
import app.ui.BaseBindingFragment;
import app.util.DateUtils;
import app.util.Navigator;
import app.util.ToastUtils;

import com.alpha.book.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LotteryOrderFragment extends BaseBindingFragment<TabbedProfileBinding> implements PickerListener, View.OnClickListener {
    /**
     * Parallel arrays loaded from resources in initView: tab i shows titles[i] and queries
     * typeCodes[i], so typeCodes must be at least as long as titles.
     */
    protected String[] titles;
    protected String[] typeCodes;

    /**
     * Created in initView and released in onDestroyView; it supplies the lottery list, the
     * selected index and the lottery id sent with every load.
     */
    private LotteryPicker presenter;
    /**
     * Rebuilt each time showPopup runs, and null until the first non-empty lottery list has
     * arrived.
     */
    private com.orhanobut.dialogplus.DialogPlus filterPopup;

    /**
     * Mutable filter range. The time pickers write into these same Calendar objects, and they are
     * formatted into request strings whenever a tab loads.
     */
    private Calendar beginTime;
    private Calendar endTime;

    // set while the lottery filter popup is showing
    private boolean needsRefresh = false;
    /**
     * Set only when a lottery entry is tapped, so onFilterChanged can tell a selection from a
     * plain dismissal and reload only for the selection.
     */
    private boolean pendingReload = false;
    /**
     * Read from the "type" argument in onCreate; it only decides whether the back button is shown.
     */
    private boolean singleType;

    private final ArrayList<BettingListFragment> fragments = new ArrayList<>();
    // tabs already loaded with the current filter
    private final Map<Integer, Boolean> loadedTabs = new HashMap<>();
    private final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntries = new ArrayList<>();

    /**
     * Receives onConfirm from onSubmitClicked; when it is null, that path does nothing.
     */
    private Callback callback;

    /**
     * Rebuilds all tabs from titles and typeCodes. Each tab gets its filter through its arguments
     * when it is created, so every index is marked loaded up front and lazyLoadTab skips it until
     * a filter change clears the map. It must run after beginTime and endTime are set, as initView
     * does.
     */
    private void setupTabs() {
        fragments.clear();
        tabEntries.clear();
        loadedTabs.clear();
        for (int i = 0; i < titles.length; i++) {
            loadedTabs.put(i, true);
            tabEntries.add(new TabItem(titles[i], R.drawable.c5, R.drawable.d5));
            BettingListFragment fragment = new BettingListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", typeCodes[i]);
            bundle.putString("begin", DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
            bundle.putString("end", DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
            // Only the tab at index 1 gets the extra "status" flag.
            if (i == 1) {
                bundle.putBoolean("status", true);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // Keeps up to four pages on each side alive, so tab fragments and their loaded lists
        // survive switching.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setTabData(tabEntries);
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                // Tab taps and page swipes mirror each other, and both call lazyLoadTab; the
                // loadedTabs check stops the second call from fetching again.
                binding.viewPager.setCurrentItem(i);
                lazyLoadTab(i);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                binding.tabLayout.setCurrentTab(i);
                lazyLoadTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onBeginPicked(Date date, View v2) {
        // A begin later than the current end is rejected with a toast and nothing changes; equal
        // times are allowed. Example: with the end at 10:30:59, picking 10:31 is refused and
        // picking 10:30 is kept.
        if (date.getTime() > endTime.getTimeInMillis()) {
            ToastUtils.show(R.string.ka, requireContext());
        } else {
            beginTime.setTime(date);
            binding.labelFour.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
            reloadCurrentTab();
        }
    }

    private void onEndPicked(Date date, View v2) {
        // An end earlier than the begin is rejected. On acceptance the seconds are set to 59 so
        // the whole picked minute is included: picking 10:30 gives an end of 10:30:59.
        if (date.getTime() < beginTime.getTimeInMillis()) {
            ToastUtils.show(R.string.Z4, requireContext());
        } else {
            endTime.setTime(date);
            endTime.set(Calendar.SECOND, 59);
            binding.labelThree.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
            reloadCurrentTab();
        }
    }

    private void onLotterySelected(int position) {
        // The flags are set before dismiss() so the dismiss listener, onFilterChanged, sees
        // pendingReload and reloads with the new lottery id. Clearing needsRefresh stops the back
        // button from treating the popup as still open.
        pendingReload = true;
        needsRefresh = false;
        presenter.setSelectedIndex(position);
        binding.labelOne.setText(presenter.getLotteries().get(position).getLotteryName());
        filterPopup.dismiss();
    }

    /**
     * Dismiss listener of the popup. It fires for a selection and for an outside tap alike, but
     * only a pending selection triggers a reload.
     */
    private void onFilterChanged(com.orhanobut.dialogplus.DialogPlus filter) {
        needsRefresh = false;
        if (pendingReload) {
            pendingReload = false;
            reloadCurrentTab();
        }
    }

    /**
     * Applies the current filter to the visible tab only and marks just that tab loaded. Clearing
     * loadedTabs first makes every other tab refetch on its next selection.
     */
    private void reloadCurrentTab() {
        if (fragments.get(binding.tabLayout.getCurrentTab()) != null) {
            loadedTabs.clear();
            // The open range with empty dates is used only when both labels are empty, as the
            // reset action leaves them. Once either date is picked again, both calendars are sent.
            if (TextUtils.isEmpty(binding.labelFour.getText().toString()) && TextUtils.isEmpty(binding.labelThree.getText().toString())) {
                fragments.get(binding.tabLayout.getCurrentTab()).applyFilter("", "", presenter.getLotteryId());
            } else {
                fragments.get(binding.tabLayout.getCurrentTab()).applyFilter(
                        DateUtils.format(beginTime.getTime(),
                                "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(),
                                "yyyy-MM-dd HH:mm:ss"),
                        presenter.getLotteryId());
            }
            loadedTabs.put(binding.tabLayout.getCurrentTab(), true);
        }
    }

    private void showTimePicker(Calendar currentDate, Calendar startDate, Calendar endDate, com.bigkoo.pickerview.listener.OnTimeSelectListener listener) {
        // Zeroing the seconds changes the passed Calendar itself, which is the beginTime or
        // endTime field. The picker shows year to minute with the seconds column hidden, limited
        // to startDate through endDate.
        currentDate.set(Calendar.SECOND, 0);
        new com.bigkoo.pickerview.builder.TimePickerBuilder(requireContext(), listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16).setCancelText(getString(R.string.S2))
                .setSubmitText(getString(R.string.e4))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.l))
                .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.y0))
                .setCancelColor(ContextCompat.getColor(requireContext(), R.color.x))
                .setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.D2))
                .setBgColor(ContextCompat.getColor(requireContext(), R.color.D2))
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.nc),
                        getString(R.string.bc),
                        getString(R.string.Mb),
                        getString(R.string.Vb),
                        getString(R.string.ac),
                        getString(R.string.gc))
                .isCenterLabel(true).isDialog(false).build().show();
    }

    /**
     * Loads a tab only the first time it is shown since the last filter change, using the same
     * date rules as reloadCurrentTab. A missing map entry, not a false value, means the tab is not
     * loaded.
     */
    private void lazyLoadTab(int position) {
        if (loadedTabs.get(position) == null && fragments.get(position) != null) {
            if (TextUtils.isEmpty(binding.labelFour.getText().toString()) && TextUtils.isEmpty(binding.labelThree.getText().toString())) {
                fragments.get(position).applyFilter("", "", presenter.getLotteryId());
            } else {
                fragments.get(position).applyFilter(
                        DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        presenter.getLotteryId());
            }
            loadedTabs.put(position, true);
        }
    }

    /**
     * Back-button handler. When the lottery popup is open it only closes it; otherwise it hands
     * off to the callback.
     */
    public void onSubmitClicked() {
        if (needsRefresh && filterPopup != null) {
            needsRefresh = false;
            filterPopup.dismiss();
        } else if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public TabbedProfileBinding inflateBinding(LayoutInflater inflater,
                                               @Nullable ViewGroup parent) {
        return TabbedProfileBinding.inflate(inflater, parent, false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView() {
        // Both arrays are loaded here, before setupTabs reads them.
        titles = getResources().getStringArray(R.array.F);
        typeCodes = getResources().getStringArray(R.array.G);

        binding.backButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.tabFiveLayout.setOnClickListener(this);
        binding.tabTwoLayout.setOnClickListener(this);
        binding.tabOneLayout.setOnClickListener(this);
        binding.labelTwo.setOnClickListener(this);

        presenter = new LotteryPickerImpl(requireContext(), this);

        // The default range runs from DateUtils' begin time to now, with second 59. Both labels
        // are filled, so the first loads use the range rather than the empty one.
        beginTime = DateUtils.getDefaultBeginTime();
        endTime = Calendar.getInstance();
        endTime.set(Calendar.SECOND, 59);
        binding.labelFour.setText(DateUtils.format(beginTime.getTime(), "yyyy-MM-dd HH:mm"));
        binding.labelThree.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));

        // Without a stored token the tabs are never built and fragments stays empty; tabFourLayout
        // is shown instead of tabThreeLayout.
        if (TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            ViewAnimator.setVisibleOrGone(binding.tabThreeLayout, false);
            ViewAnimator.setVisibleOrGone(binding.tabFourLayout, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.tabThreeLayout, true);
            ViewAnimator.setVisibleOrGone(binding.tabFourLayout, false);
            setupTabs();
        }

        // The back button appears only in single-type mode.
        ViewAnimator.setVisibleOrGone(binding.backButton, singleType);
        ViewAnimator.setVisibleOrGone(binding.labelFive, false);
    }

    @Override
    public void showPopup() {
        // Called by the presenter once it holds a non-empty list. Builds a fresh three-column grid
        // of lotteries, with the current selection passed to the adapter and taps routed to
        // onLotterySelected.
        RecyclerView recycler = new RecyclerView(requireContext());
        recycler.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recycler.addItemDecoration(new SpaceItemDecoration(3,
                ViewAnimator.dpToPxRounded(10f, requireContext()), false));
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        LotteryTabAdapter adapter = new LotteryTabAdapter();
        adapter.setSelectedPosition(presenter.getSelectedIndex());
        adapter.setListener(this::onLotterySelected);
        adapter.replaceItems(presenter.getLotteries());
        recycler.setAdapter(adapter);

        com.orhanobut.dialogplus.Holder contentView = new com.orhanobut.dialogplus.ViewHolder(recycler);
        // Dialog anchored at the top. Its dismiss listener is onFilterChanged, which reloads only
        // if a lottery was tapped.
        filterPopup = com.orhanobut.dialogplus.DialogPlus.newDialog(requireContext())
                .setContentHolder(contentView)
                .setGravity(Gravity.TOP)
                .setExpanded(false).setOnDismissListener(this::onFilterChanged)
                .setPadding(ViewAnimator.dpToPxRounded(10f, requireContext()),
                        ViewAnimator.dpToPxRounded(10f, requireContext()),
                        ViewAnimator.dpToPxRounded(10f, requireContext()),
                        ViewAnimator.dpToPxRounded(12f, requireContext()))
                .setCancelable(true)
                .setOutMostMargin(0, getResources().getDimensionPixelSize(R.dimen.b), 0, 0)
                .create();

        if (contentView.getInflatedView() != null && contentView.getInflatedView() instanceof GridView) {
            ((GridView) contentView.getInflatedView()).setHorizontalSpacing(ViewAnimator.dpToPxRounded(12f, requireContext()));
        }
        if (filterPopup != null) {
            // needsRefresh marks the popup as open, so the back button closes it instead of
            // confirming.
            needsRefresh = true;
            filterPopup.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            onSubmitClicked();
        } else if (v.getId() == binding.firstButton.getId()) {
            Navigator.openFirstPage(requireActivity());
        } else if (v.getId() == binding.secondButton.getId()) {
            Navigator.openSecondPage(requireActivity());
        } else if (v.getId() == binding.tabFiveLayout.getId()) {
            // The begin picker allows dates from three months before now, with the seconds zeroed,
            // up to the current end.
            Calendar firstDate = Calendar.getInstance();
            firstDate.add(Calendar.MONTH, -3);
            firstDate.set(Calendar.SECOND, 0);
            showTimePicker(beginTime, firstDate, endTime, this::onBeginPicked);
        } else if (v.getId() == binding.tabTwoLayout.getId()) {
            // The end picker allows dates from the current begin up to now.
            showTimePicker(endTime, beginTime, Calendar.getInstance(), this::onEndPicked);
        } else if (v.getId() == binding.tabOneLayout.getId()) {
            // The lottery row toggles the popup. When the popup is closed, loadLotteries either
            // reopens it from the cached list or fetches the list first.
            if (filterPopup != null && filterPopup.isShowing()) {
                filterPopup.dismiss();
            } else {
                presenter.loadLotteries();
            }
        } else if (v.getId() == binding.labelTwo.getId()) {
            // Reset empties both range labels, which selects the open-range branch in
            // reloadCurrentTab and lazyLoadTab. It then clears the lottery choice and reloads only
            // the current tab without filters.
            binding.labelFour.setText("");
            binding.labelThree.setText("");
            binding.labelFour.setHint(getString(R.string.ja));
            binding.labelThree.setHint(getString(R.string.Y4));
            // -1 makes getLotteryId return "", so no lottery is filtered.
            presenter.setSelectedIndex(-1);
            binding.labelOne.setText(getString(R.string.C0));
            if (fragments.get(binding.tabLayout.getCurrentTab()) != null) {
                loadedTabs.clear();
                fragments.get(binding.tabLayout.getCurrentTab())
                        .applyFilter("", "", presenter.getLotteryId());
                loadedTabs.put(binding.tabLayout.getCurrentTab(), true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, singleType stays false.
            singleType = getArguments().getBoolean("type", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending request and drops its reference to this fragment, so a
        // late response cannot reach showPopup after the view is gone.
        if (presenter != null) {
            presenter.onDestroy();
        }
     }

    /**
     * Implemented by the host to react when the back button is pressed with no popup open.
     */
    public interface Callback {
        void onConfirm();
    }

    /**
     * Pages come from the prebuilt fragments list, so the adapter and the tab strip share indexes.
     * Only the current page is resumed; the other pages stop at STARTED.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
            return titles[position];
        }
    }
}
