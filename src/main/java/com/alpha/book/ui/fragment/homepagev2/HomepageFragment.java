/*
 * Runs a home-page tile screen. Each tile tap opens an activity chosen from stored flags (user id,
 * restricted, fund-password set, chat enabled), or shows a toast. Withdraw taps load the enabled
 * payout channels from the server, then pick a withdraw screen. Red-packet taps fetch unclaimed
 * packets and show them in a child dialog whose listener calls come back here. Both network
 * requests finish on the main thread and add their subscriptions to one CompositeDisposable. That
 * container is created in initView and disposed in onDestroyView, so the requests must only start
 * while the view exists.
 */
package com.alpha.book.ui.fragment.homepagev2;

import app.binding.CardItemBinding;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseBindingFragment;

import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.common.ui.activity.RankActivity;
import com.alpha.common.ui.activity.chat.ChatActivity;
import com.alpha.common.ui.activity.customerService.CustomerServiceGlobalActivity;
import com.alpha.common.ui.activity.dragon.DragonActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.common.ui.fragment.chat.RedPacketListDialog;
import com.alpha.origin.entity.chat.RedPacketResult;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.PrefKeys;
import app.balance.request.ChatRoomRequest;
import app.model.GameHallTab;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import immersive.ImmersiveUtils;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.qrs.WalletFactory;
import app.qrs.WalletRepository;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.Navigator;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for its own tiles and as the listener of the red-packet dialog it
 * creates in fetchRedPacket.
 */
