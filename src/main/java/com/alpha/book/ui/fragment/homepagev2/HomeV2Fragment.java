/*
 * Shows a vertically auto-scrolling list of prize ranking items passed in through the fragment
 * arguments, plus a clickable image. onCreate reads the items, initView wires the click and builds
 * the list, and updateData later swaps in new items. A tap on the image posts a GameHallTab event
 * on the default EventBus rather than calling another screen directly.
 */
package com.alpha.book.ui.fragment.homepagev2;

import adapter.PrizeRankingAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AutoPollBannerBinding;
import app.model.GameHallTab;
import app.ui.BaseBindingFragment;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.PrizeRankingItem;

import java.util.ArrayList;

public class HomeV2Fragment extends BaseBindingFragment<AutoPollBannerBinding> implements View.OnClickListener {

    private ArrayList<PrizeRankingItem> items;
    private PrizeRankingAdapter adapter;

    @Override
    public AutoPollBannerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return AutoPollBannerBinding.inflate(inflater, container, false );
    }

    @Override
    public void initView() {
        binding.image.setOnClickListener(this);
        setupRecyclerView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==binding.image.getId()){
            // The tab value 1 is posted for any subscriber on the default bus to handle.
            org.greenrobot.eventbus.EventBus.getDefault().post(new GameHallTab(1));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The items are read from the "data" key; with no arguments, items stays null and that
            // null reaches the adapter.
            items =  getArguments().getParcelableArrayList("data");
        }
    }

    private void setupRecyclerView() {
        // Items are spaced with a transparent divider of list_divide_space, so the gap shows the
        // background.
        binding.autoPollList.setHasFixedSize(true);
        adapter = new PrizeRankingAdapter(items);
        binding.autoPollList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.autoPollList.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(requireContext())
                        .colorResId(R.color.item_transparent)
                        .sizeResId(R.dimen.list_divide_space)
                        .build());
        binding.autoPollList.setAdapter(adapter);
        // Scrolling starts only once the adapter is attached.
        binding.autoPollList.startPolling();
    }

    /**
     * Does nothing before setupRecyclerView has created the adapter, so early calls are dropped
     * rather than queued.
     */
    public void updateData(ArrayList<PrizeRankingItem> items){
        if (adapter!=null&&binding!=null){
            // Polling is stopped before the adapter swap and restarted after, so scrolling always
            // runs against the current adapter.
            binding.autoPollList.stopPolling();
            adapter=new PrizeRankingAdapter(items);
            binding.autoPollList.setAdapter(adapter);
            binding.autoPollList.startPolling();
        }
    }
}
