/*
 * Shows the recharge channel groups as an expandable list that the presenter fills through
 * showChargeList, under a header built from stored profile values. The balance is refreshed from
 * BalanceEvent posts on the EventBus. Opening and closing groups goes through onItemClick, which
 * keeps expandedChildCount and the expanded flag in step and rotates the expand-all icon to match.
 * toggleAllItems reuses onItemClick for every row. Tapping a child row builds a Bundle and opens
 * one of three charge screens. Each lifecycle callback is forwarded to the presenter, and the
 * EventBus registration made in onCreate is undone in onDestroy.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import io.reactivex.rxjava3.core.Observable;

import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.event.BalanceEvent;

import com.alpha.book.R;

import app.adapter.ChargeAccountAdapter;

import app.base.PrefKeys;

import app.commonbinding.ActivityChargeTypeBinding;

import app.ui.ThemeActivity;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.common.widget.TopLayoutManager;
import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.charge.PayTopType;
import com.alpha.origin.entity.homepage.UserProfile;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */
public class ChargeTypeActivity extends ThemeActivity
        implements ChargeListView, ChargeAccountAdapter.ChargeListener, View.OnClickListener {

    /**
     * Created in initRecyclerView, so it is null until then; the null checks in the callbacks rely
     * on that.
     */
    private ChargeAccountAdapter adapter;
    private ActivityChargeTypeBinding binding;

    /**
     * Built in onCreate with this activity as both the context and the view, then driven by the
     * lifecycle callbacks below.
     */
    private ChargeListContract presenter;

    /**
     * Counts the groups opened through onItemClick, and never drops below zero. Only groups with a
     * non-empty child list are ever counted.
     */
    private int expandedChildCount = 0;
    /**
     * Measured app bar height, used as a negative offset to push the bar fully off screen. It
     * stays 0 until the post in onCreate runs after the first layout.
     */
    private int appBarHeight;

    /**
     * Whether the expand-all icon is rotated to 180 degrees. It is checked before every animation
     * so the rotation only starts when the state really changes.
     */
    private boolean expanded = false;

    /**
     * Must run before the presenter delivers data, because showChargeList drops the list while
     * adapter is null; onCreate calls this before presenter.onCreate.
     */
    private void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new TopLayoutManager(this));
        adapter = new ChargeAccountAdapter(true);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider_height)
                .build()
        );
    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(int position) {
        // Only the upper bound is checked; positions come from the adapter's own rows.
        if (adapter != null && adapter.getItemCount() > position) {
            // An open group is closed and uncounted. A closed group opens only if it has children,
            // so a group with a null or empty child list is ignored.
            if (adapter.getItem(position).isShowChild()) {
                if (expandedChildCount > 0) {
                    expandedChildCount--;
                }
                adapter.getItem(position).setShowChild(false);
                adapter.notifyItemChanged(position);
            } else {
                if (adapter.getItem(position).getOnAndOffList() != null && adapter.getItem(position).getOnAndOffList().size() > 0) {
                    expandedChildCount++;
                    adapter.getItem(position).setShowChild(true);
                    adapter.notifyItemChanged(position);
                    // Waits 300 ms so the expanded row can lay out, then on the main thread
                    // collapses the app bar and scrolls the tapped group into view.
                    Observable.just(1)
                            .delay(300L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(second -> {
                                if (binding.appBarLayout.getLayoutParams() != null) { // 收起顶部栏
                                    CoordinatorLayout.LayoutParams behavior =
                                            (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
                                    // Only an AppBarLayout.Behavior is moved; offset -appBarHeight
                                    // hides the whole bar. For example, with a height of 168 px
                                    // the offset becomes -168.
                                    CoordinatorLayout.Behavior appBarLayoutBehavior = behavior.getBehavior();
                                    if (appBarLayoutBehavior instanceof AppBarLayout.Behavior)
                                        ((AppBarLayout.Behavior) appBarLayoutBehavior).setTopAndBottomOffset(-appBarHeight);
                                }
                                binding.recyclerView.smoothScrollToPosition(position);
                            });
                }
            }
            // Brings the icon in line with the count. For example, with two groups open, closing
            // one leaves the count at 1 and the icon stays at 180 degrees; closing the second sets
            // it to 0 and rotates the icon back.
            if (this.expandedChildCount > 0) {
                if (!expanded) {
                    expanded = true;
                    binding.ivExpandAll.animate()
                            .rotation(180F)
                            .start();
                }
            } else {
                if (expanded) {
                    expanded = false;
                    binding.ivExpandAll.animate()
                            .rotation(0F)
                            .start();
                }
            }
        }
    }

    /**
     * If any group is open, it closes each open group; if none is open, it opens every closed
     * group. The flag is set before the onItemClick calls, so their sync step finds it already
     * matching and does not restart the animation. If no group has children, the count stays 0 and
     * the last onItemClick sets the icon back to 0 degrees.
     */
    private void toggleAllItems(Object o) throws Exception {
        if (this.expandedChildCount > 0) {
            if (expanded) {
                expanded = false;
                binding.ivExpandAll.animate()
                        .rotation(0F)
                        .start();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isShowChild()) {
                        onItemClick(i);
                    }
                }
            }
        } else if (!expanded) {
            expanded = true;
            binding.ivExpandAll.animate()
                    .rotation(180F)
                    .start();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (!adapter.getItem(i).isShowChild()) {
                    onItemClick(i);
                }
            }
        }
    }

    /**
     * Posted from onCreate so that it reads the height after measurement, not the 0 returned
     * before layout.
     */
    private void saveAppBarHeight() {
        appBarHeight = binding.appBarLayout.getMeasuredHeight();
    }

    /**
     * Left empty because this screen does not use the profile data from the presenter.
     */
    @Override
    public void showUserInfo(UserProfile entity) {

    }

    /**
     * Left empty because this screen does not use the agent data.
     */
    @Override
    public void showAgentInfo(int progress, int minMoney, WalletInfo info, String hasDependencyLayer) {

    }

    /**
     * Lists delivered before initRecyclerView has run are dropped.
     */
    @Override
    public void showChargeList(List<PayTopType> list) {
        if (adapter != null)
            adapter.replaceItems(list);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        binding.tvRechargeRecord.setOnClickListener(this);
        binding.tvHandsFeeRecharge.setOnClickListener(this);
        presenter = new ChargeListPresenter(this, this);
        initRecyclerView();
        // The stored URL is checked with get and loaded with load; without a URL the view keeps
        // its layout image.
        if (!TextUtils.isEmpty(PrefKeys.avatarUrl.get(this)))
            ImageLoader.loadCircleImage(binding.ivAvatar, PrefKeys.avatarUrl.load(this), R.drawable.default_avatar, this);
        binding.tvUserName.setText(PrefKeys.userName.get(this));
        binding.tvBalance.setText(PrefKeys.balance.get(this));
        binding.tvNickName.setText(PrefKeys.nickName.get(this));
        // throttleFirst lets one tap through per second, so rapid taps cannot start overlapping
        // expand-all passes.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivExpandAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::toggleAllItems);
        binding.appBarLayout.post(this::saveAppBarHeight);
        // The hands-fee entry is shown or removed from layout by a stored flag.
        ViewAnimator.setVisibleOrGone(binding.tvHandsFeeRecharge, PrefKeys.handsFeeRechargeEnabled.get(this));
        // Registered before presenter.onCreate, so a BalanceEvent posted while loading still
        // reaches the header.
        EventBus.getDefault().register(this);
        presenter.onCreate(savedInstanceState);
    }

    /**
     * The presenter is torn down first, then the EventBus subscription, then the activity.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }


    /**
     * Pause and stop notify the presenter before the framework, which mirrors the order used by
     * start and resume.
     */
    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    /**
     * MAIN delivery lets the setText run on the UI thread whichever thread posted the event.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        binding.tvBalance.setText(event.getBalance());
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        // "kmzf" always opens ChargeKmActivity with the group's card-code channels. Other codes open
        // ChargeActivity when the entry's exchange rate is 0 or below, and DigitalChargeActivity
        // otherwise. "data" holds a single entry for ChargeActivity but the whole list for
        // DigitalChargeActivity, which gets the chosen entry under "value".
        if (adapter != null &&
                adapter.getItem(groupPosition).getOnAndOffList() != null &&
                adapter.getItem(groupPosition).getOnAndOffList().size() > 0) {
            // Every target screen gets the group name as "title" and the stored currency under
            // "Currency_key".
            Bundle bundle = new Bundle();
            bundle.putString("title", adapter.getItem(groupPosition).getPayTopTypeName());
            bundle.putString("Currency_key", PrefKeys.currency.load(this));
            if ("kmzf".equals(adapter.getItem(groupPosition).getPayTopTypeCode())) {
                bundle.putParcelableArrayList("data", adapter.getItem(groupPosition).getOnAndOffList());
                goToActivityWithBundle(ChargeKmActivity.class, bundle);
            } else {
                //汇率小于等于0
                if (adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getExchangeRate() <= 0) {
                    bundle.putParcelable("data", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition));
                    goToActivityWithBundle(ChargeActivity.class, bundle);
                } else {
                    bundle.putParcelableArrayList("data", adapter.getItem(groupPosition).getOnAndOffList());
                    bundle.putParcelable("value", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition));
                    goToActivityWithBundle(DigitalChargeActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id, since this activity is the click listener for all three.
        if (view.getId() == binding.ivBack.getId())
            finish();
        else if (view.getId() == binding.tvRechargeRecord.getId())
            goToActivityAnimated(RechargeRecordActivity.class);
        else if (view.getId() == binding.tvHandsFeeRecharge.getId()) {
            // Without a fund password a tip dialog is shown instead of the hands-fee screen.
            if (!PrefKeys.hasFundPassword.get(this))
                FundPasswordActivity.showTipDialog(this);
            else goToActivityAnimated(HandsFeeRechargeActivity.class);
        }
    }
}
