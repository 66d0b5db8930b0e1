/*
 * Shows one ranking list of chat members in a RecyclerView, for the tab given by the "position"
 * argument. initView builds the presenter and the list and requests data at once only for tab 0;
 * other tabs wait for loadData. Before each request the tab is mapped to a type code, which is
 * stored in selectedType and handed to the adapter as its rank, so rows are drawn for that type
 * when showRooms replaces the items. showEmpty swaps the list for the empty view.
 */
package com.alpha.common.ui.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RankingAdapter;

import app.commonbinding.ChatCategoryBinding;
import app.chat.page.ChatPagePresenter;
import app.chat.page.ChatPagePresenterImpl;
import app.chat.page.ChatPageView;
import app.helper.ViewAnimator;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.chat.ChatMember;

import java.util.List;

public class ChatCategoryFragment extends BaseBindingFragment<ChatCategoryBinding> implements ChatPageView {
    private RankingAdapter adapter;
    private ChatPagePresenter presenter;
    /**
     * Tab index from the arguments: 0 maps to type 3, 1 to type 2, and any other value to type 4.
     */
    private int position;
    /**
     * Set as soon as a request is attempted, so repeated loadData calls fetch at most once until
     * initView resets it.
     */
    private boolean loaded;
    private int selectedType;


    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new RankingAdapter();
        // On first setup selectedType still holds its default of 0; the real rank is set just
        // before each request.
        adapter.setRank(selectedType);
        binding.recyclerView.setAdapter(adapter);
    }

    public static ChatCategoryFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        ChatCategoryFragment fragment = new ChatCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRooms(List<ChatMember> rooms) {
        adapter.replaceItems(rooms);
    }

    @Override
    public ChatCategoryBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChatCategoryBinding.inflate(inflater, container, false);
    }

    /**
     * Called from outside when the tab becomes active; for tab 0, initView has already set loaded,
     * so this returns without a second request.
     */
    public void loadData() {
        if (!loaded) {
            loaded = true;
            if (position == 0) {
                if (null != presenter) {
                    selectedType = 3;
                    adapter.setRank(selectedType);
                    presenter.loadMembersByType("3");
                }
            } else if (1 == position) {
                if (null != presenter) {
                    selectedType = 2;
                    adapter.setRank(selectedType);
                    presenter.loadMembersByType("2");
                }
            } else {
                if (null != presenter) {
                    selectedType = 4;
                    adapter.setRank(selectedType);
                    presenter.loadMembersByType("4");
                }

            }
        }
    }

    @Override
    public void initView() {
        loaded = false;
        presenter = new ChatPagePresenterImpl(requireActivity(), this);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        setupRecyclerView();
        // Sets selectedType and passes it to the adapter before the request, replacing the rank
        // set in setupRecyclerView.
        if (position == 0) {
            loaded = true;
            selectedType = 3;
            adapter.setRank(selectedType);
            presenter.loadMembersByType("3");
        }
    }

    @Override
    public void showEmpty() {
        ViewAnimator.setVisibleOrGone(binding.emptyView, true);
        ViewAnimator.setVisibleOrInvisible(binding.recyclerView, false);
    }

}