public class HomepageFragment extends BaseBindingFragment<CardItemBinding> implements View.OnClickListener,
        RedPacketListDialog.RedPacketListener {

    private final int pageType = 2;

    private Callback callback;

    /**
     * Built in initView from the fragment's context on each view creation.
     */
    private WalletRepository walletService;

    /**
     * Collects the subscriptions of loadWithdrawInfo and fetchRedPacket through their onSubscribed
     * callbacks. It is null until initView runs, so those methods depend on initView having run
     * first.
     */
    private CompositeDisposable disposables;

    /**
     * Holds the dialog from the latest successful red-packet fetch so onResult can dismiss it;
     * each new fetch replaces it.
     */
    private RedPacketListDialog redPacketDialog;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
    }

    /**
     * Packs the four flags under the keys "value", "type", "number" and "envelope"; initView reads
     * the same keys with matching defaults.
     */
    public static HomepageFragment newInstance(boolean isExtend, boolean isJava, int anchorId, boolean hasEnvelope) {
        Bundle args = new Bundle();
        args.putBoolean("value", isExtend);
        args.putBoolean("type", isJava);
        args.putInt("number", anchorId);
        args.putBoolean("envelope", hasEnvelope);
        HomepageFragment fragment = new HomepageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CardItemBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        return CardItemBinding.inflate(inflater, container, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // footerThree and footerOne get this listener too, but onClick has no branch for them;
        // their taps are handled by the throttled streams set up below.
        binding.bottomTwo.setOnClickListener(this);
        binding.actionOne.setOnClickListener(this);
        binding.footerThree.setOnClickListener(this);
        binding.actionTwo.setOnClickListener(this);
        binding.actionThree.setOnClickListener(this);
        binding.footerOne.setOnClickListener(this);
        binding.bottomOne.setOnClickListener(this);
        binding.footerTwo.setOnClickListener(this);

        // Created before any request can start, because both network methods add to it without a
        // null check.
        disposables = new CompositeDisposable();
        walletService = WalletFactory.create(requireContext());
        if (getArguments() != null) {
            getArguments().getBoolean("value", false);
            getArguments().getInt("number", 0);
            getArguments().getBoolean("type", false);
            getArguments().getBoolean("envelope", false);
        }
        ImmersiveUtils.setup(requireActivity());
        // RxView.clicks sets its own click listener on the view when subscribed, and throttleFirst
        // lets the first tap through and drops further taps for 500 ms. For example, taps at 0,
        // 300 and 600 ms produce two lookups, at 0 and 600 ms.
        RxView.clicks(binding.footerThree)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .forEach(this::onRedPacketClick);
        RxView.clicks(binding.footerOne)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .forEach(this::onRankClick);
        // onClick reads the same chat flag for actionOne, so the title text and that tile's target
        // change together.
        if (!PrefKeys.chatEnabled.load(requireContext())) {
            binding.titleText.setText(2131821775);
        }
    }

    /**
     * Called by the throttled footerThree stream; the emitted click object is ignored.
     */
    private void onRedPacketClick(Object o) throws Exception {
        String roomId = "";
        fetchRedPacket(roomId);
    }

    /**
     * Opens the rank screen with no extras.
     */
    private void onRankClick(Object o) throws Exception {
        startActivityWithExtras(RankActivity.class, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 4)
            EventBus.getDefault().post(new GameHallTab(1));
        // Request code 1 is the one onConfirmClick uses for FundPasswordActivity, so after a fund
        // password is set successfully the withdraw config is loaded straight away.
        if (requestCode == 1) {
            loadWithdrawInfo();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.bottomTwo.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                if (!PrefKeys.restricted.load(requireContext()))
                    startActivityWithTransition(new Intent(requireContext(), VelneLinInfoActivity.class));
                else
                    ToastUtils.showResource(2131821807, requireContext());
            } else ToastUtils.showResource(2131821819, requireContext());
        } else if (v.getId() == binding.actionOne.getId()) {
            // With chat enabled this tile goes to ChatActivity without any login check. The final
            // else belongs to this outer if, while the login else belongs to the user-id check.
            if (!PrefKeys.chatEnabled.load(requireContext()))
                if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                    if (!PrefKeys.restricted.load(requireContext()))
                        startActivityClassWithTransition(GiftActivity.class);
                    else
                        ToastUtils.showResource(2131821807, requireContext());
                } else
                    startActivityClassWithTransition(LoginActivity.class);
            else
                startActivityClassWithTransition(ChatActivity.class);
        } else if (v.getId() == binding.actionTwo.getId()) {
            // Customer service opens for everyone, with no login or restriction check.
            startActivityClassWithTransition(CustomerServiceGlobalActivity.class);
        } else if (v.getId() == binding.actionThree.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                if (!PrefKeys.restricted.load(requireContext()))
                    startActivityClassWithTransition(DragonActivity.class);
                else
                    ToastUtils.showResource(2131821807, requireContext());
            } else
                startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.bottomOne.getId()) {
            // Withdraw tile. Without a fund password it shows confirm dialog type 1, whose confirm
            // button opens FundPasswordActivity for result. With one, it loads the payout channels
            // and ends in startWithdraw.
            if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                if (!PrefKeys.restricted.load(requireContext())) {
                    if (!PrefKeys.fundPasswordSet.load(requireContext())) {
                        showConfirmDialog(1, 2131821275, 2131821273);
                    } else loadWithdrawInfo();
                } else ToastUtils.showResource(2131821807, requireContext());
            } else ToastUtils.showResource(2131821819, requireContext());
        } else if (v.getId() == binding.footerTwo.getId()) {
            // Unlike bottomTwo and bottomOne, a missing user id here opens the login screen rather
            // than showing a toast.
            if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                if (!PrefKeys.restricted.load(requireContext())) {
                    startActivityClassWithTransition(ChatChargeGlobalActivity.class);
                } else ToastUtils.showResource(2131821807, requireContext());
            } else {
                startActivityClassWithTransition(LoginActivity.class);
            }
        }
    }

    /**
     * Time in milliseconds of the last confirm tap that was accepted; 0 means none has been
     * accepted yet.
     */
    private long lastClickTime;

    /**
     * The confirm dialog currently built by showConfirmDialog; both dialog buttons dismiss it
     * through this field.
     */
    private AlertDialog dialog;

    /**
     * title and content are string resource ids. type is handed to onConfirmClick so one dialog
     * layout can serve different actions. The dialog is cancelable, so back or an outside tap
     * closes it without running either button handler.
     */
    private void showConfirmDialog(int type, int title, int content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = LayoutInflater.from(requireContext()).inflate(2131493458, null);
        TextView titleTextView = view.findViewById(2131299349);
        titleTextView.setText(title);
        TextView tv_content = view.findViewById(2131299350);
        tv_content.setText(content);
        Button btn_confirm = view.findViewById(2131296710);
        btn_confirm.setText(2131820904);
        btn_confirm.setOnClickListener(v -> {
            onConfirmClick(type, v);
        });
        view.findViewById(2131296709).setOnClickListener(this::onCancelClick);
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    private void onConfirmClick(int type, View view) {
        // Ignore repeated taps within one second
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            // For example, an accepted tap at t stamps t. A tap at t+800 ms fails the over-1000
            // test and is ignored, and one at t+1200 ms is accepted.
            lastClickTime = System.currentTimeMillis();
            // Only type 1 has an action; other types just close the dialog.
            if (1 == type) {
                Intent intent = new Intent(requireContext(), FundPasswordActivity.class);
                // Request code 1 sends the result back to onActivityResult, which then calls
                // loadWithdrawInfo.
                startActivityForResult(intent, 1);
                requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            }
            // Checked because the user may already have closed the dialog by cancelling it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onCancelClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds one scrolling-style line: padding before the first non-empty notice and wider padding
     * after each one. Empty contents are skipped and do not advance index, so the leading padding
     * still goes before the first real notice.
     */
    public void showNotices(List<Essay> data) {
        int index = 0;
        SpannableStringBuilder content = new SpannableStringBuilder();
        for (Essay essay : data) {
            if (!TextUtils.isEmpty(essay.getContent())) {
                if (index == 0) content.append("         ");
                // Each content is parsed as HTML twice. The first pass turns escaped markup such
                // as &lt;b&gt; into literal tags in plain text, and the second pass turns those
                // tags into spans. API 24 and above need the flag overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    content.append(Html.fromHtml(Html.fromHtml(essay.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    content.append(Html.fromHtml(Html.fromHtml(essay.getContent()).toString()));
                }
                content.append("                         ");
                index++;
            }
        }
    }

    /**
     * Used when the red-packet dialog reports it has finished. Without a user id it opens login
     * with source 2; a restricted user gets a toast. Otherwise the DeviceUtils2 checks choose
     * between the two recharge screens.
     */
    private void checkAndOpenRecharge() {
        if (TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            Navigator.openLoginWithSource(requireContext(), 2);
        } else if (!PrefKeys.restricted.load(requireContext())) {
            if (DeviceUtils2.isVg(requireContext()) || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext()))
                startActivityClassWithTransition(ChatChargeGlobalActivity.class);
            else
                startActivityClassWithTransition(ChargeTypeActivity.class);
        } else {
            ToastUtils.showResource(2131821807, requireContext());
        }
    }

    @Override
    public void onResult(boolean success) {
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
    }

    @Override
    public void onFinished() {
        checkAndOpenRecharge();
    }

    /**
     * Fetches the payout-channel config with guest headers on the io scheduler and handles it on
     * the main thread. A non-null config is passed to startWithdraw as four flag strings; a null
     * one produces no navigation and no toast.
     */
    public void loadWithdrawInfo() {
        ApiClient.getInstance().getService()
                .queryLotUserBankInfo(replaceTestTag(requireContext(), requireContext().getString(2131822583)), HeaderBuilder.buildHeadersGuest(requireContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(requireContext()) {
                    @Override
                    public void onSuccess(PaymentConfig data) {
                        if (data != null) {
                            runWithdraw(data.getIsDigiccy(), data.getIsWechat(), data.getIsAlipay(), data.getIsBank());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A blank server message falls back to a generic string resource;
                        // otherwise the server text is shown as is.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResource(2131821658, requireContext());
                        } else
                            ToastUtils.showMessage(msg, requireContext());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering here lets onDestroyView cancel a request still in flight.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Forwards the four flags unchanged to startWithdraw.
     */
    private void runWithdraw(String digital, String wechat, String alipay, String bank) {
        startWithdraw(digital, wechat, alipay, bank);
    }

    /**
     * Each channel counts as enabled only when its flag equals "1", so null or any other value
     * means disabled. Exactly one enabled channel opens its screen directly with a type code: bank
     * "00", wechat "01", alipay "02", digital "03" (digital uses WithdrawDigitalActivity). Zero or
     * several enabled channels open WithdrawTypeActivity with all four flags. Without a fund
     * password, selection only happens when one of the DeviceUtils2 checks passes; otherwise a
     * toast is shown.
     */
    public void startWithdraw(String digital, String wechat, String alipay, String bank) {
        if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            if (!PrefKeys.restricted.load(requireContext())) {
                if (!PrefKeys.fundPasswordSet.load(requireContext())) {
                    if (DeviceUtils2.isVg(requireContext()) || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                        // A single enabled channel opens directly; otherwise the user picks one
                        Bundle args = new Bundle();
                        // For example, bank "1" with all others "0" opens WithdrawActivity with
                        // type "00". Bank "1" plus alipay "1" matches none of the four
                        // single-channel tests and falls through to the chooser.
                        if ("1".equals(bank) && !"1".equals(wechat) && !"1".equals(alipay) && !"1".equals(digital)) {
                            args.putString("type", "00");
                            startActivityWithExtras(WithdrawActivity.class, args);
                        } else if (!"1".equals(bank) && !"1".equals(wechat) && !"1".equals(alipay) && "1".equals(digital)) {
                            args.putString("type", "03");
                            startActivityWithExtras(WithdrawDigitalActivity.class, args);
                        } else if (!"1".equals(bank) && "1".equals(wechat) && !"1".equals(alipay) && !"1".equals(digital)) {
                            args.putString("type", "01");
                            startActivityWithExtras(WithdrawActivity.class, args);
                        } else if (!"1".equals(bank) && !"1".equals(wechat) && "1".equals(alipay) && !"1".equals(digital)) {
                            args.putString("type", "02");
                            startActivityWithExtras(WithdrawActivity.class, args);
                        } else {
                            // Also reached when no channel is "1", so the chooser receives four
                            // disabled flags in that case.
                            args.putString("is_bank", bank);
                            args.putString("is_wechat", wechat);
                            args.putString("is_alipay", alipay);
                            args.putString("is_digital", digital);
                            startActivityWithExtras(WithdrawTypeActivity.class, args);
                        }
                    } else
                        ToastUtils.showResource(2131821273, requireContext());
                } else {
                        // With a fund password set, the same single-channel selection runs without
                        // any device check.
                        Bundle args = new Bundle();
                        if ("1".equals(bank) && !"1".equals(wechat) && !"1".equals(alipay) && !"1".equals(digital)) {
                            args.putString("type", "00");
                            startActivityWithExtras(WithdrawActivity.class, args);
                        } else if (!"1".equals(bank) && !"1".equals(wechat) && !"1".equals(alipay) && "1".equals(digital)) {
                            args.putString("type", "03");
                            startActivityWithExtras(WithdrawDigitalActivity.class, args);
                        } else if (!"1".equals(bank) && "1".equals(wechat) && !"1".equals(alipay) && !"1".equals(digital)) {
                            args.putString("type", "01");
                            startActivityWithExtras(WithdrawActivity.class, args);
                        } else if (!"1".equals(bank) && !"1".equals(wechat) && "1".equals(alipay) && !"1".equals(digital)) {
                            args.putString("type", "02");
                            startActivityWithExtras(WithdrawActivity.class, args);
                        } else {
                            args.putString("is_bank", bank);
                            args.putString("is_wechat", wechat);
                            args.putString("is_alipay", alipay);
                            args.putString("is_digital", digital);
                            startActivityWithExtras(WithdrawTypeActivity.class, args);
                        }
                }
            } else
                ToastUtils.showResource(2131821807, requireContext());
        } else
            Navigator.openLogin(requireContext());
    }

    /**
     * Sends the user id (only when one is stored) and the given room id with zone headers. A
     * non-empty list of unclaimed packets is shown in a RedPacketListDialog added to the child
     * fragment manager; an empty or missing list shows a toast instead.
     */
    public void fetchRedPacket(String roomId) {
        ChatRoomRequest lastWinningRequest = new ChatRoomRequest();
        if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            lastWinningRequest.setUserId(PrefKeys.userId.load(requireContext()));
        }
        lastWinningRequest.setRoomId(roomId);
        ApiClient.getInstance().getService()
                .queryUnclaimedRedpacket(replaceTestTag(requireContext(), requireContext().getString(2131822583)), HeaderBuilder.buildHeadersWithZone(requireContext()), lastWinningRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedPacketResult>(requireContext()) {
                    @Override
                    public void onSuccess(RedPacketResult data) {
                        if (data != null && data.getUnclaimedRedpacketRsp() != null && data.getUnclaimedRedpacketRsp().size() > 0) {
                            // The packet list is copied into an ArrayList for the dialog factory.
                            // This fragment is set as its listener, so onResult and onFinished
                            // receive its outcome.
                            redPacketDialog = RedPacketListDialog.newInstance(data.getType(), new ArrayList<>(data.getUnclaimedRedpacketRsp()), data.getConditionDesc(), roomId);
                            redPacketDialog.setListener(HomepageFragment.this);
                            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                            ft.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
                            ft.add(redPacketDialog, "tg_chat_red_packet");
                            // commitAllowingStateLoss lets the add go through even if the response
                            // arrives after the fragment's state was saved, instead of throwing;
                            // the dialog may then be missing after a state restore.
                            ft.commitAllowingStateLoss();
                        } else {
                            ToastUtils.showResource(2131821689, requireContext());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResource(2131821658, requireContext());
                        } else
                            ToastUtils.showMessage(msg, requireContext());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroyView();
    }
}
