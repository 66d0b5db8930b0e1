/*
 * Shows invite QR code pages in a pager, lets the user save or share them, and can show a stored
 * ad banner. initView picks the page images from flavor checks, wires the buttons to onClick and,
 * when a login token exists, asks ExpandListPresenter for records. onDataLoaded copies those
 * records into the records field and rebuilds the pages through setupPages. The save button opens
 * a ShareDialogFragment and sets its image 400 ms later. When the dialog closes, onClose captures
 * the current page and saves it, reporting the result in a toast; heavy work runs on Schedulers.io
 * and results come back on the main thread.
 */
package com.alpha.common.ui.fragment.qrCode;

import com.alpha.book.R;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.promotion.PromotionDetailActivityV2;
import com.alpha.origin.entity.agent.ExpandRecord;
import com.alpha.origin.entity.homepage.TabItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import databinding.QrCodeFragmentBinding;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.balance.ui.ExpandListContract;
import app.balance.ui.ExpandListView;
import app.balance.ui.InviteCodeFragment;
import app.balance.ui.ExpandListPresenter;
import app.balance.ui.ShareDialogFragment;

import app.model.GameHallTab;
import app.qrcode.QrCodeEncoder;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding2.view.RxView;

/**
 * Serves three roles at once: the presenter's view, which receives onDataLoaded; the share
 * dialog's close listener, through onClose; and the click listener for every share button.
 */
public class HomeMyQRCodeFragment extends BaseBindingFragment<QrCodeFragmentBinding> implements ExpandListView, ShareDialogFragment.OnCloseListener, View.OnClickListener {

    /**
     * Replaced on every setupPages call, so it always wraps the page list built most recently.
     */
    private QrPagerAdapter pagerAdapter;
    /**
     * Created in initView. onClose, onDestroy, showSaveDialog and the save path all use it, so
     * initView must run before any of them.
     */
    private ExpandListContract presenter;
    /**
     * picImages is read with each index of beginImages, so it must be at least as long. Every pair
     * assigned in initView has equal lengths: 5, 1 or 8.
     */
    private int[] beginImages; // "begin" drawable for each page
    private int[] picImages; // "pic" drawable for each page
    /**
     * Position i in the pager is pages.get(i), and every current-item lookup indexes this list.
     */
    private final ArrayList<InviteCodeFragment> pages = new ArrayList<>();
    /**
     * Holds the latest non-empty list from the presenter. Its first entry supplies the code for
     * the share text and for QR encoding.
     */
    private final ArrayList<ExpandRecord> records = new ArrayList<>();

    /**
     * True when the ad banner JSON preference is non-empty. onHiddenChanged uses this to choose
     * between the ad layout and the normal layout.
     */
    private boolean hasStoredCode() {
        return !TextUtils.isEmpty(PrefKeys.adBannerJson.load(requireContext()));
    }

    /**
     * Without a login token the code comes from the defaultInviteCode preference. Otherwise it is
     * the first record's code, or "" when no records have loaded yet. The result is
     * shareTextPrefix + code + shareTextSuffix. For example, a code ABC gives prefix, then ABC,
     * then suffix.
     */
    private String buildShareText() {
        StringBuffer sb = new StringBuffer();
        String code;
        if (TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
            code = PrefKeys.defaultInviteCode.load(requireContext());
        } else {
            code = (records != null && records.size() > 0) ? records.get(0).getExpandQrCode() : "";
        }
        sb.append(requireContext().getString(R.string.shareTextPrefix)).append(code).append(requireContext().getString(R.string.shareTextSuffix));
        return sb.toString();
    }

    /**
     * Sets the visible code and subscribes both the text and the copy button to click streams.
     * throttleFirst lets only the first click in each 1000 ms window through. For example, taps at
     * 0 ms and 600 ms trigger once, and a tap at 1200 ms triggers again.
     */
    private void showCode(String code) {
        binding.codeText.setText(code);
        RxView.clicks(binding.codeText).throttleFirst(1000, TimeUnit.MILLISECONDS).forEach(ignored -> onCodeTextClick(code, ignored));
        RxView.clicks(binding.copyCodeButton).throttleFirst(1000, TimeUnit.MILLISECONDS).forEach(ignored -> onCodeImageClick(code, ignored));
    }

