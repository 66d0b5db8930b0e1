/*
 * Shows one tab of a member ranking: the top three members fill fixed header slots (avatar,
 * amount, user code) and the rest go into a list. The "position" argument selects the type code
 * sent to the presenter and also sets the adapter offset and the title. Tab 0 requests data in
 * initView; other tabs request it on their first loadData call, which ChatTabDialogFragment makes
 * when the tab is selected. showRooms splits the presenter's list between the header and the
 * adapter.
 */
package com.alpha.common.ui.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatUserAdapter2;

import app.base.PrefKeys;
import app.commonbinding.ChatPageBinding;
import app.chat.page.ChatPagePresenter;
import app.chat.page.ChatPagePresenterImpl;
import app.chat.page.ChatPageView;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.TextSizeUtils;

import com.alpha.origin.entity.chat.ChatMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatRoomPageFragment extends BaseBindingFragment<ChatPageBinding> implements ChatPageView {

    private ChatUserAdapter2 adapter;
    private ChatPagePresenter presenter;
    private int tabPosition;
    /**
     * Parallel lists of the three header slots, so index i reaches the avatar, amount and code of
     * place i.
     */
    private final ArrayList<ImageView> avatarViews = new ArrayList<>();
    private final ArrayList<TextView> moneyViews = new ArrayList<>();
    private final ArrayList<TextView> userCodeViews= new ArrayList<>();
    private boolean loaded;

    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The scroll hint becomes fully opaque while the list scrolls down and is hidden again
        // whenever scrolling stops.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.scrollHint.setAlpha(0);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    binding.scrollHint.setAlpha(1);
                }
            }
        });
        adapter = new ChatUserAdapter2();
        adapter.setOffset(tabPosition);
        binding.recyclerView.setAdapter(adapter);
    }


    public static ChatRoomPageFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position",position);
        ChatRoomPageFragment fragment = new ChatRoomPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view lists are cleared and refilled on every call, so index i always maps to the
     * current view's three slots.
     */
    private void bindMembers(ArrayList<ChatMember> chatMembers){
        avatarViews.clear();
        moneyViews.clear();
        userCodeViews.clear();
        avatarViews.add(binding.avatar1Image);
        avatarViews.add(binding.avatar2Image);
        avatarViews.add(binding.avatar3Image);
        moneyViews.add(binding.money1Text);
        moneyViews.add(binding.money2Text);
        moneyViews.add(binding.money3Text);
        userCodeViews.add(binding.userCode1Text);
        userCodeViews.add(binding.userCode2Text);
        userCodeViews.add(binding.userCode3Text);

        if(!chatMembers.isEmpty()) {
            for (int i = 0; i < chatMembers.size(); i++) {
                try{
                // The amount string is parsed as a double and then formatted. If parsing fails, or
                // anything else in this block throws, only this member's slot is skipped and its
                // views stay as they were.
                String money = MoneyFormatter.format(Double.parseDouble(chatMembers.get(i).getMoney()));
                ViewAnimator.setVisibleOrGone(avatarViews.get(i),true);
                // The same formatted string is measured first to pick a fitting text size, then
                // set as the text.
                TextSizeUtils.fitTextSizeMedium(moneyViews.get(i),String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.money_format), money, PrefKeys.stringPrefCUpper0.load(requireContext())));
                moneyViews.get(i).setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.money_format), money, PrefKeys.stringPrefCUpper0.load(requireContext())));
                userCodeViews.get(i).setText(chatMembers.get(i).getUserCode());
                ImageLoader.loadImageNoPlaceholder(avatarViews.get(i),chatMembers.get(i).getHeadImg(),requireActivity());
                }catch (Exception e){
                    e.fillInStackTrace();
                }
            }
        }
    }


    @Override
    public void showRooms(List<ChatMember> rooms) {
        ViewAnimator.setVisibleOrGone(binding.emptyView,false);
        ViewAnimator.setVisibleOrInvisible(binding.recyclerView, true);
        // The first three members go to the header slots, the rest to the list.
        ArrayList<ChatMember> chatMembers = new ArrayList<>();
        // Example: with 5 members, the first three are moved out of rooms into the header and 2
        // stay for the list. With 3 or fewer, all of them go to the header, rooms is emptied, and
        // the empty view is shown. Either way the caller's list is changed in place.
        if(rooms.size() > 3){
            for (int i = 0; i < 3; i++) {
                // Index 0 is read each time because each removal shifts the next member to the
                // front.
                if(rooms.get(0) != null) {
                   chatMembers.add(rooms.get(0));
                   rooms.remove(rooms.get(0));
                }
            }
        }else{
            chatMembers.addAll(rooms);
            rooms.clear();
            // showEmpty overrides the visibility set at the top of this method, so the list area
            // is hidden even though the header is still filled.
            showEmpty();
        }
        bindMembers(chatMembers);
        if(null != adapter)
        adapter.replaceItems(rooms);
    }

    /**
     * Tab 0 gets the "all" title, tab 1 "online", and any other tab "other".
     */
    public void updateTitle() {
        if(tabPosition == 0){
            binding.titleText.setText(R.string.tab_all);
        }else if(1 == tabPosition){
            binding.titleText.setText(R.string.tab_online);
        }else{
            binding.titleText.setText(R.string.tab_other);
        }
    }

    @Override
    public ChatPageBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChatPageBinding.inflate(inflater,container,false);
    }

    /**
     * Same tab-to-type mapping as initView. The loaded flag means the repeated calls that come
     * from both tab and page selection send only one request.
     */
    public void loadData(){
        if(!loaded) {
            loaded = true;
            if (tabPosition == 0) {
                if (null != presenter) {
                    presenter.loadMembersByType("3");
                }
            } else if (1 == tabPosition) {
                if (null != presenter) {
                    presenter.loadMembersByType("2");
                }
            } else {
                if (null != presenter) {
                    presenter.loadMembersByType("4");
                }
            }
        }
    }

    @Override
    public void initView() {
        loaded = false;
        presenter = new ChatPagePresenterImpl(requireActivity(),this);
        if(getArguments() != null){
            tabPosition = getArguments().getInt("position");
        }
        setupRecyclerView();
        // Tab 0 is loaded eagerly and marked loaded, so later loadData calls on it do nothing.
        if(tabPosition == 0){
            loaded = true;
            presenter.loadMembersByType("3");
        }
        if(DeviceUtils2.isVg(requireContext())){
            binding.iconImage.setImageResource(R.drawable.icon_vg);
        }else{
            binding.iconImage.setImageResource(R.drawable.icon_normal);
        }
    }

    @Override
    public void showEmpty() {
        ViewAnimator.setVisibleOrGone(binding.emptyView,true);
        ViewAnimator.setVisibleOrInvisible(binding.recyclerView, false);
    }

    @Override
    public void onDestroyView() {
        // Here the presenter is released after the base class teardown.
        super.onDestroyView();
        presenter.onDestroy();
    }
}
