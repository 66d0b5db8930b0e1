/*
 * Shows a home-page card with a gift badge, a scrolling notice line and shortcut buttons for chat,
 * recharge, withdraw, gifts, promotions and customer service. The layout, colors and which groups
 * show are chosen from DeviceUtils2 flags and stored preferences. initView must run before any
 * click: it creates the disposable container, the WalletRepository and the PayChannelPresenter
 * that the handlers use, and it applies the gift count and envelope flag that newInstance put in
 * the arguments. Customer service goes from loadServicer to either the cached entity or
 * fetchServicer, and then to openServicerUrl. Withdraw channel lookups come back through
 * onPayChannelsLoaded, which picks the withdraw screen.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import res.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.chat.ChatActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.activity.promotion.PromotionActivity;
import com.alpha.common.ui.activity.promotion.PromotionActivityV2;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.common.ui.activity.recharge.ChatWithdrawGlobalActivity;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.network.ApiClient;
import com.alpha.expansion.util.LocaleUtil;

import app.commonbinding.PlayerCardBinding;

import app.base.PrefKeys;
import app.base.BaseObserver;

import app.model.GiftInfo;
import app.model.GameHallTab;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import app.qrs.WalletFactory;
import app.qrs.WalletRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.SingleObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ActionListener so the PayChannelPresenter built in initView can hand the channel
 * options back through onPayChannelsLoaded.
 */
public class HomePageFragment2 extends BaseBindingFragment<PlayerCardBinding> implements View.OnClickListener, ActionListener {
    /**
     * Set through setListener; while it is null, taps on view3 and view4 do nothing.
     */
    private GiftActionListener listener;
    /**
     * Created in initView and used to load, delete and save the cached customer-service entity.
     */
    private WalletRepository service;
    /**
     * Holds the subscriptions from loadServicer and fetchServicer; onDestroyView clears it, which
     * disposes each one it holds.
     */
    private CompositeDisposable disposables;
    private PayChannelPresenter withdrawHelper;
    /**
     * The dialog most recently built by showWithdrawHint; both of its buttons dismiss it through
     * this field.
     */
    private AlertDialog dialog;
    /**
     * Time in milliseconds of the last accepted tap on the fund-password confirm button; 0 means
     * no tap has been accepted yet.
     */
    private long lastClickTime;

