/*
 * Shows lottery groups in a scrolling list and opens the betting screen for the lottery the user
 * taps. The groups come from the launching intent's "data" extra when it is non-empty; otherwise
 * the presenter's loadGroups is called, and the result arrives later in onLotteryGroupsLoaded.
 * Both paths drop groups with five fixed codes, then give the same filtered list to the presenter
 * and the adapter. Lifecycle callbacks are forwarded to the presenter.
 */
package com.alpha.book.ui.activity.allLottery;

import ui.install.BaseActivity;

import app.binding.BackRecyclerBinding;

import lottery.AllLotteryView;
import lottery.LotteryPresenter;
import lottery.LotteryPresenterImpl;

import adapters.LotteryGroupAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.book.R;
import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.origin.entity.betting.LotteryTypeGroup;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

public class AllLotteryActivity extends BaseActivity implements AllLotteryView, View.OnClickListener {

    private BackRecyclerBinding binding;
    private LotteryPresenter presenter;
    private LotteryGroupAdapter adapter;

    /**
     * Must run after the binding is inflated, and before any groups are shown, because onCreate
     * and onLotteryGroupsLoaded both write into the adapter created here.
     */
    private void initRecyclerView() {
        binding.list.setHasFixedSize(true);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LotteryGroupAdapter();
        adapter.setOnItemClickListener((position, selectIndex) -> onLotteryItemClick(position, selectIndex));
        binding.list.setAdapter(adapter);
    }

    /**
     * The first index picks a group in the adapter and the second picks a lottery inside that
     * group. A click past the end is ignored: with 3 lotteries, lotteryIndex 3 returns at once. A
     * lottery with an empty id does nothing. A status of "0" shows the stop-sell toast instead of
     * opening betting.
     */
    private void onLotteryItemClick(int categoryIndex, int lotteryIndex) {
        if (lotteryIndex >= adapter.getItem(categoryIndex).getLotteryList().size()) {
            return;
        }
        if (!TextUtils.isEmpty(adapter.getItem(categoryIndex).getLotteryList().get(lotteryIndex).getLotteryId())) {
            if ("0".equals(adapter.getItem(categoryIndex).getLotteryList().get(lotteryIndex).getStatus())) {
                ToastUtils.show(R.string.lottery_stop_sell, getBaseContext());
            } else {
                // The id, icon and status come from the lottery, but "code" comes from its
                // enclosing group.
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getItem(categoryIndex).getLotteryList().get(lotteryIndex).getLotteryId());
                bundle.putString("code", adapter.getItem(categoryIndex).getCode());
                bundle.putString("pic", adapter.getItem(categoryIndex).getLotteryList().get(lotteryIndex).getLotteryIcon());
                bundle.putString("status", adapter.getItem(categoryIndex).getLotteryList().get(lotteryIndex).getStatus());
                startActivityWithBundle(BettingActivity.class, bundle);
            }
        }
    }

    /**
     * Returns a new list in the original order and leaves the input unchanged. A group whose code
     * is null is kept, because each equals check is called on the constant.
     */
    private List<LotteryTypeGroup> filterLotteryGroups(List<LotteryTypeGroup> list) {
        List<LotteryTypeGroup> filterList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!"all".equals(list.get(i).getCode()) &&
                    !"hot".equals(list.get(i).getCode()) &&
                    !"gpc".equals(list.get(i).getCode()) &&
                    !"dpc".equals(list.get(i).getCode()) &&
                    !"ync".equals(list.get(i).getCode())) {
                filterList.add(list.get(i));
            }
        }
        return filterList;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);

        // The presenter is created and initialised before initRecyclerView, and the list is set up
        // before either loading path fills the adapter.
        presenter = new LotteryPresenterImpl(this, this);
        presenter.init(savedInstanceState);

        initRecyclerView();

        List<LotteryTypeGroup> list = getIntent().getParcelableArrayListExtra("data");
        // A null or empty extra falls back to the presenter. If the extra holds only filtered-out
        // codes, the screen shows an empty list and nothing is loaded.
        if (list == null || list.size() <= 0) {
            presenter.loadGroups();
        } else {
            list = filterLotteryGroups(list);
            presenter.setGroups(list);
            adapter.replaceItems(list);
        }

    }

    /**
     * Teardown callbacks call the presenter before super, and setup callbacks call it after super.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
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

    @Override
    public void onLotteryGroupsLoaded(List<LotteryTypeGroup> lotteryGroups) {
        // A null or empty result is ignored, so the current items stay on screen.
        if (lotteryGroups != null && lotteryGroups.size() > 0) {
            lotteryGroups = filterLotteryGroups(lotteryGroups);
            presenter.setGroups(lotteryGroups);
            adapter.replaceItems(lotteryGroups);
        }
    }

}