    /**
     * Builds one InviteCodeFragment per entry in beginImages. Each one gets its own background and
     * picture ids plus the same records list under "data". A new adapter is set each time, so the
     * pager drops the old pages. beginImages and picImages must already be assigned.
     */
    private void setupPages() {
        pages.clear();
        for (int i = 0; i < beginImages.length; i++) {
            InviteCodeFragment fragment = new InviteCodeFragment();
            Bundle args = new Bundle();
            args.putInt("begin", beginImages[i]);
            args.putInt("pic", picImages[i]);
            args.putParcelableArrayList("data", records);
            fragment.setArguments(args);
            pages.add(fragment);
        }
        pagerAdapter = new QrPagerAdapter(getChildFragmentManager());
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Acts only when the code view shows text. It passes the code to BrowserLauncher.open and then
     * shows the copy_success toast.
     */
    private void onCodeTextClick(String code, Object o) throws Exception {
        if (!TextUtils.isEmpty(binding.codeText.getText())) {
            BrowserLauncher.open(requireActivity(), code, false);
            ToastUtils.show(R.string.copy_success, requireActivity());
        }
    }

    /**
     * Behaves the same as onCodeTextClick, but is bound to the copy button instead of the code
     * text.
     */
    private void onCodeImageClick(String code, Object o) throws Exception {
        if (!TextUtils.isEmpty(binding.codeText.getText())) {
            BrowserLauncher.open(requireActivity(), code, false);
            ToastUtils.show(R.string.copy_success, requireActivity());
        }
    }

    /**
     * Reads the current page at call time. If the user swiped during the delay, the image comes
     * from the newly shown page.
     */
    private void showPageBitmap(ShareDialogFragment dialog, Integer integer) throws Throwable {
        dialog.setImage(pages.get(binding.viewPager.getCurrentItem()).getQrBitmap());
    }

    /**
     * Runs on the io thread. It encodes the first record's code at 280 dp, converted by
     * ViewAnimator.dpToPx and truncated to int; at density 3 that is 840 px. records must hold at
     * least one entry.
     */
    private void createQrBitmap(ObservableEmitter<Bitmap> emitter) throws Throwable {
        Bitmap bitmap = QrCodeEncoder.createQrCode(
                records.get(0).getExpandQrCode(),
                (int) ViewAnimator.dpToPx(280, requireActivity())
        );
        emitter.onNext(bitmap);
    }

    /**
     * Opens the dialog for the current page with an image that was encoded earlier rather than
     * taken from the page.
     */
    private void showSaveDialog(Bitmap bitmap) throws Throwable {
        ShareDialogFragment dialog = ShareDialogFragment.newInstance(
                binding.viewPager.getCurrentItem(),
                pages.get(binding.viewPager.getCurrentItem()).getExpandQrCode()
        );
        dialog.setListener(this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(dialog, "tg_qr_code");
        // This commit is allowed even after the fragment's state is saved, so the dialog is not
        // lost because of state-save timing.
        ft.commitAllowingStateLoss();
        // The commit runs asynchronously, so the image is handed to the dialog 400 ms later
        // through BitmapConsumer on the main thread. The disposable goes to the presenter, whose
        // onDestroy runs in this fragment's onDestroy.
        presenter.addDisposable(
                Observable.just(1).delay(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BitmapConsumer(this, dialog, bitmap))
        );
    }

    /**
     * When the capture returns null, the stream only completes, so onClose shows no toast.
     * Otherwise it emits whether saving succeeded.
     */
    private void emitPageBitmap(ObservableEmitter<Boolean> emitter) throws Throwable {
        Bitmap bitmap = BrowserLauncher.captureBitmap(pages.get(binding.viewPager.getCurrentItem()));
        if (bitmap != null) {
            Boolean saved = BrowserLauncher.saveBitmap(requireContext(), bitmap);
            emitter.onNext(saved);
        }
        emitter.onComplete();
    }

    @Override
    public void onDataLoaded(int count, List<ExpandRecord> records, boolean hasMore) {
        if (records != null && records.size() > 0) {
            this.records.clear();
            ViewAnimator.setVisibleOrGone(binding.emptyView, false);
            this.records.addAll(records);
            setupPages();
            // The code is shown only for logged-in users. Otherwise onHiddenChanged shows the
            // default invite code instead.
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                showCode(records.get(0).getExpandQrCode());
            }
        }
    }

    private void onAdClick(TabItem item, View view) {
        handleAdAction(item, item.getContentType());
    }

    /**
     * contentType -1 opens the web view with the item's target URL and an empty title. 1 opens the
     * promotion detail with the item's content under "data". 3 posts a GameHallTab(3) with hall
     * index 1 on the EventBus. Any other value does nothing.
     */
    private void handleAdAction(TabItem item, int contentType) {
        if (contentType != -1) {
            if (contentType == 1) {
                Bundle args = new Bundle();
                args.putString("data", item.getContent());
                startActivityWithExtras(PromotionDetailActivityV2.class, args);
            } else if (contentType == 3) {
                GameHallTab tab = new GameHallTab(3);
                tab.setGameHallIndex(1);
                EventBus.getDefault().post(tab);
            }
        } else {
            Bundle args = new Bundle();
            args.putString("title", "");
            args.putString("url", item.getTargetUrl());
            startActivityWithExtras(CommonWebViewActivity.class, args);
        }
    }

    /**
     * Parses the stored JSON into a TabItem. It returns early when the preference is empty, the
     * item is null or it has no picture URL.
     */
    private void showAdBanner() {
        if (TextUtils.isEmpty(PrefKeys.adBannerJson.load(requireContext()))) return;
        try {
            TabItem item = new Gson().fromJson(PrefKeys.adBannerJson.load(requireContext()), new TypeToken<TabItem>() {
            }.getType());
            if (item == null || item.getContextPicUrl() == null) return;
            ImageLoader.loadImageNoPlaceholder(binding.adImage, item.getContextPicUrl(), requireContext());
            binding.adImage.setOnClickListener(view -> onAdClick(item, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        binding.headerButton.setOnClickListener(this);
        binding.saveQrButton.setOnClickListener(this);
        binding.copyLinkButton.setOnClickListener(this);
        binding.wechatButton.setOnClickListener(this);
        binding.qqButton.setOnClickListener(this);
        binding.weiboButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.twitterButton.setOnClickListener(this);
        binding.telegramButton.setOnClickListener(this);
        binding.lineButton.setOnClickListener(this);
        binding.whatsappButton.setOnClickListener(this);
        binding.skypeButton.setOnClickListener(this);
        binding.wechatButton2.setOnClickListener(this);
        binding.qqButton2.setOnClickListener(this);
        binding.weiboButton2.setOnClickListener(this);
        binding.smsButton.setOnClickListener(this);
        binding.douyinButton.setOnClickListener(this);
        binding.kuaishouButton.setOnClickListener(this);

        // Sizes the spacer to the status bar height so the content starts below the status bar.
        ViewGroup.LayoutParams params = binding.statusBarSpace.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.statusBarSpace.setLayoutParams(params);

        presenter = new ExpandListPresenter(requireContext(), this);
        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
            // The arguments differ from refreshQrCode only in the last one. Without a login token
            // no request is made and the pages stay empty.
            presenter.loadExpandList(1, 100, false, true);
        }

        // The jltx channel is checked first, so it wins over the Vg check and gets 5 pages. Non-Vg
        // builds get a single page whose background depends on isNewWhiteBlue. Vg builds get 8
        // pages.
        if (requireContext().getString(R.string.app_channel).contains("jltx")) {
            beginImages = new int[]{R.drawable.qr_bg_default, R.drawable.qr_bg_default, R.drawable.qr_bg_default, R.drawable.qr_bg_default, R.drawable.qr_bg_default};
            picImages = new int[]{R.drawable.qr_pic_jltx1, R.drawable.qr_pic_jltx1, R.drawable.qr_pic_jltx2, R.drawable.qr_pic_jltx3, R.drawable.qr_pic_jltx4};
            binding.tipView.setVisibility(View.GONE);
            binding.saveQrButton.setText(getText(R.string.saveQrCodeText));
        } else if (!DeviceUtils2.isVg(requireContext())) {
            if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
                beginImages = new int[]{R.drawable.qr_bg_default};
            } else {
                beginImages = new int[]{R.drawable.qr_bg_classic};
            }
            picImages = new int[]{R.drawable.qr_pic_default};
        } else {
            beginImages = new int[]{
                    R.drawable.qr_bg_vg1, R.drawable.qr_bg_vg2, R.drawable.qr_bg_vg3,
                    R.drawable.qr_bg_vg4, R.drawable.qr_bg_vg5, R.drawable.qr_bg_vg6,
                    R.drawable.qr_bg_vg7, R.drawable.qr_bg_vg8
            };
            picImages = new int[]{
                    R.drawable.qr_pic_vg1, R.drawable.qr_pic_vg1, R.drawable.qr_pic_vg2,
                    R.drawable.qr_pic_vg3, R.drawable.qr_pic_vg4, R.drawable.qr_pic_vg5,
                    R.drawable.qr_pic_vg6, R.drawable.qr_pic_vg7
            };
        }

        // Vg builds show the foreign share row and other builds show the domestic one. A siteId
        // containing "1009" keeps only the Line-style button among the foreign ones, and a jltx
        // channel hides both rows.
        if (DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.foreignShareLayout, true);
            ViewAnimator.setVisibleOrGone(binding.domesticShareLayout, false);
            if (getString(R.string.siteId).contains("1009")) {
                ViewAnimator.setVisibleOrGone(binding.lineButton, true);
                ViewAnimator.setVisibleOrGone(binding.facebookButton, false);
                ViewAnimator.setVisibleOrGone(binding.twitterButton, false);
                ViewAnimator.setVisibleOrGone(binding.skypeButton, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.foreignShareLayout, false);
            ViewAnimator.setVisibleOrGone(binding.domesticShareLayout, true);
            if (requireContext().getString(R.string.app_channel).contains("jltx")) {
                ViewAnimator.setVisibleOrGone(binding.foreignShareLayout, false);
                ViewAnimator.setVisibleOrGone(binding.domesticShareLayout, false);
            }
        }

        // The bars become transparent so the layout behind them shows through in this flavor.
        if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.statusBarSpace.setBackgroundResource(android.R.color.transparent);
            binding.topBar.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public QrCodeFragmentBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return QrCodeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClose() {
        // Continues only when the pager index still points into pages. The capture and save run on
        // the io thread, and the toast is shown on the main thread.
        if (pages.size() > binding.viewPager.getCurrentItem() && pages.get(binding.viewPager.getCurrentItem()) != null) {
            Observable.<Boolean>create(emitter -> emitPageBitmap(emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // The subscription is registered with the presenter, so it is released
                            // together with the presenter's other work.
                            presenter.addDisposable(disposable);
                        }

                        @Override
                        public void onNext(Boolean saved) {
                            if (saved) {
                                ToastUtils.showMessage(getString(R.string.save_success), requireContext());
                            } else {
                                ToastUtils.show(R.string.save_failed, requireContext());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Reloads records for a logged-in user. The result arrives in onDataLoaded, which rebuilds the
     * pages.
     */
    public void refreshQrCode() {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
            presenter.loadExpandList(1, 100, false, false);
        }
    }

    @Override
    public void onClick(View v) {
        // the header button has no action of its own
        if (v.getId() == binding.headerButton.getId()) return;
        if (v.getId() == binding.saveQrButton.getId()) {
            // The index must be within pages and not -1 before the current page is read.
            if (pages.size() > binding.viewPager.getCurrentItem() && binding.viewPager.getCurrentItem() > -1 && pages.get(binding.viewPager.getCurrentItem()) != null) {
                if (pages.get(binding.viewPager.getCurrentItem()).getQrBitmap() == null || TextUtils.isEmpty(pages.get(binding.viewPager.getCurrentItem()).getExpandQrCode())) {
                    // the page has no bitmap yet, so encode one from the first record
                    Observable.<Bitmap>create(emitter -> createQrBitmap(emitter))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bitmap -> showSaveDialog(bitmap));
                } else {
                    // The page already has a bitmap and a code, so that bitmap is shown after the
                    // same 400 ms delay used in showSaveDialog.
                    ShareDialogFragment dialog = ShareDialogFragment.newInstance(
                            binding.viewPager.getCurrentItem(),
                            pages.get(binding.viewPager.getCurrentItem()).getExpandQrCode()
                    );
                    dialog.setListener(this);
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.add(dialog, "tg_qr_code");
                    ft.commitAllowingStateLoss();
                    presenter.addDisposable(
                            Observable.just(1).delay(400, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> showPageBitmap(dialog, integer))
                    );
                }
            }
        } else if (v.getId() == binding.copyLinkButton.getId()) {
            // Like the save button, this path checks the index against the page list before the
            // current page is read.
            if (pages.size() <= binding.viewPager.getCurrentItem()) return;
            // A null or empty page code is replaced by "". For example, a null code sends "" to
            // BrowserLauncher.open.
            BrowserLauncher.open(
                    requireContext(),
                    !TextUtils.isEmpty(pages.get(binding.viewPager.getCurrentItem()).getExpandQrCode())
                            ? pages.get(binding.viewPager.getCurrentItem()).getExpandQrCode() : "",
                    false
            );
            ToastUtils.show(R.string.copy_success, requireContext());
        } else if (v.getId() == binding.wechatButton.getId() || v.getId() == binding.wechatButton2.getId()) {
            // For the domestic buttons, the system share sheet with buildShareText is tried first.
            // Next comes launching the named package when it is installed, and otherwise a
            // not-installed toast.
            if (BrowserLauncher.isShareAvailable()) {
                shareText(buildShareText());
            } else if (BrowserLauncher.isInstalled(requireContext(), "com.tencent.mm")) {
                BrowserLauncher.launchApp(requireContext(), "com.tencent.mm");
            } else {
                ToastUtils.show(R.string.wechat_not_installed, requireContext());
            }
        } else if (v.getId() == binding.qqButton.getId() || v.getId() == binding.qqButton2.getId()) {
            if (BrowserLauncher.isShareAvailable()) {
                shareText(buildShareText());
            } else if (BrowserLauncher.isInstalled(requireContext(), "com.tencent.mobileqq")) {
                BrowserLauncher.launchApp(requireContext(), "com.tencent.mobileqq");
            } else {
                ToastUtils.show(R.string.qq_not_installed, requireContext());
            }
        } else if (v.getId() == binding.weiboButton.getId() || v.getId() == binding.weiboButton2.getId()) {
            if (BrowserLauncher.isShareAvailable()) {
                shareText(buildShareText());
            } else {
                if (BrowserLauncher.isInstalled(requireContext(), "com.sina.weibo")) {
                    BrowserLauncher.launchApp(requireContext(), "com.sina.weibo");
                } else {
                    ToastUtils.show(R.string.weibo_not_installed, requireContext());
                }
            }
        } else if (v.getId() == binding.smsButton.getId()) {
            if (BrowserLauncher.isShareAvailable()) {
                shareText(buildShareText());
            } else if (BrowserLauncher.isInstalled(requireContext(), "com.android.mms")) {
                BrowserLauncher.launchApp(requireContext(), "com.android.mms");
            } else {
                ToastUtils.show(R.string.smsNotInstalled, requireContext());
            }
        } else if (v.getId() == binding.douyinButton.getId()) {
            if (BrowserLauncher.isShareAvailable()) {
                shareText(buildShareText());
            } else if (BrowserLauncher.isInstalled(requireContext(), "com.ss.android.ugc.aweme")) {
                BrowserLauncher.launchApp(requireContext(), "com.ss.android.ugc.aweme");
            } else {
                ToastUtils.show(R.string.douyinNotInstalled, requireContext());
            }
        } else if (v.getId() == binding.kuaishouButton.getId()) {
            if (BrowserLauncher.isShareAvailable()) {
                shareText(buildShareText());
            } else if (BrowserLauncher.isInstalled(requireContext(), "com.smile.gifmaker")) {
                BrowserLauncher.launchApp(requireContext(), "com.smile.gifmaker");
            } else {
                ToastUtils.show(R.string.kuaishouNotInstalled, requireContext());
            }
        } else if (v.getId() == binding.facebookButton.getId()) {
            // The foreign buttons never use the share sheet. They only launch the named package or
            // show a not-installed toast.
            if (BrowserLauncher.isInstalled(requireContext(), "com.facebook.katana")) {
                BrowserLauncher.launchApp(requireContext(), "com.facebook.katana");
            } else {
                ToastUtils.show(R.string.facebook_not_installed, requireContext());
            }
        } else if (v.getId() == binding.twitterButton.getId()) {
            if (BrowserLauncher.isInstalled(requireContext(), "com.twitter.android")) {
                BrowserLauncher.launchApp(requireContext(), "com.twitter.android");
            } else {
                ToastUtils.show(R.string.twitter_not_installed, requireContext());
            }
        } else if (v.getId() == binding.telegramButton.getId()) {
            // Two package names are tried in order, and the toast appears only when neither is
            // installed.
            if (BrowserLauncher.isInstalled(requireContext(), "org.telegram.messenger")) {
                BrowserLauncher.launchApp(requireContext(), "org.telegram.messenger");
            } else if (BrowserLauncher.isInstalled(requireContext(), "org.telegram.messenger.web")) {
                BrowserLauncher.launchApp(requireContext(), "org.telegram.messenger.web");
            } else {
                ToastUtils.show(R.string.telegram_not_installed, requireContext());
            }
        } else if (v.getId() == binding.lineButton.getId()) {
            if (BrowserLauncher.isInstalled(requireContext(), "jp.naver.line.android")) {
                BrowserLauncher.launchApp(requireContext(), "jp.naver.line.android");
            } else {
                ToastUtils.show(R.string.line_not_installed, requireContext());
            }
        } else if (v.getId() == binding.whatsappButton.getId()) {
            if (BrowserLauncher.isInstalled(requireContext(), "com.whatsapp")) {
                BrowserLauncher.launchApp(requireContext(), "com.whatsapp");
            } else {
                ToastUtils.show(R.string.whatsapp_not_installed, requireContext());
            }
        } else if (v.getId() == binding.skypeButton.getId()) {
            if (BrowserLauncher.isInstalled(requireContext(), "com.skype.raider")) {
                BrowserLauncher.launchApp(requireContext(), "com.skype.raider");
            } else {
                ToastUtils.show(R.string.skype_not_installed, requireContext());
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent with plain text in EXTRA_TEXT. It opens through a chooser with
     * a null title, so the system's default title is shown.
     */
    private void shareText(String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, (CharSequence) null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on initView having created the presenter.
        presenter.onDestroy();
    }

    /**
     * These lifecycle overrides add nothing beyond the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible in the VWhiteBlue, VGolden or Df flavors.
        // Other flavors keep the layout set by initView.
        if (!hidden && (DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isDf(requireContext()))) {
            // With stored banner JSON, the ad takes over the screen: the status bar space, both
            // share rows and the top bar are hidden.
            if (hasStoredCode()) {
                ViewAnimator.setVisibleOrGone(binding.adLayout, true);
                showAdBanner();
                ViewAnimator.setVisibleOrGone(binding.statusBarSpace, false);
                ViewAnimator.setVisibleOrGone(binding.domesticShareLayout, false);
                ViewAnimator.setVisibleOrGone(binding.foreignShareLayout, false);
                ViewAnimator.setVisibleOrGone(binding.statusBarSpace, false);
                ViewAnimator.setVisibleOrGone(binding.topBar, false);
                // A user who is not logged in gets the default invite code, because onDataLoaded
                // never shows one without a token.
                if (TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                    showCode(PrefKeys.defaultInviteCode.load(requireContext()));
                }
            } else {
                // Without banner JSON, the layout goes back to the same share row rules initView
                // applies.
                ViewAnimator.setVisibleOrGone(binding.adLayout, false);
                ViewAnimator.setVisibleOrGone(binding.statusBarSpace, true);
                if (DeviceUtils2.isVg(requireContext())) {
                    ViewAnimator.setVisibleOrGone(binding.domesticShareLayout, false);
                    ViewAnimator.setVisibleOrGone(binding.foreignShareLayout, true);
                } else {
                    ViewAnimator.setVisibleOrGone(binding.domesticShareLayout, true);
                    ViewAnimator.setVisibleOrGone(binding.foreignShareLayout, false);
                    if (requireContext().getString(R.string.app_channel).contains("jltx")) {
                        ViewAnimator.setVisibleOrGone(binding.foreignShareLayout, false);
                        ViewAnimator.setVisibleOrGone(binding.domesticShareLayout, false);
                    }
                }
                ViewAnimator.setVisibleOrGone(binding.statusBarSpace, true);
                ViewAnimator.setVisibleOrGone(binding.topBar, true);
            }
        }
    }

    /**
     * Reads pages live, so the count and the items always match the list built by the latest
     * setupPages call.
     */
    private class QrPagerAdapter extends FragmentStatePagerAdapter {
        public QrPagerAdapter(FragmentManager fm) {
            // The 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
            // resumed state.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles, so an empty string is returned for every position.
            return "";
        }
    }
}
