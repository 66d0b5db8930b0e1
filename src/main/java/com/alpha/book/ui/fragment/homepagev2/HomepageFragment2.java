/*
 * Drives a home panel built on PlayerControlsBinding: launch arguments written by newInstance
 * decide the banner, gift badge and entrance buttons, and each tapped view leads to another screen
 * or action. The host can later push notices, gift info, entrance flags and banner visibility
 * through the public setters. The circleTouchArea tap resolves a servicer entity, from the
 * WalletRepository cache when it is fresh and from the network otherwise, and opens its URL in a
 * browser. Both async paths add their subscriptions to a CompositeDisposable that initView creates
 * and onDestroyView disposes.
 */
package com.alpha.book.ui.fragment.homepagev2;

import io.reactivex.rxjava3.core.SingleObserver;

import app.binding.PlayerControlsBinding;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.ui.BaseBindingFragment;

import com.alpha.book.R;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.common.ui.activity.banker.BankerActivity;
import com.alpha.common.ui.activity.chat.ChatActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.alpha.common.ui.activity.promotion.PromotionActivity;
import com.alpha.common.ui.activity.promotion.PromotionActivityV2;
import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.PrefKeys;

import app.model.GameHallTab;
import app.model.GiftInfo;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import app.immersive.ImmersiveUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import app.qrs.WalletFactory;
import app.qrs.WalletRepository;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class HomepageFragment2 extends BaseBindingFragment<PlayerControlsBinding> implements View.OnClickListener {

    /**
     * Holds the cache-read and network subscriptions; it is null until initView runs, and
     * onDestroyView disposes it so late callbacks do not touch a detached fragment.
     */
    private CompositeDisposable disposables;
    /**
     * Created in initView; checkServicerCache and fetchServicer read, clear and save the cached
     * servicer through it.
     */
    private WalletRepository repository;
    /**
     * Optional; it is called only when leftShadow is tapped and may stay null.
     */
    private OnBackListener listener;

    /**
     * Toggles between the count badge and progressTrack, so exactly one of them is shown: 5 shows
     * "5", 150 shows the gift_count string, and 0 or a negative count hides the badge.
     */
    private void  showGiftCount(int available){
        if (available > 0) {
            ViewAnimator.setVisibleOrGone(binding.lyricText, true);
            ViewAnimator.setVisibleOrGone(binding.progressTrack, false);
            if (available > 99) {
                binding.lyricText.setText(getString(R.string.gift_count));
            } else {
                binding.lyricText.setText(String.valueOf(available));
            }
        }else {
            ViewAnimator.setVisibleOrGone(binding.lyricText, false);
            ViewAnimator.setVisibleOrGone(binding.progressTrack, true);

        }
    }


    /**
     * Each flag is stored under a fixed key that initView reads back: "value" for the banner,
     * "type" for showEntrance, "number" for the gift count and "envelope" for isUnOpened.
     */
    public static HomepageFragment2 newInstance(boolean isBanner,boolean showEntrance,int giftCount,boolean isUnOpened) {
        Bundle args = new Bundle();
        args.putBoolean("value", isBanner);
        args.putBoolean("type", showEntrance);
        args.putInt("number", giftCount);
        args.putBoolean("envelope", isUnOpened);
        HomepageFragment2 fragment = new HomepageFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty stringPrefB value is needed before the cache is even read; without it the lookup
     * goes straight to the network.
     */
    private void checkServicerCache() {
        // 登录状态下获取缓存直接跳转，不需要再请求接口
        if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(requireContext()))) {
            repository.getCachedServicer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<QrServiceEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(QrServiceEntity entity) {
                    // A cached entity is used only when it has a servicer, matches the current app
                    // language and is at most 10 seconds old; every other outcome, including a
                    // failed cache read, falls back to fetchServicer.
                    if (entity.getServicer() != null) {
                        // 缓存与切换语言一致
                        if (entity.getLanguage().equals(LocaleUtil.getAppLanguage(requireContext()))) {
                            // 缓存在10秒前，重新请求接口刷新缓存
                            if (System.currentTimeMillis() > entity.getTime() + 10 * 1000) {
                                fetchServicer();
                            }else {
                                openServicer(entity);
                            }
                        }else {
                            fetchServicer();
                        }
                    }else {
                        fetchServicer();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    fetchServicer();
                }
            });



        } else {
            fetchServicer();
        }
    }

    @SuppressLint("CheckResult")
    private void fetchServicer() {
        // The clear is fire-and-forget: its result is not awaited, and the request below starts at
        // once, so the cache is dropped whether or not the fetch succeeds.
        repository.clearServicer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        }, throwable -> {
        });
        ApiClient.getInstance().getService().queryQrcodesAndServicer(replaceTestTag(requireContext(), getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(requireContext())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<QrServiceEntity>(requireActivity()) {

            @Override
            public void onSubscribed(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(QrServiceEntity entity) {
                // The entity is opened before the caching check, so a null entity or servicer
                // still reaches openServicer and shows the data_error toast.
                openServicer(entity);
                // Only a response fetched while stringPrefB is non-empty, no phone binding is
                // pending and a servicer is present gets cached; the time and language stamped
                // here are what checkServicerCache compares on the next tap.
                if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(requireContext())) && !PrefKeys.needBindPhone.load(requireContext()) && (entity != null && entity.getServicer() != null)) {
                    // 将结果缓存到本地
                    entity.setTime(System.currentTimeMillis());
                    entity.setLanguage(LocaleUtil.getAppLanguage(requireContext()));
                    repository.saveServicer(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    }, throwable -> {
                    });
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String errMsg) {
                // An empty server message falls back to the generic data_error resource.
                if (TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showRes(R.string.data_error, requireContext());
                } else {
                    ToastUtils.showText(errMsg, requireContext());
                }
            }
        });
    }



    /**
     * Only URLs starting with "http" are opened, which also covers "https"; an empty or
     * other-scheme URL is ignored with no feedback.
     */
    private void openServicer(QrServiceEntity entity) {
        if (entity == null || entity.getServicer() == null){
            ToastUtils.showRes(R.string.data_error, requireContext());
            return;
        }
        if (!TextUtils.isEmpty(entity.getServicer().getUrl())) {
            if (entity.getServicer().getUrl().startsWith("http") || entity.getServicer().getUrl().startsWith("https")) {
                BrowserLauncher.openUrl(requireActivity(), entity.getServicer().getUrl());
            }
        }
    }

    /**
     * Builds one ticker string: nine spaces before the first non-empty entry, then each entry
     * followed by 25 spaces as a gap, with empty entries skipped and not counted.
     */
    public void showNotices( List<Essay> essayList){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int count = 0;
        for (Essay entity : essayList) {
            if (!TextUtils.isEmpty(entity.getContent())) {
                if (count == 0) {
                    sb.append("         ");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Parsed twice: the first pass turns escaped markup into plain text containing
                    // tags, and the second pass strips those tags, leaving readable text.
                    sb.append(Html.fromHtml(Html.fromHtml(entity.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    sb.append(Html.fromHtml(Html.fromHtml(entity.getContent()).toString()));
                }
                sb.append("                         ");
                count++;
            }
        }

        if (binding != null) {
            // toString() drops any spans, so the ticker shows plain text; an empty list sets an
            // empty string.
            binding.marqueeTitle.setText(sb.toString());
            // A marquee-ellipsized TextView scrolls only while selected, so this is set after
            // every text change.
            binding.marqueeTitle.setSelected(true);
        }

    }

    @Override
    public PlayerControlsBinding inflateBinding(LayoutInflater inflater,@Nullable ViewGroup container) {
        return PlayerControlsBinding.inflate(inflater, container, false);
    }
    /**
     * Four cases: entrance with unopened envelope shows likeButton and playButton; entrance alone
     * shows nextButton; unopened envelope alone shows prevButton; neither hides all four and adds
     * no divider. The divider is always anchored under the first button that is shown.
     */
    public void updateEntranceVisibility(boolean showEntrance,boolean isUnOpened){
        if (binding != null) {

            if (showEntrance) {
                if (isUnOpened) {
                    ViewAnimator.setVisibleOrGone(binding.nextButton, false);
                    ViewAnimator.setVisibleOrGone(binding.likeButton,true);
                    ViewAnimator.setVisibleOrGone(binding.prevButton, false);
                    ViewAnimator.setVisibleOrGone(binding.playButton,true);
                    addDivider(binding.likeButton);
                }else {
                    ViewAnimator.setVisibleOrGone(binding.nextButton, true);
                    ViewAnimator.setVisibleOrGone(binding.likeButton,false);
                    ViewAnimator.setVisibleOrGone(binding.prevButton, false);
                    ViewAnimator.setVisibleOrGone(binding.playButton,false);
                    addDivider(binding.nextButton);
                }

            }else {
                if (isUnOpened) {
                    ViewAnimator.setVisibleOrGone(binding.nextButton, false);
                    ViewAnimator.setVisibleOrGone(binding.likeButton,false);
                    ViewAnimator.setVisibleOrGone(binding.prevButton, true);
                    ViewAnimator.setVisibleOrGone(binding.playButton,false);
                    addDivider(binding.prevButton);
                }else {
                    ViewAnimator.setVisibleOrGone(binding.nextButton, false);
                    ViewAnimator.setVisibleOrGone(binding.likeButton,false);
                    ViewAnimator.setVisibleOrGone(binding.prevButton, false);
                    ViewAnimator.setVisibleOrGone(binding.playButton,false);
                }
            }
        }
    }

    /**
     * The three banner views are always shown or hidden together.
     */
    public void setBannerVisible(boolean isVisible) {
        if (binding != null) {
            ViewAnimator.setVisibleOrGone(binding.rightShadow, isVisible);
            ViewAnimator.setVisibleOrGone(binding.controlsDownload, isVisible);
            ViewAnimator.setVisibleOrGone(binding.subtitleText, isVisible);
        }
    }

    public void setListener(OnBackListener listener) {
        this.listener = listener;
    }

    /**
     * A null info is treated like a zero count and shows progressTrack in place of the badge.
     */
    public void updateGiftInfo(GiftInfo info) {
        if (info != null) {
            showGiftCount(info.getAvailableGiftCount());
        }else {
            ViewAnimator.setVisibleOrGone(binding.lyricText, false);
            ViewAnimator.setVisibleOrGone(binding.progressTrack, true);

        }
    }

    @Override
    public void initView() {
        binding.leftShadow.setOnClickListener(this);
        binding.coverView.setOnClickListener(this);
        binding.overlayView.setOnClickListener(this);
        binding.circleTouchArea.setOnClickListener(this);
        binding.marqueeTitle.setOnClickListener(this);
        binding.rightShadow.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.likeButton.setOnClickListener(this);
        binding.prevButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        // The disposables and repository must exist before any click can reach checkServicerCache,
        // so they are created here and not lazily.
        disposables = new CompositeDisposable();
        repository = WalletFactory.create(requireContext());
        Bundle bundle = getArguments();
        boolean showEntrance = false;
        boolean isUnOpened = false;
        // Without arguments, banner visibility and the gift badge keep their layout defaults, and
        // both entrance flags stay false, so all four entrance buttons are hidden.
        if (bundle != null) {
           setBannerVisible(getArguments().getBoolean("value", false));
           showGiftCount(getArguments().getInt("number", 0));
            showEntrance = getArguments().getBoolean("type", false);
            isUnOpened = getArguments().getBoolean("envelope", false);
        }
        updateEntranceVisibility(showEntrance,isUnOpened);
        ImmersiveUtils.apply(requireActivity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results pass through; a cancelled gift screen changes nothing.
        if(resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // 4: 礼包页面的请求码
            case 4:
                // Asks subscribers on the default EventBus to switch to game hall tab index 1.
                EventBus.getDefault().post(new GameHallTab(1));
                break;
        }

    }


    /**
     * Adds a full-width, 10 dp, f1f1f1-colored strip to controlPanel and pins its top to the
     * anchor's bottom.
     */
    private void addDivider(View topAnchor) {
        View view = new View(requireContext());
        view.setId(View.generateViewId());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(10.0F, requireContext()));
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_f1f1f1));
        // The view must be added before the clone below, or the ConstraintSet would not hold its
        // id and the connect would have nothing to apply to.
        binding.controlPanel.addView(view);

        ConstraintSet set = new ConstraintSet();
        set.clone(binding.controlPanel);
        set.connect(view.getId(), ConstraintSet.TOP, topAnchor.getId(), ConstraintSet.BOTTOM);
        set.applyTo(binding.controlPanel);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.leftShadow.getId()) {
            if (listener != null) {
                listener.onBack();
            }
        } else if (v.getId() == binding.coverView.getId()) {
            // The same gate as the banker entrance: an empty stringPrefB gives a login hint, a
            // pending phone binding gives a bind-phone hint, and only otherwise does the gift
            // screen open with request code 4 and a bottom-to-top transition.
            if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(requireContext()))) {
                if (!PrefKeys.needBindPhone.load(requireContext())) {
                    startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                    requireActivity().overridePendingTransition(R.anim.activity_bottom_top, R.anim.activity_top_bottom);
                } else {
                    ToastUtils.showRes(R.string.please_binding_phone, requireContext());
                }
            } else {
                ToastUtils.showRes(R.string.need_login_hint, requireContext());
            }
        } else if (v.getId() == binding.overlayView.getId()) {
            // A stored promotionVersion of "0" selects the first promotion screen; any other
            // value, including an unset one, selects PromotionActivityV2.
            if ("0".equals(PrefKeys.promotionVersion.load(requireContext()))) {
                startActivityClassWithTransition(PromotionActivity.class);
            }else {
                startActivityClassWithTransition(PromotionActivityV2.class);
            }
        } else if (v.getId() == binding.circleTouchArea.getId()) {
           checkServicerCache();
        } else if (v.getId() == binding.marqueeTitle.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "02");
            bundle.putString("title", getString(R.string.system_notice));
            startActivityWithExtras(NoticeActivity.class, bundle);
        } else if (v.getId() == binding.rightShadow.getId()) {
            startActivityClassWithTransition(ChatActivity.class);
        } else if (v.getId() == binding.nextButton.getId()||v.getId() == binding.likeButton.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(requireContext()))) {
                if (!PrefKeys.needBindPhone.load(requireContext())) {
                    startActivityClassWithTransition(BankerActivity.class);
                } else {
                    ToastUtils.showRes(R.string.please_binding_phone, requireContext());
                }
            } else {
                startActivityClassWithTransition(LoginActivity.class);
            }
        } else if (v.getId() == binding.playButton.getId()||v.getId() == binding.prevButton.getId()) {
            startActivityClassWithTransition(EnvelopeEntranceActivity.class);
        }
    }
    @Override
    public void onDestroyView() {
        // Null when initView never ran, so the check keeps teardown from failing in that case.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroyView();
    }



    /**
     * Lets the host react to the leftShadow tap, for example to close or leave this panel.
     */
    public interface OnBackListener {
        void onBack();
    }
}
