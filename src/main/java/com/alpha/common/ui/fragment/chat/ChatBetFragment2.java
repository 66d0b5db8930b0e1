/*
 * Runs a chat betting flow by stacking child fragments in one container. A ChatPagerFragment list
 * comes first, then a ChatBetFragment order page for the chosen lottery, with an
 * AmountInputFragment or a BetQuantityFragment laid over it. Each child callback runs one
 * transaction that hides or removes the current pages and adds or shows the next, using the same
 * animations and committing with state loss allowed. The four page fields are the shared state,
 * and a null field means that page is not in the stack. The targetId and lotteryId arguments go to
 * the order and quantity pages, while balance and RecentEvent updates reach only the order page.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseBindingFragment;

import app.commonbinding.FragmentChatBetBinding;

import app.betting.AmountInputFragment;

import com.alpha.origin.storage.playedRecently.DataSourceProvider;
import com.alpha.origin.storage.playedRecently.RecentlyPlayedSource;

import app.event.BalanceEvent;
import app.event.RecentEvent;

import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import app.util.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChatBetFragment2 extends BaseBindingFragment<FragmentChatBetBinding> implements ChatPagerFragment.OnItemSelectedListener, ChatBetFragment.BetListener, AmountInputFragment.AmountInputListener, BetQuantityFragment.BetFragmentListener, View.OnClickListener {

    private String targetId;
    /**
     * Holds the "id" argument, not a lottery's own id; ChatBetFragment receives both this and
     * lottery.getLotteryId().
     */
    private String lotteryId;

    private ChatBetFragment orderFragment;
    private AmountInputFragment detailFragment;
    private ChatPagerFragment bettingFragment;
    private BetQuantityFragment recordFragment;
    /**
     * Created in initView and cleared in onDestroyView, so pending recently played inserts are
     * dropped with the view.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private RecentlyPlayedSource favoriteApi;

    /**
     * The two values are read back in initView under the same "targetId" and "id" keys.
     */
    public static ChatBetFragment2 newInstance(String targetId, String id) {
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putString("id", id);
        ChatBetFragment2 fragment = new ChatBetFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a new pager without looking at an existing one, so it is only suitable for the first
     * build in initView.
     */
    private void showBettingFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        createBettingFragment();
        ft.add(R.id.fragmentContainer, bettingFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns to the lottery list by hiding the title container and showing or recreating the
     * pager. It removes the other three pages and nulls their fields; without the nulling,
     * onItemSelected would reshow the old order page instead of building one for the newly picked
     * lottery.
     */
    private void showBettingPage() {
        ViewAnimator.setVisibleOrGone(binding.lotteryListContainer, false);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (bettingFragment != null) {
            ft.show(bettingFragment);
        } else {
            createBettingFragment();
            ft.add(R.id.fragmentContainer, bettingFragment);
        }
        if (orderFragment != null) {
            ft.remove(orderFragment);
            orderFragment = null;
        }
        if (detailFragment != null) {
            ft.remove(detailFragment);
            detailFragment = null;
        }
        if (recordFragment != null) {
            ft.remove(recordFragment);
            recordFragment = null;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Registering this as listener is what routes pager selections to onItemSelected.
     */
    private void createBettingFragment() {
        bettingFragment = ChatPagerFragment.newInstance();
        bettingFragment.setListener(this);
    }

    /**
     * Lays the amount input over the pager and order page. Both are hidden rather than removed, so
     * they keep their state; the input page later leaves through onClear or onConfirm, which
     * remove it and show the order page again.
     */
    @Override
    public void onBetSubmit(String title, double amount, int count, double min, double max) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (bettingFragment != null) {
            ft.hide(bettingFragment);
        }
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        // Passes max before min in this call, the reverse of this method's own parameter order.
        detailFragment = AmountInputFragment.newInstance(title, amount, count, max, min);
        detailFragment.setListener(this);
        ft.add(R.id.fragmentContainer, detailFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Lays the quantity page over the others, giving it the current targetId and lotteryId;
     * onDismissed or onCloseClicked later remove it.
     */
    @Override
    public void onBetConfirm(String roomId, int period, double totalAmount, ArrayList<BetOrderEntity> betOrders) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (bettingFragment != null) {
            ft.hide(bettingFragment);
        }
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        recordFragment = BetQuantityFragment.newInstance(roomId, period, totalAmount, betOrders, targetId, lotteryId);
        recordFragment.setCallback(this);
        ft.add(R.id.fragmentContainer, recordFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Unlike onCloseClicked, this resets the order page's betting before showing it again.
     */
    @Override
    public void onDismissed() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (recordFragment != null) {
            ft.remove(recordFragment);
        }
        if (orderFragment != null) {
            orderFragment.resetBetting();
            ft.show(orderFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCloseClicked() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (recordFragment != null) {
            ft.remove(recordFragment);
        }
        if (orderFragment != null) {
            ft.show(orderFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClear() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (detailFragment != null) {
            ft.remove(detailFragment);
        }
        if (orderFragment != null) {
            ft.show(orderFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public FragmentChatBetBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentChatBetBinding.inflate(inflater, parent, false);
    }

    /**
     * disposables and favoriteApi must exist before any selection, because onItemSelected may call
     * saveLotteryFavorite.
     */
    @Override
    public void initView() {
        binding.backButton.setOnClickListener(this);
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        favoriteApi = DataSourceProvider.create(requireContext());
        if (getArguments() != null) {
            targetId = getArguments().getString("targetId");
            lotteryId = getArguments().getString("id");
        }
        showBettingFragment();
    }

    /**
     * Events arriving while no order page exists are dropped, not queued.
     */
    public void applyCoupon(RecentEvent event) {
        if (orderFragment != null) {
            orderFragment.handleRecordEvent(event);
        }
    }

    public void onBalanceChange(BalanceEvent event) {
        if (orderFragment != null) {
            orderFragment.onBalanceChange(event);
        }
    }

    /**
     * Shows the title container with the lottery name, then hides the pager. An order page is
     * built only when none exists; an existing one is reshown with the lottery it was created for
     * until showBettingPage clears it. The recently played entry is saved only when one of the
     * four DeviceUtils2 checks passes.
     */
    @Override
    public void onItemSelected(LotteryInfo lottery) {
        ViewAnimator.setVisibleOrGone(binding.lotteryListContainer, true);
        binding.titleText.setText(lottery.getLotteryName());
        if (DeviceUtils2.isVg(requireContext()) || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
            saveLotteryFavorite(lottery);
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (bettingFragment != null) {
            ft.hide(bettingFragment);
        }
        if (orderFragment == null) {
            orderFragment = ChatBetFragment.newInstance(lottery.getLotteryId(), lottery.getCode(), targetId, lotteryId, lottery.getStatus());
            orderFragment.setBetListener(this);
            ft.add(R.id.fragmentContainer, orderFragment);
        } else {
            ft.show(orderFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Focuses the order page's input while it is added and visible; otherwise it asks an added
     * pager to refresh. When neither applies, it does nothing.
     */
    public void goBack() {
        if (orderFragment != null && orderFragment.isAdded() && !orderFragment.isHidden()) {
            orderFragment.focusInput();
        } else if (bettingFragment != null && bettingFragment.isAdded()) {
            bettingFragment.refreshIfNeeded();
        }
    }

    /**
     * Has an effect only while the order page is added and not hidden.
     */
    public void setOrderEnabled(boolean enabled) {
        if (orderFragment != null && orderFragment.isAdded() && !orderFragment.isHidden()) {
            orderFragment.setNotifyEnabled(enabled);
        }
    }

    /**
     * The fields are updated first so pages created later get the new values. Pages already added
     * get them passed as (id, targetId).
     */
    public void updateTarget(String targetId, String id) {
        this.targetId = targetId;
        lotteryId = id;
        if (orderFragment != null && orderFragment.isAdded()) {
            orderFragment.setRoomInfo(id, targetId);
        }
        if (recordFragment != null && recordFragment.isAdded()) {
            recordFragment.updateRoomInfo(id, targetId);
        }
    }

    /**
     * The total and selected options are pushed into the order page in the same transaction that
     * removes the input page and shows the order page.
     */
    @Override
    public void onConfirm(double totalAmount, int count, List<Integer> selectedOptions) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        if (detailFragment != null) {
            ft.remove(detailFragment);
        }
        if (orderFragment != null) {
            orderFragment.setBetAmount(totalAmount, selectedOptions);
            ft.show(orderFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Subscriber callbacks for the insert in saveLotteryFavorite; neither acts on the outcome.
     */
    private static void onFavoriteSuccess() throws Throwable {
    }

    private static void onFavoriteError(Throwable e) throws Throwable {
    }

    /**
     * Builds a recently played entry whose link joins id, code and status with commas; for example
     * id "12", code "k3" and status "1" give "12,k3,1". The insert runs on the io scheduler and
     * finishes on the main thread. Its subscription is kept in disposables so that onDestroyView
     * disposes it.
     */
    public void saveLotteryFavorite(LotteryInfo lottery) {
        PlayedRecentlyEntity data = new PlayedRecentlyEntity();
        data.setUserFavoritesId(lottery.getLotteryId());
        data.setParentId("0");
        data.setLinkName(lottery.getLotteryName());
        data.setLink(lottery.getLotteryId() + "," + lottery.getCode() + "," + lottery.getStatus());
        data.setLinkIcon(lottery.getLotteryIcon());
        data.setProductType("2");
        data.setPlayedTime(System.currentTimeMillis());
        disposables.add(favoriteApi.insert(data).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onFavoriteSuccess(), e -> onFavoriteError(e)));
    }

    /**
     * Decrements the quantity only while the quantity page is added.
     */
    @Override
    public void onRoomRefresh(String roomId) {
        if (recordFragment != null && recordFragment.isAdded()) {
            recordFragment.decrementQuantity();
        }
    }

    /**
     * The back button is the only view registered here, in initView, and it always leads back to
     * the list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            showBettingPage();
        }
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the pending inserts but leaves the container reusable if the view is
        // recreated.
        if (disposables != null) disposables.clear();
        super.onDestroyView();
    }
}
