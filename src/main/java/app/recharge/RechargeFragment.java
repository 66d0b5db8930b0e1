/*
 * Drives a recharge screen with a balance card, a list of payment groups that expand to show their
 * channels, and a currency picker. A presenter loads the group list and the user profile, and its
 * view callbacks fill the adapter and the balance views. Tapping a channel calls onChildClick,
 * which picks a charge activity from the group code, the channel's exchange rate and its pay type
 * code, or asks the presenter for agent info instead. The expanded flag and expandedCount track
 * the expand arrow and are shared by toggleExpand, onItemClick and updateArrow; setLoggedIn resets
 * both. initView creates the presenter and the adapter, so it must run before anything else uses
 * them.
 */
package app.recharge;

import io.reactivex.rxjava3.core.Observable;

import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import app.adapter.ChargeAccountAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.ChooseCurrencyActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeKmActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeThirdPartyWalletActivity;
import com.alpha.common.ui.activity.personalCenter.charge.DigitalChargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.HandsFeeRechargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeListContract;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeListView;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeListPresenter;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.widget.TopLayoutManager;
import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.charge.PayTopType;
import com.alpha.origin.entity.homepage.CurrencyItem;
import com.alpha.origin.entity.homepage.UserProfile;
import com.google.android.material.appbar.AppBarLayout;

import app.commonbinding.RechargeBinding2;

import app.base.PrefKeys;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.sms.BindCardDialog;

import app.model.ChargeRefreshEvent;

import app.event.BalanceEvent;

