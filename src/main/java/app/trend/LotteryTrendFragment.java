/*
 * Shows lottery trend rows in a vertical list with up to four tabs, each tab choosing one of four
 * row lists supplied through setData. onCreate reads the lottery code from the arguments, and
 * initView then builds the adapter, wires pull-to-refresh and lets applyButtonLabels relabel, hide
 * and attach click handling to the tabs for that code. Tab clicks go through onClick to showTab,
 * which swaps the adapter's rows and records the tab in currentTab, so later setData calls redraw
 * the same tab. A pull-to-refresh only calls the RefreshListener, and new rows have to come back
 * through setData.
 */
package app.trend;

import app.adapter.TrendRowAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import app.commonbinding.FragmentTrendTabBinding;

import com.alpha.book.R;

import com.alpha.origin.entity.trend.TrendItem;

import java.util.List;

public class LotteryTrendFragment extends BaseBindingFragment<FragmentTrendTabBinding> implements View.OnClickListener {

    /**
     * Filled from the "code" argument in onCreate. Bundle.getString returns null when that key is
     * missing, and a null or unmatched code falls through every branch of applyButtonLabels. It is
     * also handed to the adapter when the adapter is built.
     */
    private String lotteryCode="";
    /**
     * allRows and the three lists on the next line are held by reference and may be null until
     * setData runs. showTab gives whichever list matches the tab to the adapter as it is.
     */
    private List<TrendItem> allRows;
    private List<TrendItem> firstRows, secondRows, thirdRows;
    /**
     * Optional. When it is not set, a pull-to-refresh has no effect in this class.
     */
    private RefreshListener refreshListener;
    /**
     * Null until setupRecyclerView runs from initView. showTab checks it, so setData can safely be
     * called before the view exists.
     */
    private TrendRowAdapter trendAdapter;
    /**
     * Index 0 to 3 of the last tab shown. Only showTab changes it, and initData reuses it.
     */
    private int currentTab = 0;

