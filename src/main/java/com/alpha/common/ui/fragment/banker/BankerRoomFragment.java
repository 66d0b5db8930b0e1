/*
 * Hosts one banker room's chat-betting screen as a child fragment and swaps it with an
 * amount-input panel while the user enters a stake. initView adds the chat fragment, built from
 * the creation arguments. onBetSubmit hides the chat and adds an AmountInputFragment to the same
 * container. onConfirm or onClear removes that panel and shows the chat again; onConfirm first
 * passes the entered amount and numbers to the chat. Room messages, balance changes and status
 * values pushed in from outside reach the chat only after it exists.
 */
package com.alpha.common.ui.fragment.banker;

import app.event.BalanceEvent;
import app.event.RecentEvent;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseBindingFragment;

import databinding.BankerRoomBinding;

import app.betting.AmountInputFragment;

import com.alpha.common.ui.fragment.chat.ChatBetFragment;
import com.alpha.origin.entity.betting.BetOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class BankerRoomFragment extends BaseBindingFragment<BankerRoomBinding> implements
        ChatBetFragment.BetListener, AmountInputFragment.AmountInputListener {

    private ChatBetFragment chatFragment;
    private AmountInputFragment bankerFragment;

    /**
     * Packs the room values into arguments that addChatFragment reads back; the rongId parameter
     * is stored under the key "ryRoomId", so both places must use that key.
     */
    public static BankerRoomFragment newInstance(String id, String code, String targetId, String value, String rongId, int multiple, String status) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("code", code);
        args.putString("targetId", targetId);
        args.putString("value", value);
        args.putString("ryRoomId", rongId);
        args.putInt("multiple", multiple);
        args.putString("status", status);
        BankerRoomFragment fragment = new BankerRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Focuses input only when the chat is attached and visible, so it does nothing while the
     * amount panel has the chat hidden.
     */
    public void reloadChat(){
        if (chatFragment != null && chatFragment.isAdded() && !chatFragment.isHidden()) {
            chatFragment.focusInput();
        }
    }

    @Override
    public void onRoomRefresh(String value) { }
    /**
     * Forwards the value to the chat as its bet value; calls made before initView has created the
     * chat are dropped, not queued.
     */
    public void setRoomStatus(String value) {
        if (chatFragment != null) {
            chatFragment.setBetValue(value);
        }
    }

    @Override
    public void onBetConfirm(String value, int multipleBet, double betAmount, ArrayList<BetOrderEntity> unifiedPayload) { }

    @Override
    public BankerRoomBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BankerRoomBinding.inflate(inflater, container, false);
    }

    public void sendRoomMessage(RecentEvent roomEvent) {
        if (chatFragment != null) {
            chatFragment.handleRecordEvent(roomEvent);
        }
    }

    /**
     * Without arguments nothing is added. The first call creates the chat and registers this
     * fragment as its bet listener, so onBetSubmit reaches here; later calls only show the
     * existing instance. commitAllowingStateLoss lets the change run even after the host state is
     * saved, and such a change may be lost on restore.
     */
    private void addChatFragment() {
        if (getArguments() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
            if (chatFragment == null) {
                chatFragment = ChatBetFragment.newInstanceBanker(getArguments().getString("id"),
                        getArguments().getString("code"), false, getArguments().getString("targetId"),
                        getArguments().getString("value"), getArguments().getString("ryRoomId"),
                        getArguments().getInt("multiple"),
                        getArguments().getString("status")
                );

                chatFragment.setBetListener(this);
                transaction.add(R.id.chatContainer, chatFragment);
            } else {
                transaction.show(chatFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Hides rather than removes the chat, so its state is kept for when onConfirm or onClear shows
     * it again. Each call creates a new input panel, and bankerFragment points to the latest one.
     */
    @Override
    public void onBetSubmit(String code, double limit,
                            int count, double minValue, double maxValue) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        if (chatFragment != null) {
            transaction.hide(chatFragment);
        }
        bankerFragment = AmountInputFragment.newInstance(code, limit, count, maxValue, minValue);
        bankerFragment.setListener(this);
        transaction.add(R.id.chatContainer, bankerFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removing the panel and showing the chat in one transaction makes both changes animate
     * together.
     */
    @Override
    public void onConfirm(double amount, int multiple, List<Integer> selectedNumbers) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        if (bankerFragment != null) {
            transaction.remove(bankerFragment);
        }
        if (chatFragment != null) {
            chatFragment.setBetAmount(amount, selectedNumbers);
            transaction.show(chatFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same swap back as onConfirm, but no amount is passed to the chat.
     */
    @Override
    public void onClear() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        if (bankerFragment != null) {
            transaction.remove(bankerFragment);
        }
        if (chatFragment != null) {
            transaction.show(chatFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        addChatFragment();
    }

    /**
     * Balance events go only to the chat and are ignored until it exists.
     */
    public void onBalanceChange(BalanceEvent event) {
        if (chatFragment != null) {
            chatFragment.onBalanceChange(event);
        }
    }
}
