/*
 * Shows a swipe-to-refresh list of PrizeHistory records, backed by a LotteryPrizePresenter held as
 * BettingChatView2. newInstance packs a game code, the records and a target id into the arguments.
 * initView hands these to the presenter before setupRecyclerView builds the adapter, which then
 * reads its game code and first rows back from that presenter. Later rows arrive through
 * showBettingItems or setItems, and pull-to-refresh goes through refreshData. onBetSubmitted is
 * passed on to the optional BettingListener.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import app.adapter.BetRecordAdapter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.betting.PrizeHistory;

import app.commonbinding.FriendlyRecyclerRefreshBinding;

import app.event.RecentEvent;

import java.util.ArrayList;
import java.util.List;

public class BettingListFragment
        extends BaseBindingFragment<FriendlyRecyclerRefreshBinding>
        implements BettingListView2{

    private BettingChatView2 presenter;
    private BetRecordAdapter2 adapter;
    private BettingListener listener;

    /**
     * Must run after initView has given the arguments to the presenter, because the adapter takes
     * its game code from getTargetId and its starting rows from getBettingItems.
     */
    private void setupRecyclerView(){
        binding.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.list_background));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BetRecordAdapter2();
        adapter.setGameCode(presenter.getTargetId());
        adapter.replaceItems(presenter.getBettingItems());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh handler: it only asks the presenter to act on a new RecentEvent, and the
     * spinner keeps turning until hideLoading is called.
     */
    private void refreshData(){
        presenter.showResult(new RecentEvent());
    }

    /**
     * The game code is stored under the key id and the target id under the key code, and initView
     * reads them back by those same keys.
     */
    public static BettingListFragment newInstance(String gameCode, ArrayList<PrizeHistory> data, String targetId){
        Bundle bundle = new Bundle();
        bundle.putString("id", gameCode);
        bundle.putParcelableArrayList("data", data);
        bundle.putString("code", targetId);
        final BettingListFragment fragment = new BettingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        // Guards against this callback arriving while binding is null.
        if (binding != null){
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public FriendlyRecyclerRefreshBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FriendlyRecyclerRefreshBinding.inflate(inflater, container, false);
    }

    /**
     * Keeps the adapter and the presenter's list in step. Either side is skipped if it has not
     * been created yet, so calling this before initView changes nothing.
     */
    public void setItems(List<PrizeHistory> result){
        if (null != adapter){
            adapter.replaceItems(result);
        }
        if (presenter != null){
            presenter.showBettingList(result);
        }
    }

    public void setListener(BettingListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {

        presenter = new LotteryPrizePresenter(requireContext(), this);

        if (getArguments() != null){

            String id = getArguments().getString("id");
            String type = getArguments().getString("code","");
            ArrayList<PrizeHistory> data = getArguments().getParcelableArrayList("data");

            presenter.showMessage(id);
            presenter.showError(type);
            presenter.showBettingList(data);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(() ->
                refreshData());

        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    public void showBettingItems(List<PrizeHistory> data) {
        if (adapter != null){
            adapter.replaceItems(data);
        }
    }

    @Override
    public void onBetSubmitted(String gameCode, String playCode, long amount) {
        // With no listener registered, the submission is dropped.
        if (listener != null){
            listener.onItemSelected(gameCode, playCode, amount);
        }
    }

    public interface BettingListener{

        void onItemSelected(String gameCode, String playCode, long amount);
    }
}