    @Override
    public FragmentTrendTabBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentTrendTabBinding.inflate(inflater, container, false);
    }

    /**
     * Stores the four lists by reference, without copying them, and then shows the current tab. If this runs
     * before initView, the adapter does not exist yet and showTab does nothing. initView later
     * builds the adapter and shows these lists.
     */
    public void setData(List<TrendItem> all,
                        List<TrendItem> first,
                        List<TrendItem> second,
                        List<TrendItem> third) {
        this.allRows = all;
        this.firstRows = first;
        this.secondRows = second;
        this.thirdRows = third;
        initData();
    }

    public void setRefreshListener(RefreshListener l) {
        this.refreshListener = l;
    }

    /**
     * Shows the last chosen tab again, so each new setData keeps the user's tab choice and the
     * list matches the highlight set in onClick.
     */
    public void initData() {
        showTab(currentTab);
    }

    @Override
    public void initView() {
        // The adapter has to exist before the showTab call at the end of this method; otherwise
        // the null guard in showTab would skip that call.
        setupRecyclerView();
        setupRefresh();
        // The labels depend on lotteryCode, which onCreate has already filled in before the view
        // is set up.
        applyButtonLabels(lotteryCode);
        // This also resets currentTab to 0, so a tab chosen before the view was recreated is not
        // restored. That matches the tab 0 highlight that applyButtonLabels sets.
        showTab(0); // 默认显示第1条
    }

    private void setupRecyclerView() {
          // The adapter is built with allRows and lotteryCode as they are at this moment. allRows
          // is null here if setData has not run yet, and a later setData supplies the rows through
          // showTab.
          trendAdapter = new TrendRowAdapter(requireActivity(), allRows,lotteryCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(trendAdapter);
    }

    @Override
    public void onClick(View v) {
        // Tabs are told apart by view id, and only tabs that applyButtonLabels gave a listener can
        // reach this method. Each branch shows its tab, gives it the selected background and text
        // colour, and resets the other three to a transparent background with normal text. Adding
        // a tab therefore means changing every branch.
        if(v.getId()==binding.tab0.getId()){
            showTab(0);
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab1.setBackgroundResource(android.R.color.transparent);
            binding.tab1.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab2.setBackgroundResource(android.R.color.transparent);
            binding.tab2.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab3.setBackgroundResource(android.R.color.transparent);
            binding.tab3.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
        }else if(v.getId()==binding.tab1.getId()){
            showTab(1);
            binding.tab0.setBackgroundResource(android.R.color.transparent);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab1.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab1.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab2.setBackgroundResource(android.R.color.transparent);
            binding.tab2.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab3.setBackgroundResource(android.R.color.transparent);
            binding.tab3.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
        }else if (v.getId()==binding.tab2.getId()){
            showTab(2);
            binding.tab0.setBackgroundResource(android.R.color.transparent);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab1.setBackgroundResource(android.R.color.transparent);
            binding.tab1.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab2.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab2.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab3.setBackgroundResource(android.R.color.transparent);
            binding.tab3.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
        }else if (v.getId()==binding.tab3.getId()){
            showTab(3);
            binding.tab0.setBackgroundResource(android.R.color.transparent);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab1.setBackgroundResource(android.R.color.transparent);
            binding.tab1.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab2.setBackgroundResource(android.R.color.transparent);
            binding.tab2.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabNormalText));
            binding.tab3.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab3.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
        }

    }

    private void showTab(int position) {
        // Before initView there is no adapter, so the call is dropped without touching currentTab;
        // initView later shows tab 0.
        if (trendAdapter == null) return;
        // Position 0 shows allRows, and 1, 2 and 3 show firstRows, secondRows and thirdRows. A
        // position outside 0 to 3 keeps the current rows but is still stored as the selected
        // position and as currentTab.
        switch (position) {
            case 0:
                trendAdapter.setRows(allRows);
                break;
            case 1:
                trendAdapter.setRows(firstRows);
                break;
            case 2:
                trendAdapter.setRows(secondRows);
                break;
            case 3:
                trendAdapter.setRows(thirdRows);
                break;
        }
        // The position goes to the adapter together with the rows. For example, clicking tab 2
        // sets secondRows, selected position 2 and currentTab 2.
        trendAdapter.setSelectedPosition(position);
        currentTab = position;
        // A full notifyDataSetChanged is used because the whole list may have been replaced by
        // another list of a different length.
        trendAdapter.notifyDataSetChanged();
    }

    private void setupRefresh() {
        // This runs from initView because the refresh layout is only reachable through binding
        // once the view has been set up.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested() {
        if (refreshListener != null) {
            refreshListener.onRefresh2();
        }
    }

    /**
     * Sets labels, visibility, widths and listeners for each lottery type. Only tab 0 is
     * pre-highlighted, which matches initView showing tab 0. A code matching no branch leaves the
     * layout defaults and attaches no listeners.
     */
    private void applyButtonLabels(String type) {

        // The pk10, ssc, 11x5 and klsf branches all show four labelled, clickable tabs and widen
        // tab3. pk10 differs only in the string used for its last label.
        if ("pk10".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));

            binding.tab1.setText(getString(R.string.trendTabSecond));
            binding.tab2.setText(getString(R.string.trendTabThird));
            binding.tab3.setText(getString(R.string.trendTabLastPk10));
            // The cast requires tab3's parent to be a LinearLayout; with any other parent it
            // throws ClassCastException. setLayoutParams is called again so the weight of 1.3
            // takes effect.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tab3.getLayoutParams();
            lp.weight = 1.3f;
            binding.tab3.setLayoutParams(lp);
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab0.setOnClickListener(this);
            binding.tab1.setOnClickListener(this);
            binding.tab2.setOnClickListener(this);
            binding.tab3.setOnClickListener(this);
        } else if ("ssc".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));
            binding.tab1.setText(getString(R.string.trendTabSecond));
            binding.tab2.setText(getString(R.string.trendTabThird));
            binding.tab3.setText(getString(R.string.trendTabLast));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tab3.getLayoutParams();
            lp.weight = 1.3f;
            binding.tab3.setLayoutParams(lp);
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab0.setOnClickListener(this);
            binding.tab1.setOnClickListener(this);
            binding.tab2.setOnClickListener(this);
            binding.tab3.setOnClickListener(this);
        } else if ("11x5".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));
            binding.tab1.setText(getString(R.string.trendTabSecond));
            binding.tab2.setText(getString(R.string.trendTabThird));
            binding.tab3.setText(getString(R.string.trendTabLast));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tab3.getLayoutParams();
            lp.weight = 1.3f;
            binding.tab3.setLayoutParams(lp);
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab0.setOnClickListener(this);
            binding.tab1.setOnClickListener(this);
            binding.tab2.setOnClickListener(this);
            binding.tab3.setOnClickListener(this);
        } else if ("klsf".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));
            binding.tab1.setText(getString(R.string.trendTabSecond));
            binding.tab2.setText(getString(R.string.trendTabThird));
            binding.tab3.setText(getString(R.string.trendTabLast));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tab3.getLayoutParams();
            lp.weight = 1.3f;
            binding.tab3.setLayoutParams(lp);
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab0.setOnClickListener(this);
            binding.tab1.setOnClickListener(this);
            binding.tab2.setOnClickListener(this);
            binding.tab3.setOnClickListener(this);
        }else if ("ksan".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));
            // For ksan, tab1 gets an empty label and no listener, so tapping it never switches to
            // firstRows.
            binding.tab1.setText("");
            binding.tab2.setText(getString(R.string.trendLabelSecondary));
            binding.tab3.setText(getString(R.string.trendTabLastKsan));
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab0.setOnClickListener(this);
            binding.tab2.setOnClickListener(this);
            binding.tab3.setOnClickListener(this);
        } else if ("6hc".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));
            binding.tab1.setText(getString(R.string.trendTabSecond6hc));
            binding.tab2.setText(getString(R.string.trendTabThird6hc));
            binding.tab3.setText("");
            // For 6hc, tab3 is set to GONE, so thirdRows cannot be reached; the other three tabs
            // get listeners.
            binding.tab3.setVisibility(View.GONE);
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab0.setOnClickListener(this);
            binding.tab1.setOnClickListener(this);
            binding.tab2.setOnClickListener(this);
        }else if("fc3d".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));
            // For fc3d, tabs 1 and 2 are set to GONE, which leaves tab0 for allRows and tab3 for
            // thirdRows.
            binding.tab1.setVisibility(View.GONE);
            binding.tab2.setVisibility(View.GONE);
            binding.tab3.setText(getString(R.string.trendTabLast));
            binding.tab0.setBackgroundResource(R.drawable.trend_tab_selected_bg);
            binding.tab0.setTextColor(ContextCompat.getColor(requireContext(), R.color.trendTabSelectedText));
            binding.tab0.setOnClickListener(this);
            binding.tab3.setOnClickListener(this);
        }else if("qwc".equals(type)) {
            binding.tab0.setText(getString(R.string.trendLabelFirst));
            // For qwc, only tab0 is labelled and the other tabs are set to GONE. No tab gets a
            // listener or the selected colours, so the list stays on allRows.
            binding.tab1.setVisibility(View.GONE);
            binding.tab2.setVisibility(View.GONE);
            binding.tab3.setVisibility(View.GONE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreate runs before the fragment's view is created, so lotteryCode is already set
            // when initView reads it.
            lotteryCode = getArguments().getString("code");
        }
    }
}