import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.MoneyFormatter;
import app.util.CurrencyUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RechargeFragment extends BaseBindingFragment<RechargeBinding2> implements ChargeListView, ChargeAccountAdapter.ChargeListener, View.OnClickListener {

    /**
     * Created in initView and torn down in onDestroyView; it stays null until initView runs.
     */
    private ChargeListContract presenter;
    private ChargeAccountAdapter adapter;
    /**
     * expanded mirrors the arrow (rotated 180 when true); hasPayChannels is true after a non-empty
     * list loads, and stops refreshBalanceIfVisible from loading again.
     */
    private boolean expanded = false, hasPayChannels = false;

    /**
     * Number of groups opened through onItemClick; it is decremented only while positive, so it
     * never goes below zero.
     */
    private int expandedCount = 0;

    /**
     * Time of the last refresh click that was accepted; 0 means no refresh click has been accepted
     * yet.
     */
    private long lastClickTime;
    private String currencyIcon;
    /**
     * Stays 0 until updateAppBarHeight runs after the first layout; scrollToItem uses it as a
     * negative offset to collapse the app bar.
     */
    private int appBarHeight;

    private String currencyCode;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the result goes to onCurrencyResult.
     */
    private final ActivityResultLauncher<Intent>
            currencyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCurrencyResult);

    /**
     * Called once from initView; until it runs, adapter is null, which is why onItemClick,
     * showChargeList and onChildClick check it.
     */
    private void setupRecycler() {
        binding.rvCharge.setHasFixedSize(true);
        binding.rvCharge.setItemAnimator(new DefaultItemAnimator());
        binding.rvCharge.setLayoutManager(new TopLayoutManager(requireContext()));
        adapter = new ChargeAccountAdapter(false);
        adapter.setListener(this);
        binding.rvCharge.setAdapter(adapter);
        binding.rvCharge.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider_line)
                .sizeResId(R.dimen.divider_height)
                .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                .build());
    }

    /**
     * Subscribed through rxbinding2, whose Consumer may throw Exception, which explains the throws
     * clause. It collapses every group when some are open and the arrow is up, and expands every
     * group when none are open and the arrow is down; other combinations do nothing.
     */
    private void toggleExpand(Object v) throws Exception {
        if (expandedCount > 0) {
            // With two groups open, the first collapse drops the count to 1 and updateArrow
            // briefly turns the arrow back up; the second drops it to 0 and updateArrow turns it
            // down again, so the final state matches.
            if (expanded) {
                this.expanded = false;
                binding.ivExpand.animate().rotation(0f).start();
                //全部收起来
                for (int i = 0; i < adapter.getItemCount(); i++) {

                    if (adapter.getItem(i).isShowChild()) {
                        // onItemClick updates expandedCount and calls updateArrow for each group,
                        // so this loop does no bookkeeping of its own.
                        onItemClick(i);
                    }

                }
            }
        } else {
            if (!expanded) {
                // The flag is set before the loop so that updateArrow, called from each
                // onItemClick, finds it already true and leaves the arrow alone; each opened group
                // schedules its own delayed scroll.
                this.expanded = true;
                binding.ivExpand.animate().rotation(180f).start();
                //全部展开
                for (int i = 0; i < adapter.getItemCount(); i++) {

                    // Groups with an empty child list are not opened by onItemClick and do not
                    // raise expandedCount.
                    if (!adapter.getItem(i).isShowChild()) {
                        onItemClick(i);
                    }

                }
            }

        }


    }


    /**
     * Posted from initView so the app bar is measured after layout; read earlier, its measured
     * height would still be 0.
     */
    private void updateAppBarHeight() {
        this.appBarHeight = binding.appBarLayout.getMeasuredHeight();
    }


    /**
     * Handles results posted under requestKey to the child fragment manager. Missing keys fall
     * back to the Bundle defaults (false and 0), so without verify nothing happens.
     */
    private void onFragmentResult(String requestKey, Bundle bundle) {
        final boolean verify = bundle.getBoolean("verify");
        final int groupPosition = bundle.getInt("type");
        final int childPosition = bundle.getInt("value");
        if (verify) {
            onChildClick(groupPosition, childPosition);

        }
    }

    /**
     * Only result code 111 with data is handled. Choosing the currency already shown returns
     * early, so no reload or broadcast happens.
     */
    private void onCurrencyResult(ActivityResult result) {

        if (result.getResultCode() == 111 && result.getData() != null) {
            Intent data = result.getData();

            CurrencyItem currencyItem = data.getParcelableExtra("Currency_key");
            if (currencyItem.getCur().equals(this.currencyCode)) {

                return;
            } else {
                this.currencyCode = currencyItem.getCur();
                this.currencyIcon = currencyItem.getIcon();
                // The new code is stored before the reload, because loadChargeList is passed
                // currencyCode.
                presenter.loadChargeList(true, currencyCode);
                binding.tvCurrency.setText(currencyCode);
                // The returned intent, with its Currency_key extra, is reused as a local broadcast
                // under this action so that other local receivers learn of the change.
                data.setAction("currency_update_action");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(data);
            }
        }
    }

    /**
     * The signature matches an RxJava3 Consumer, whose accept may throw Throwable. The app bar is
     * collapsed through its behaviour first, so the target row can scroll to the top of the
     * screen.
     */
    private void scrollToItem(int position, Integer integer) throws Throwable {
        if (binding.appBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                // An offset of minus the full bar height hides it entirely; if the height has not
                // been measured yet, the offset is 0 and the bar stays open.
                appBarLayoutBehavior.setTopAndBottomOffset(-appBarHeight);
            }
        }
        binding.rvCharge.smoothScrollToPosition(position);
    }

    /**
     * Brings the arrow into line with expandedCount: up while any group is open, down when none
     * are, and it animates only when the state actually changes.
     */
    private void updateArrow() {
        if (expandedCount > 0) {
            if (!expanded) {
                this.expanded = true;
                binding.ivExpand.animate().rotation(180f).start();
            }
        } else if (expanded) {
            this.expanded = false;
            binding.ivExpand.animate().rotation(0f).start();
        }
    }


    /**
     * balance must parse as a double, or parseDouble throws. The local amount is balance divided
     * by the stored rate: for example "100" at rate 8.0 gives 12.5 before formatting, and a rate
     * of 0 gives Infinity rather than an exception.
     */
    private void showBalance(String balance) {

        binding.tvBalance.setText(balance);
        final float exchangeRate = PrefKeys.exchangeRate.load(requireContext());

        //显示本币
        final double fixedCur = Double.parseDouble(balance) / exchangeRate;
        binding.tvLocalBalance.setText(MoneyFormatter.format(fixedCur));
        binding.tvLocalSymbol.setText(PrefKeys.currencySymbol.load(requireContext()));
        // The Vg check comes first, so a device matching several variants follows the Vg rule.
        // That rule, like the default one, hides the local row when the selected currency is the
        // stored local currency; the three listed variants always hide it.
        if (DeviceUtils2.isVg(requireContext())) {
            binding.layoutLocalBalance.setVisibility(this.currencyCode.equals(PrefKeys.localCurrencyCode.load(requireContext())) ? View.GONE : View.VISIBLE);
        } else if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
            binding.layoutLocalBalance.setVisibility(View.GONE);
        } else {
            binding.layoutLocalBalance.setVisibility(this.currencyCode.equals(PrefKeys.localCurrencyCode.load(requireContext())) ? View.GONE : View.VISIBLE);
        }


    }

    /**
     * Also called by toggleExpand for every group. An out-of-range position is ignored. The
     * Disposable from the delayed scroll is not kept, hence the CheckResult suppression.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onItemClick(int position) {
        if (adapter != null && adapter.getItemCount() > position) {
            if (adapter.getItem(position).isShowChild()) {
                //原来是展开的走收起逻辑  isShowChild 需要更新为false
                if (expandedCount > 0) expandedCount--;
                adapter.getItem(position).setShowChild(false);
                adapter.notifyItemChanged(position);
                binding.rvCharge.requestLayout();
            } else {
                // The count rises only when the group has children and opens, so the arrow points
                // up only with something visibly expanded.
                //如果内容有数据再进行展开逻辑操作
                PayTopType topTypeOnAndOffString = adapter.getItem(position);
                // A group with a null or empty channel list is left closed, so expandedCount
                // changes only for groups that really open.
                if (topTypeOnAndOffString.getOnAndOffList() != null && topTypeOnAndOffString.getOnAndOffList().size() > 0) {
                    expandedCount++;
                    adapter.getItem(position).setShowChild(true);
                    adapter.notifyItemChanged(position);
                    binding.rvCharge.requestLayout();
                    // The scroll runs on the main thread 300 ms after the item was changed and a
                    // layout requested; the emitted value is only passed through to scrollToItem.
                    Observable.just(1).delay(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe((t) ->

                    {

                        scrollToItem(position, t);
                    });
                }
            }
            updateArrow();
        }

    }

    /**
     * Valid only after setupRecycler has run; before that, adapter is null.
     */
    public int getAdapterItemCount() {
        return adapter.getItemCount();
    }


    /**
     * Returns while the view binding is absent. It switches between the logged-out and logged-in
     * panels, then reloads the name, balance and avatar from preferences.
     */
    public void setLoggedIn(boolean b) {

        if (binding == null) return;

        ViewAnimator.setVisibleOrGone(binding.layoutNotLogin, !b);
        ViewAnimator.setVisibleOrGone(binding.ivExpand, b);
        ViewAnimator.setVisibleOrGone(binding.layoutLoggedIn, b);
        ViewAnimator.setVisibleOrGone(binding.rvCharge, b);

        binding.tvUserName.setText(PrefKeys.userName.load(requireContext()));
        final String balance = PrefKeys.balance.load(requireContext());
        showBalance(balance);
        final String headImgPath = PrefKeys.headImg.load(requireContext());
        // The avatar is loaded here only when none is drawn yet; onResume reloads it every time
        // regardless.
        if (!TextUtils.isEmpty(headImgPath) && binding.ivAvatar.getDrawable() == null) {
            ImageLoader.loadCircleImage(binding.ivAvatar, headImgPath, R.drawable.ic_default_avatar, requireContext());

        }

        // Resets the arrow and the open count to the collapsed state; showChargeList calls this
        // just before it replaces the list.
        expanded = false;
        binding.ivExpand.animate().rotation(0f).start();
        expandedCount = 0;

    }

    @Override
    public void showAgentInfo(int typePosition, int childPosition, WalletInfo walletInfo, String str) {
        final Bundle bundle = new Bundle();

        // When a message code is needed, a BindCardDialog is given the group and channel
        // positions; results under requestKey reach onFragmentResult, which reruns onChildClick.
        // commitAllowingStateLoss lets the add go through even after the state is saved.
        if (walletInfo.isMsgCode()) {
            BindCardDialog fragment = BindCardDialog.newInstanceWithCode(str, typePosition, childPosition);
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.add(fragment, "tg_withdraw_fragment");
            beginTransaction.commitAllowingStateLoss();
        } else {
            bundle.putString("Currency_key", currencyCode);
            bundle.putString("Currency_symbol_key", currencyIcon);

            bundle.putString("title", adapter.getItem(typePosition).getPayTopTypeName());
            bundle.putParcelable("data", adapter.getItem(typePosition).getOnAndOffList().get(childPosition));
            startActivityWithExtras(ChargeThirdPartyWalletActivity.class, bundle);
        }
    }

    @Override
    public void showChargeList(List<PayTopType> list) {
        if (adapter != null) {
            // setLoggedIn runs before setList, so the expand state is reset before the new groups
            // appear.
            setLoggedIn(true);
            adapter.setList(list);
            hasPayChannels = list.size() > 0;
        }

        // The refresh event is posted even when the adapter is null and the list was dropped.
        EventBus.getDefault().post(new ChargeRefreshEvent());

    }

    @Override
    public RechargeBinding2 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RechargeBinding2.inflate(inflater, container, false);
    }

    /**
     * Clearing the flag lets the next refreshBalanceIfVisible call load the list again.
     */
    public void resetLoading() {
        hasPayChannels = false;
    }

    public void resetBalanceView() {
        setLoggedIn(false);
        hasPayChannels = false;
    }

    /**
     * Does nothing while the fragment is detached or hidden. With a token, it loads the list only
     * if none has loaded yet; without a token, it shows the logged-out state.
     */
    public void refreshBalanceIfVisible() {
        if (!isAdded() || !isVisible()) return;
        final String token = PrefKeys.token.load(requireContext());
        if (!TextUtils.isEmpty(token)) {

            if (!hasPayChannels) {
                presenter.loadChargeList(false, currencyCode);
            }
        } else {
            setLoggedIn(false);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // When the stored currency name matches the CNY name resource, the code is fixed to CNY
        // with the resource symbol; otherwise the code is converted from the stored name and the
        // stored symbol is used.
        if (PrefKeys.currencyName.load(requireContext()).equals(requireContext().getString(R.string.cny_currency_name))) {
            this.currencyCode = "CNY";
            this.currencyIcon = requireContext().getString(R.string.cny_currency_symbol);
        } else {
            this.currencyCode = CurrencyUtils.toCurrencyCode(PrefKeys.currencyName.load(requireContext()));
            this.currencyIcon = PrefKeys.currencySymbol.load(requireContext());
        }

        binding.btnService.setOnClickListener(this);
        binding.btnRefresh.setOnClickListener(this);
        binding.btnHandsFee.setOnClickListener(this);
        binding.tvCurrency.setOnClickListener(this);
        binding.tvCurrency.setText(currencyCode);
        // The presenter must exist before the loadChargeList call below, which only runs when a
        // token is stored.
        presenter = new ChargeListPresenter(requireContext(), this);

        binding.tvRechargeTip.setText(PrefKeys.rechargeTip.load(requireContext()));

        String token = PrefKeys.token.load(requireContext());
        if (!TextUtils.isEmpty(token)) {
            presenter.loadChargeList(true, currencyCode);
        }
        setLoggedIn(!TextUtils.isEmpty(token));

        // setLoggedIn above never touches the adapter, so creating the recycler after it is safe.
        setupRecycler();

        // 点击箭头全部展开或收起，1秒内只响应一次
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivExpand).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::toggleExpand);

        // Posting delays the measurement until the app bar has been laid out.
        binding.appBarLayout.post(this::updateAppBarHeight);

        // Golden styling applies only to the golden variant. On golden devices that are not Vg,
        // the currency picker and the local balance row are hidden as well.
        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.cardBalance.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.golden_card_bg));
            binding.ivCardBackground.setColorFilter(ContextCompat.getColor(requireContext(), R.color.golden_icon_tint), PorterDuff.Mode.MULTIPLY);
            binding.layoutNotLogin.setBackgroundResource(R.drawable.bg_golden_panel);
            binding.layoutLoggedIn.setBackgroundResource(R.drawable.bg_golden_panel);
            ViewAnimator.setVisibleOrGone(binding.viewGoldenDecor, true);
            if (!DeviceUtils2.isVg(requireContext())) {
                binding.tvCurrency.setBackgroundResource(R.drawable.bg_currency_select);
                ViewAnimator.setVisibleOrGone(binding.tvCurrency, false);
                binding.layoutLocalBalance.setVisibility(View.GONE);

            }
        }
        if (DeviceUtils2.isVg(requireContext())) {
            binding.tvCurrency.setBackgroundResource(R.drawable.bg_currency_select);

        }

        // Tied to this fragment's lifecycle, so results are delivered only while it is at least
        // started.
        getChildFragmentManager().setFragmentResultListener("requestKey", this, this::onFragmentResult);

    }

    /**
     * Ignored while the fragment is detached or hidden; the event's balance goes through the same
     * parsing as showBalance.
     */
    public void onBalanceChange(BalanceEvent event) {
        if (!isAdded() || !isVisible()) return;
        showBalance(event.getBalance());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.btnService.getId()) {
            Navigator.openService(requireContext());
        } else if (view.getId() == binding.btnRefresh.getId()) {//刷新按钮
            // A refresh is accepted on the first click, or when more than 1000 ms have passed
            // since the last accepted one. For example, clicks at T, T+800 and T+1200 refresh at T
            // and at T+1200 only.
            long currentTime = System.currentTimeMillis();
            // 判断是否防止连续点击
            if (lastClickTime == 0 || (currentTime - lastClickTime) > 1000) {
                // 不是连续点击
                lastClickTime = currentTime;
                if (presenter != null) {
                    presenter.refreshUserInfo();
                    presenter.loadChargeList(true, currencyCode);
                }
            }
        } else if (view.getId() == binding.btnHandsFee.getId()) {
            // Without a fund password, the user is sent to set one up instead of opening the fee
            // recharge screen.
            if (!PrefKeys.hasFundPassword.load(requireContext())) {

                FundPasswordActivity.start(requireActivity());
            } else {
                startActivityClassWithTransition(HandsFeeRechargeActivity.class);
            }
        } else if (view.getId() == binding.tvCurrency.getId()) {
            // The current code is passed so the picker knows the selection, and the choice comes
            // back through currencyLauncher to onCurrencyResult.
            Intent yearIntent = new Intent(getActivity(), ChooseCurrencyActivity.class);
            yearIntent.putExtra("Currency_key", this.currencyCode);
            currencyLauncher.launch(yearIntent);
        }
    }


    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // The presenter is released before the view is destroyed; a new one is created the
            // next time initView runs.
            presenter.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        final String token = PrefKeys.token.load(requireContext());
        // loggedOut is true when a token exists and handsFeeDisabled is false. In that case the
        // fee section is shown and the button follows handsFeeEnabled; otherwise both are hidden.
        final boolean loggedOut = !TextUtils.isEmpty(token) && !PrefKeys.handsFeeDisabled.load(requireContext());

        if (loggedOut) {
            ViewAnimator.setVisibleOrGone(binding.btnHandsFee, PrefKeys.handsFeeEnabled.load(requireContext()));
            binding.layoutHandsFee.setVisibility(View.VISIBLE);
        } else {
            binding.btnHandsFee.setVisibility(View.GONE);
            binding.layoutHandsFee.setVisibility(View.GONE);
        }

        ImageLoader.loadCircleImage(binding.ivAvatar, PrefKeys.headImg.load(requireContext()), R.drawable.ic_default_avatar, requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showUserInfo(UserProfile userProfile) {


        // The formatted text is passed to showBalance, which parses it back with parseDouble, so
        // MoneyFormatter's output must be a plain number.
        final String formattedBalance = MoneyFormatter.format(userProfile.getBalance());
        showBalance(formattedBalance);
    }

    /**
     * Also re-entered from onFragmentResult. A group whose channel list is null or empty is
     * ignored, and childPosition must be within that list. All three branches apply the same first
     * test: a channel with an exchange rate of 0 or less and pay type code 93 asks the presenter
     * for agent info by channel id and opens no screen.
     */
    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        if (adapter != null) {
            if (adapter.getItem(groupPosition).getOnAndOffList() != null && adapter.getItem(groupPosition).getOnAndOffList().size() > 0) {
                final Bundle bundle = new Bundle();

                bundle.putString("Currency_key", currencyCode);
                bundle.putString("Currency_symbol_key", currencyIcon);

                bundle.putString("title", adapter.getItem(groupPosition).getPayTopTypeName());

                // kmzf: a rate of 0 or less opens ChargeKmActivity with the whole list, and a
                // positive rate opens DigitalChargeActivity with the list plus the chosen channel
                // under value.
                if ("kmzf".equals(adapter.getItem(groupPosition).getPayTopTypeCode())) {
                    if (adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getExchangeRate() <= 0) {
                        if (!TextUtils.isEmpty(adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getPayTypeCode())
                                && adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getPayTypeCode().equals("93")) {
                            presenter.loadAgentInfo(groupPosition, childPosition, adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getChannelId());
                            return;
                        } else {
                            bundle.putParcelableArrayList("data", adapter.getItem(groupPosition).getOnAndOffList());
                            startActivityWithExtras(ChargeKmActivity.class, bundle);
                            return;
                        }
                    } else {
                        bundle.putParcelableArrayList("data", adapter.getItem(groupPosition).getOnAndOffList());
                        bundle.putParcelable("value", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition));
                        startActivityWithExtras(DigitalChargeActivity.class, bundle);
                    }
                } else if ("szhb".equals(adapter.getItem(groupPosition).getPayTopTypeCode())) {
                    if (adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getExchangeRate() <= 0) {
                        if (!TextUtils.isEmpty(adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getPayTypeCode())
                                && adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getPayTypeCode().equals("93")) {
                            presenter.loadAgentInfo(groupPosition, childPosition, adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getChannelId());
                            return;
                        } else {
                            bundle.putParcelable("data", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition));
                            startActivityWithExtras(ChargeActivity.class, bundle);
                            return;
                        }
                    } else {
                        bundle.putParcelableArrayList("data", adapter.getItem(groupPosition).getOnAndOffList());
                        bundle.putParcelable("value", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition));
                        startActivityWithExtras(DigitalChargeActivity.class, bundle);
                    }
                } else {
                    if (adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getExchangeRate() <= 0) {
                        if (!TextUtils.isEmpty(adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getPayTypeCode())
                                && adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getPayTypeCode().equals("93")) {
                            presenter.loadAgentInfo(groupPosition, childPosition, adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getChannelId());
                            return;
                        } else {
                            bundle.putParcelable("data", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition));
                            startActivityWithExtras(ChargeActivity.class, bundle);
                            return;
                        }
                    } else {
                        bundle.putParcelableArrayList("data", adapter.getItem(groupPosition).getOnAndOffList());
                        bundle.putParcelable("value", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition));
                        bundle.putString("amount_type", adapter.getItem(groupPosition).getOnAndOffList().get(childPosition).getAmountType());
                        startActivityWithExtras(DigitalChargeActivity.class, bundle);
                    }
                }

            }


        }

    }
}