    /**
     * On isVg devices both badge views are hidden whatever the number. Otherwise a positive count
     * shows text11 and hides view14, and zero or a negative count does the reverse. For example, 7
     * shows "7" and 120 shows the gift_count_max string, because anything above 99 is capped.
     */
    private void showGiftBadge(int number) {
        if (DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.text11, false);
            ViewAnimator.setVisibleOrGone(binding.view14, false);
        } else {
            if (number > 0) {
                ViewAnimator.setVisibleOrGone(binding.text11, true);
                ViewAnimator.setVisibleOrGone(binding.view14, false);
                if (number > 99) {
                    binding.text11.setText(getString(R.string.gift_count_max));
                } else {
                    binding.text11.setText(String.valueOf(number));
                }
            } else {
                ViewAnimator.setVisibleOrGone(binding.text11, false);
                ViewAnimator.setVisibleOrGone(binding.view14, true);
            }
        }
    }

    private void onSetFundPasswordClick(View view) {
        // ignore repeated taps within one second
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            // Example: with lastClickTime at 4200, a tap at 5000 (a gap of 800) or at 5200 (a gap
            // of exactly 1000) is dropped, and a tap at 5201 opens the screen.
            lastClickTime = System.currentTimeMillis();
            startActivityWithTransition(new Intent(requireContext(), FundPasswordActivity.class));
            // The hint dialog is closed once the fund password screen has been started.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onDialogCancelClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Tints text3 with the pressed color on ACTION_DOWN and with the normal color on ACTION_UP or
     * ACTION_CANCEL; other actions such as ACTION_MOVE leave the color as it is. Returning false
     * leaves the event unconsumed, so the view's click listener still reaches onClick.
     */
    private boolean onText3Touch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                binding.text3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_pressed));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.text3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                break;
        }
        return false;
    }

    /**
     * Same pressed and normal tinting as onText3Touch, applied to text12 for touches on view15.
     */
    private boolean onText12Touch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                binding.text12.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_pressed));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.text12.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                break;
        }
        return false;
    }

    /**
     * Same tinting, applied to text2 for touches on view9.
     */
    private boolean onText2Touch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                binding.text2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_pressed));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.text2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                break;
        }
        return false;
    }

    /**
     * Same tinting, applied to text1 for touches on view8.
     */
    private boolean onText1Touch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                binding.text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_pressed));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                break;
        }
        return false;
    }

    /**
     * Same tinting, applied to text4 for touches on view13.
     */
    private boolean onText4Touch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                binding.text4.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_pressed));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.text4.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                break;
        }
        return false;
    }

    /**
     * Host callbacks: onLeftClick fires for taps on view3 and onRightClick for taps on view4.
     */
    public interface GiftActionListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Packs the inputs into the arguments bundle. initView reads "number" for the badge and
     * "envelope" for the gift views.
     */
    public static HomePageFragment2 newInstance(boolean envelope,
                                                boolean isUnderApproval,
                                                ArrayList<ChessPlatform> dataChess,
                                                int number,
                                                boolean showGiftEnvelope) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("value", envelope);
        bundle.putBoolean("type", isUnderApproval);
        // The list is stored only when it is non-null and non-empty, so a null or empty list
        // leaves no "dataChess" entry.
        if (dataChess != null && dataChess.size() > 0) {
            bundle.putParcelableArrayList("dataChess", dataChess);
        }
        bundle.putInt("number", number);
        bundle.putBoolean("envelope", showGiftEnvelope);
        HomePageFragment2 fragment = new HomePageFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs a non-empty stored user name before it tries the cache. A cached entity with a
     * servicer, the current app language and a fresh timestamp is opened directly. Every other
     * path goes to fetchServicer: no user name, a load error, no servicer, another language, or a
     * stale time.
     */
    private void loadServicer() {
        String userName = PrefKeys.userName.load(requireContext());
        if (!TextUtils.isEmpty(userName)) {
            service
                    .load()
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<QrServiceEntity>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Registered so that onDestroyView can cancel a pending load;
                            // disposables must already exist from initView.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(QrServiceEntity qrServiceEntity) {
                            // the cached servicer is used only in the same language and for ten seconds
                            if (qrServiceEntity.getServicer() != null) {
                                if (qrServiceEntity.getLanguage().equals(LocaleUtil.getAppLanguage(requireContext()))) {
                                    // Example: for a cached time of 50000, a tap at 60000 still
                                    // uses the cache, because 60000 is not greater than 60000,
                                    // while a tap at 60001 refetches.
                                    if (System.currentTimeMillis() > qrServiceEntity.getTime() + 10000L) {
                                        fetchServicer();
                                    } else {
                                        openServicerUrl(qrServiceEntity);
                                    }
                                } else {
                                    fetchServicer();
                                }
                            } else {
                                fetchServicer();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed cache read, for instance an empty store, falls back to the
                            // network request.
                            fetchServicer();
                        }
                    });
        } else {
            fetchServicer();
        }
    }

    @SuppressLint("CheckResult")
    private void fetchServicer() {
        service
                .deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                });
        // The request URL is the base_url string resource passed through replaceTestTag.
        String url = replaceTestTag(requireContext(), getString(R.string.base_url));
        ApiClient.getInstance()
                .getService()
                .queryQrcodesAndServicer(url, HeaderBuilder.buildHeadersWithZone(requireContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QrServiceEntity>(requireActivity()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty error message falls back to the generic
                        // customer_service_unavailable toast.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.show(R.string.customer_service_unavailable, requireContext());
                        } else {
                            ToastUtils.showMessage(message, requireContext());
                        }
                    }

                    @Override
                    public void onSuccess(QrServiceEntity result) {
                        // The result is opened before it is cached; openServicerUrl itself handles
                        // a null result or a missing servicer with a toast.
                        openServicerUrl(result);
                        String userName = PrefKeys.userName.load(requireContext());
                        // Caching happens only for a logged-in, non-guest user and only when there
                        // is a servicer. The entity is stamped with the current time and app
                        // language, which loadServicer later checks to decide whether the cache is
                        // still usable.
                        if (!TextUtils.isEmpty(userName) && !PrefKeys.isGuest.load(requireContext())) {
                            if (result != null && result.getServicer() != null) {
                                result.setTime(System.currentTimeMillis());
                                result.setLanguage(LocaleUtil.getAppLanguage(requireContext()));
                                service
                                        .save(result)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                        }, throwable -> {
                                        });
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void openServicerUrl(QrServiceEntity data) {
        // A missing entity or servicer shows the unavailable toast. When a servicer is present,
        // its URL is opened only if it is non-empty and, once trimmed, starts with "http"; any
        // other URL is ignored without a message.
        if (data == null || data.getServicer() == null) {
            ToastUtils.show(R.string.customer_service_unavailable, requireContext());
            return;
        }
        if (!TextUtils.isEmpty(data.getServicer().getUrl()) && (data.getServicer().getUrl().trim().startsWith("http") || data.getServicer().getUrl().trim().startsWith("https"))) {
            BrowserLauncher.openUrl(requireActivity(), data.getServicer().getUrl());
        }
    }

    /**
     * Builds a new dialog on each call from the dialog_fund_password_hint layout, using string
     * resource ids for the title and message. It is stored in dialog so both button handlers can
     * dismiss it. Confirm goes through onSetFundPasswordClick's one-second tap filter. The dialog
     * is cancelable, so back or an outside tap also closes it.
     */
    private void showWithdrawHint(int title, int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        View dialogView = layoutInflater.inflate(R.layout.dialog_fund_password_hint, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        Button btnSetPassword = dialogView.findViewById(R.id.btn_confirm);
        btnSetPassword.setOnClickListener(view -> onSetFundPasswordClick(view));
        View btnCancel = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> onDialogCancelClick(view));
        builder.setView(dialogView);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListeners() {
        binding.view12.setOnTouchListener((v, event) -> {
            return onText3Touch(v, event);
        });
        binding.view15.setOnTouchListener((v, event) -> {
            return onText12Touch(v, event);
        });
        binding.view9.setOnTouchListener((v, event) -> {
            return onText2Touch(v, event);
        });
        binding.view8.setOnTouchListener((v, event) -> {
            return onText1Touch(v, event);
        });
        binding.view13.setOnTouchListener((v, event) -> {
            return onText4Touch(v, event);
        });
    }

    /**
     * Joins the content of every notice that has non-empty content into one string for the
     * marquee. Entries with empty content are skipped and do not count toward the leading padding.
     */
    public void showNotices(List<Essay> noticeData) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        int count = 0;
        // Each content string is parsed as HTML twice: the first pass decodes it and flattens it
        // to a String, and the second parses that text again as HTML.
        for (Essay s : noticeData) {
            if (!TextUtils.isEmpty(s.getContent())) {
                if (count == 0) {
                    // Padding spaces are added only before the first kept notice, and a longer run
                    // of spaces follows each notice to separate the items as they scroll.
                    spannableString.append("         ");
                }
                // On API 24 and later the flag-taking fromHtml with FROM_HTML_MODE_LEGACY is used;
                // older versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spannableString.append(Html.fromHtml(Html.fromHtml(s.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    spannableString.append(Html.fromHtml(Html.fromHtml(s.getContent()).toString()));
                }
                spannableString.append("                         ");
                count++;
            }
        }
        // The text is built first, but no view is touched when the binding is null.
        if (binding == null) return;
        // The target view matches initView's layout choice: marquee2 in layout1 by default, and
        // marquee1 in layout2 on isVGolden or isVWhiteBlue devices. Selecting the TextView is what
        // starts its marquee scrolling. An empty list sets empty text.
        if (!DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.marquee2.setText(spannableString.toString());
            binding.marquee2.setSelected(true);
        } else {
            binding.marquee1.setText(spannableString.toString());
            binding.marquee1.setSelected(true);
        }
    }

    @Override
    public void onPayChannelsLoaded(String digitalOption, String wechatOption, String alipayOption, String bankOption) {
        Bundle bundle = new Bundle();
        if ("1".equals(bankOption) && !"1".equals(wechatOption) && !"1".equals(alipayOption) && !"1".equals(digitalOption)) {
            bundle.putString("type", "00");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if (!"1".equals(bankOption) && !"1".equals(wechatOption) && !"1".equals(alipayOption) && "1".equals(digitalOption)) {
            bundle.putString("type", "03");
            startActivityWithExtras(WithdrawDigitalActivity.class, bundle);
        } else if (!"1".equals(bankOption) && "1".equals(wechatOption) && !"1".equals(alipayOption) && !"1".equals(digitalOption)) {
            bundle.putString("type", "01");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if (!"1".equals(bankOption) && !"1".equals(wechatOption) && "1".equals(alipayOption) && !"1".equals(digitalOption)) {
            bundle.putString("type", "02");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else {
            bundle.putString("is_bank", bankOption);
            bundle.putString("is_wechat", wechatOption);
            bundle.putString("is_alipay", alipayOption);
            bundle.putString("is_digital", digitalOption);
            startActivityWithExtras(WithdrawTypeActivity.class, bundle);
        }
    }

    @Override
    public void initView() {
        withdrawHelper = new PayChannelPresenter(requireActivity(), this);
        if (!DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.layout1, true);
            ViewAnimator.setVisibleOrGone(binding.layout2, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.layout1, false);
            ViewAnimator.setVisibleOrGone(binding.layout2, true);
        }
        binding.view3.setOnClickListener(this);
        binding.view5.setOnClickListener(this);
        binding.view6.setOnClickListener(this);
        binding.view7.setOnClickListener(this);
        binding.marquee2.setOnClickListener(this);
        binding.view4.setOnClickListener(this);
        binding.marquee1.setOnClickListener(this);
        binding.view13.setOnClickListener(this);
        binding.view12.setOnClickListener(this);
        binding.view15.setOnClickListener(this);
        binding.view9.setOnClickListener(this);
        binding.view8.setOnClickListener(this);
        disposables = new CompositeDisposable();
        service = WalletFactory.create(requireContext());
        boolean showGiftEnvelope = false;
        // Without arguments the badge is left as it is laid out, and the gift views are hidden,
        // because showGiftEnvelope stays false.
        if (getArguments() != null) {
            // A missing "number" defaults to 0, which hides text11 and shows view14.
            int giftNumber = getArguments().getInt("number", 0);
            showGiftBadge(giftNumber);
            showGiftEnvelope = getArguments().getBoolean("envelope", false);
        }
        setGiftViewsVisible(showGiftEnvelope);
        // isVg devices hide group3 and group1; all other devices show both.
        if (DeviceUtils2.isVg(requireContext())) {
            binding.group3.setVisibility(View.GONE);
            binding.group1.setVisibility(View.GONE);
        } else {
            binding.group3.setVisibility(View.VISIBLE);
            binding.group1.setVisibility(View.VISIBLE);
        }
        // On both isVGolden and isVWhiteBlue devices group2 is hidden when the showBank preference
        // is false; on other devices group2 is left as laid out.
        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.marquee1.setTextColor(ContextCompat.getColor(requireContext(), R.color.notice_accent));
            boolean showBank = PrefKeys.showBank.load(requireContext());
            if (!showBank) {
                ViewAnimator.setVisibleOrGone(binding.group2, false);
            }
        } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.image1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.color.notice_accent));
            binding.marquee1.setTextColor(ContextCompat.getColor(requireContext(), R.color.notice_text));
            binding.image2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.home_image_white_blue));
            // Touch tinting is set up only here, and every tinted text then starts at the normal
            // color.
            bindTouchListeners();
            binding.text3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
            binding.text12.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
            binding.text2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
            binding.text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
            binding.text4.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
            boolean showBank = PrefKeys.showBank.load(requireContext());
            if (!showBank) {
                ViewAnimator.setVisibleOrGone(binding.group2, false);
            }
        }
        BrowserLauncher.prepare(requireActivity());
    }

    @Override
    public PlayerCardBinding inflateBinding(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        return PlayerCardBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 4) {
            EventBus.getDefault().post(new GameHallTab(1));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.view3.getId()) {
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (v.getId() == binding.view5.getId()) {
            String userName = PrefKeys.userName.load(requireContext());
            if (!TextUtils.isEmpty(userName)) {
                if (!PrefKeys.isGuest.load(requireContext())) {
                    // Started with request code 4 so that onActivityResult can react when the gift
                    // screen returns OK.
                    startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                    requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                } else {
                    ToastUtils.show(R.string.guest_not_allowed, requireContext());
                }
            } else {
                ToastUtils.show(R.string.login_required, requireContext());
            }
        } else if (v.getId() == binding.view6.getId()) {
            // The showBrokerage preference picks PromotionActivityV2 when it is true and
            // PromotionActivity otherwise.
            boolean showBrokerage = PrefKeys.showBrokerage.load(requireContext());
            if (!showBrokerage) {
                startActivityClassWithTransition(PromotionActivity.class);
            } else {
                startActivityClassWithTransition(PromotionActivityV2.class);
            }
        } else if (v.getId() == binding.view7.getId()) {
            loadServicer();
        } else if (v.getId() == binding.marquee2.getId() || v.getId() == binding.marquee1.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "01");
            bundle.putString("title", getString(R.string.notice_title));
            startActivityWithExtras(NoticeActivity.class, bundle);
        } else if (v.getId() == binding.view4.getId()) {
            if (listener != null) {
                listener.onRightClick();
            }
        } else if (v.getId() == binding.view13.getId()) {
            loadServicer();
        } else if (v.getId() == binding.view12.getId()) {
            String userName = PrefKeys.userName.load(requireContext());
            if (!TextUtils.isEmpty(userName)) {
                if (!PrefKeys.isGuest.load(requireContext())) {
                    startActivityClassWithTransition(ChatChargeGlobalActivity.class);
                } else {
                    ToastUtils.show(R.string.guest_not_allowed, requireContext());
                }
            } else {
                ToastUtils.show(R.string.login_required, requireContext());
            }
        } else if (v.getId() == binding.view15.getId()) {
            String userName = PrefKeys.userName.load(requireContext());
            if (!TextUtils.isEmpty(userName)) {
                if (!PrefKeys.isGuest.load(requireContext())) {
                    // Without a fund password, the hint dialog offers to set one. With one, isDf
                    // devices open ChatWithdrawGlobalActivity; other devices ask the presenter for
                    // channels, and the answer arrives through onPayChannelsLoaded.
                    boolean hasFundPassword = PrefKeys.hasFundPassword.load(requireContext());
                    if (!hasFundPassword) {
                        showWithdrawHint(R.string.fund_password_hint_title, R.string.fund_password_hint_message);
                    } else {
                        if (DeviceUtils2.isDf(requireContext())) {
                            startActivityClassWithTransition(ChatWithdrawGlobalActivity.class);
                        } else {
                            withdrawHelper.loadPayChannels();
                        }
                    }
                } else {
                    ToastUtils.show(R.string.guest_not_allowed, requireContext());
                }
            } else {
                ToastUtils.show(R.string.login_required, requireContext());
            }
        } else if (v.getId() == binding.view9.getId()) {
            String userName = PrefKeys.userName.load(requireContext());
            if (!TextUtils.isEmpty(userName)) {
                if (!PrefKeys.isGuest.load(requireContext())) {
                    startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                    requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                } else {
                    ToastUtils.show(R.string.guest_not_allowed, requireContext());
                }
            } else {
                ToastUtils.show(R.string.login_required, requireContext());
            }
        } else if (v.getId() == binding.view8.getId()) {
            startActivityClassWithTransition(ChatActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initView created the container; clearing
        // happens before super tears the view down.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroyView();
    }

    /**
     * Public so the host can change visibility later; on isVg devices view4, gifImage and text6
     * stay hidden whatever show is.
     */
    public void setGiftViewsVisible(boolean show) {
        if (DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.view4, false);
            ViewAnimator.setVisibleOrGone(binding.gifImage, false);
            ViewAnimator.setVisibleOrGone(binding.text6, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.view4, show);
            ViewAnimator.setVisibleOrGone(binding.gifImage, show);
            ViewAnimator.setVisibleOrGone(binding.text6, show);
        }
    }

    public void setListener(GiftActionListener giftListener) {
        this.listener = giftListener;
    }

    /**
     * A null GiftInfo hides text11 and shows view14, the same state a zero count gives through
     * showGiftBadge.
     */
    public void updateGiftCount(GiftInfo giftInfo) {
        if (DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.text11, false);
            ViewAnimator.setVisibleOrGone(binding.view14, false);
        } else {
            if (giftInfo != null) {
                int count = giftInfo.getAvailableGiftCount();
                showGiftBadge(count);
            } else {
                ViewAnimator.setVisibleOrGone(binding.text11, false);
                ViewAnimator.setVisibleOrGone(binding.view14, true);
            }
        }
    }
}
