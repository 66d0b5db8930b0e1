/*
 * Shows a courtesy's claimable conditions in a swipe-to-refresh list and starts claims on them.
 * initView reads the newInstance arguments, builds a DiscountModel with this fragment as its
 * DiscountView, loads at once only for position 0, and registers on EventBus. The model answers
 * each fetch with showDiscounts or onDiscountsNotLoaded, and each claim with onExchangeSuccess.
 * onActivityResult refetches or resumes a claim after login, phone binding or verification, and
 * login and logout events refetch too.
 */
package com.alpha.common.ui.fragment.discount;

import app.helper.CaptchaLogin;

import app.adapter.PersonalRecordAdapter;

import app.base.PrefKeys;
import app.model.GameHallTab;
import app.model.UserProfile;
import dialogs.GiftSuccessDialog;
import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.ToastUtils;
import app.ui.BaseBindingFragment;
import app.commonbinding.SwipeRecyclerBinding;

import com.alpha.book.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.ReceiveVerificationActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;

import com.alpha.origin.entity.personal.ActivityCondition;

import app.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event.GiftNotifyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class DiscountListFragment2 extends BaseBindingFragment<SwipeRecyclerBinding> implements DiscountView, PersonalRecordAdapter.ActionListener {

    /**
     * Keeps EventBus registration to one per fragment instance, since initView runs on each view
     * creation and registering the same subscriber twice throws; onDestroy resets it.
     */
    private boolean registered;
    /**
     * Set when a refresh starts and cleared when a fetch ends, with a list or without one, or when
     * the view is created.
     */
    private boolean loading;
    /**
     * Set by requestInitialDiscounts so the first load is asked for at most once per view;
     * initView clears it.
     */
    private boolean loaded = false;
    /**
     * Read from the arguments in initView: courtesyId goes into every model call, value becomes
     * the adapter type, and verify equal to "1" routes claims through phone verification.
     */
    private String courtesyId;
    private String value;
    private String verify;

    private PersonalRecordAdapter adapter;
    private DiscountModel model;
    private List<ActivityCondition> discounts = new ArrayList<>();
    /**
     * Index into discounts of the last claimed row (the id argument of onAction), kept with the
     * two fields below so a claim can resume after phone binding.
     */
    private int position;
    private int selectedItemPosition;
    private String selectedType;

    /**
     * Request codes matched in onActivityResult; as final fields with constant values they can
     * serve as case labels.
     */
    private final int requestCodeLogin = 1;
    private final int requestCodePhone = 2;
    private final int requestCodeReceive = 3;

    /**
     * Starts a fetch only when none is running; loading stays true until showDiscounts or
     * onDiscountsNotLoaded clears it.
     */
    private void requestDiscounts() {
        if (!loading) {
            loading = true;
            if (model != null) {
                model.fetchDiscounts(courtesyId);
            }
        }
    }

    /**
     * A swipe during a running fetch is ignored, and the spinner keeps turning until that fetch
     * ends.
     */
    private void onSwipeRefresh() {
        if (!loading) {
            requestDiscounts();
        }
    }

    /**
     * Opens phone binding under requestCodePhone so onActivityResult can resume the claim.
     */
    private void onBindPhoneClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivityWithTransition(new Intent(requireContext(), MyPhoneNumberActivity.class), requestCodePhone);
    }

    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs when the captcha dialog returns a token; position indexes discounts as it is then, not
     * when the dialog opened.
     */
    private void exchangeDiscount(int position, String type, String token) {
        model.exchangeDiscount(courtesyId, discounts.get(position).getConditionId(), type, token);
    }

    private void startActivityWithTransition(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public static DiscountListFragment2 newInstance(int position, String courtesyId, String value, String verify) {
        Bundle bundle = new Bundle();
        bundle.putString("id", courtesyId);
        bundle.putInt("position", position);
        bundle.putString("value", value);
        bundle.putString("verify", verify);
        DiscountListFragment2 fragment = new DiscountListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens login under requestCodeLogin; an OK result refetches, so the request carries the
     * stored user id.
     */
    @Override
    public void onRefresh() {
        startActivityWithTransition(Navigator.loginIntent(requireContext()), requestCodeLogin);
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after state is saved, as when this
     * runs from onActivityResult before the fragment resumes.
     */
    @Override
    public void onExchangeSuccess() {
        GiftSuccessDialog dialog = GiftSuccessDialog.newInstance();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(dialog, "tg_gift_center_success");
        ft.commitAllowingStateLoss();
        EventBus.getDefault().post(new GiftNotifyEvent());
    }

    /**
     * position is the adapter position and id the index into discounts; both are stored with the
     * type first so the phone-binding path can resume. With verify "1", a stored phone number
     * opens verification and none shows a bind prompt; otherwise the claim goes to the model,
     * through the captcha token dialog when the model requires one.
     */
    @Override
    public void onAction(int position, int id, String type) {
        this.position = id;
        this.selectedItemPosition = position;
        this.selectedType = type;
        if ("1".equals(verify)) {
            if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(requireContext()))) {
                Bundle bundle = new Bundle();
                bundle.putString("id", discounts.get(id).getConditionId());
                bundle.putString("targetId", courtesyId);
                bundle.putString("type", type);
                bundle.putInt("position", position);
                // Starts ReceiveVerificationActivity with requestCodeReceive.
                Intent intent = new Intent(requireActivity(), ReceiveVerificationActivity.class);
                intent.putExtras(bundle);
                startActivityWithTransition(intent, requestCodeReceive);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(R.string.bind_phone_title);
                builder.setPositiveButton(R.string.go_bind, (dialog, which) -> onBindPhoneClick(dialog, which));
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCancelDialog(dialog, which));
                builder.setCancelable(true);
                builder.show();
            }
        } else {
            if (model.isYdTokenRequired()) {
                CaptchaLogin.showLoginTokenDialog(requireContext(), getChildFragmentManager(),
                        token -> exchangeDiscount(id, type, token));
            } else {
                // A null token is fine: the model only attaches the token when it requires one.
                model.exchangeDiscount(courtesyId, discounts.get(id).getConditionId(), type, null);
            }
        }
    }

    /**
     * Maps a jump code to a screen; codes not listed do nothing. Recharge checks a stored user id,
     * then the recharge lock, then the device check that picks the chat charge screen over the
     * charge type screen.
     */
    @Override
    public void onCodeSelected(String code) {
        switch (code) {
            case "bettingLobby":
                startActivityClassWithTransition(LotteryActivity.class);
                break;
            case "personalCenter":
                startActivityClassWithTransition(PersonalInfoActivity.class);
                break;
            case "agencyCenter":
                startActivityClassWithTransition(AgentCenterActivity.class);
                break;
            case "rechargeCenter":
                if (TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                    ToastUtils.showResource(R.string.login_required, requireContext());
                } else {
                    if (PrefKeys.rechargeLocked.load(requireContext())) {
                        ToastUtils.showResource(R.string.recharge_unavailable, requireContext());
                    } else {
                        if (DeviceUtils2.isVg(requireContext())) {
                            startActivityClassWithTransition(ChatChargeGlobalActivity.class);
                        } else {
                            startActivityClassWithTransition(ChargeTypeActivity.class);
                        }
                    }
                }
                break;
            case "userSign":
                // userSign opens no screen; it posts a GameHallTab event with 4 for another
                // subscriber.
                EventBus.getDefault().post(new GameHallTab(4));
                break;
        }
    }

    @Override
    public void showDiscounts(List<ActivityCondition> entities) {
        // Results can arrive after the view is gone, so anything touching binding is skipped then.
        if (!isAdded() || !viewReady) {
            return;
        }
        loading = false;
        binding.refreshLayout.setRefreshing(false);
        // Adapter and discounts are replaced together, so the indexes onAction receives match the
        // rows shown.
        adapter.clearItems();
        discounts.clear();
        discounts.addAll(entities);
        adapter.addItems(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDiscountsNotLoaded() {
        if (!isAdded() || !viewReady) {
            return;
        }
        // A failed or empty fetch ends the refresh too, so the spinner stops and a later swipe
        // loads again.
        loading = false;
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public SwipeRecyclerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SwipeRecyclerBinding.inflate(inflater, container, false);
    }

    /**
     * First-load entry for pages not at position 0. It neither checks nor sets loading; a call
     * before initView sets loaded without fetching, and initView then clears it.
     */
    public void requestInitialDiscounts() {
        if (!loaded) {
            loaded = true;
            if (model != null) {
                model.fetchDiscounts(courtesyId);
            }
        }
    }

    @Override
    public void initView() {
        loaded = false;
        loading = false;
        model = new DiscountModel(requireContext(), this);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must come from newInstance.
        courtesyId = bundle.getString("id");
        value = bundle.getString("value");
        verify = bundle.getString("verify");

        int position = bundle.getInt("position");
        // The fetch starts before the adapter is set; its result is posted to the main thread and
        // handled after initView returns.
        if (position == 0) {
            requestInitialDiscounts();
        }
        adapter = new PersonalRecordAdapter();
        adapter.setType(value);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider).sizeResId(R.dimen.divider_height).build());
        binding.refreshLayout.setOnRefreshListener(() -> onSwipeRefresh());

        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case requestCodeLogin:
                model.fetchDiscounts(courtesyId);
                break;
            case requestCodePhone:
                // Resumes the claim only if a phone number is now stored, with the type and
                // position of the last action.
                if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(requireContext()))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", discounts.get(position).getConditionId());
                    bundle.putString("targetId", courtesyId);
                    bundle.putString("type", selectedType);
                    bundle.putInt("position", selectedItemPosition);
                    startActivityForResultWithExtras(ReceiveVerificationActivity.class, requestCodeReceive, bundle);
                }
                break;
            // Verification completed the claim in that screen, so the list reloads and success is
            // shown here.
            case requestCodeReceive:
                model.fetchDiscounts(courtesyId);
                onExchangeSuccess();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than with the view, so events still refetch while the view is
        // gone; the view callbacks then return early.
        EventBus.getDefault().unregister(this);
        registered = false;
    }

    /**
     * Any UserProfile posted on EventBus counts as a login; the refetch picks up the stored user
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile userProfile) {
        model.fetchDiscounts(courtesyId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        model.fetchDiscounts(courtesyId);
    }

}
