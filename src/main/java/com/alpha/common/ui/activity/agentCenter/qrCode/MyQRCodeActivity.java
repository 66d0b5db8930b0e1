/*
 * Shows the agent's invite QR codes as swipeable pages, with buttons to share or copy the code,
 * save the current page as an image, or open messaging apps. On create, the presenter is asked for
 * the expand record list, and the background and foreground image sets are picked by build flavour
 * and device checks. When the list arrives, one InviteCodeFragment per image pair is built with
 * those records and put into the view pager. An empty result instead shows a dialog that leads to
 * the extension page or closes the screen. The pageFragments list is shared by the pager adapter,
 * the click handlers and the save path, and each indexes it by the pager's current item.
 */
package com.alpha.common.ui.activity.agentCenter.qrCode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import app.helper.StatusBarHelper;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.book.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.agentCenter.extension.AgentExtensionActivity;
import com.alpha.origin.entity.agent.ExpandRecord;

import app.commonbinding.QrCodeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.balance.ui.ExpandListContract;
import app.balance.ui.ExpandListView;
import app.balance.ui.InviteCodeFragment;
import app.balance.ui.ExpandListPresenter;
import app.balance.ui.ShareDialogFragment;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import dialog.SimpleBetDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 我的二维码的提示界面，底部按钮
 */
public class MyQRCodeActivity extends ThemeActivity implements ExpandListView, ShareDialogFragment.OnCloseListener, View.OnClickListener {
    private QrCodeBinding binding;
    /**
     * Pages in pager order; the adapter reads from this list and writes back whatever fragment
     * instance the fragment manager actually shows.
     */
    private final ArrayList<InviteCodeFragment> pageFragments = new ArrayList<>();
    /**
     * Records passed to every page's arguments; each non-empty result is appended here.
     */
    private final ArrayList<ExpandRecord> extensionList = new ArrayList<>();
    private ExpandListContract presenter;
    /**
     * Background image ids, paired by index with the foreground ids in textResIds; setupPages
     * reads both at the same index, so the arrays must be the same length, one page per pair.
     */
    private int[] pictureResIds;
    private int[] textResIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersive status bar is applied before super.onCreate. The spacer view below is then
        // sized to the status bar height, so content is not drawn under it.
        StatusBarHelper.applyImmersive(this, true);
        super.onCreate(savedInstanceState);
        binding = QrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener(this);
        binding.extensionButton.setOnClickListener(this);
        binding.shareTextButton.setOnClickListener(this);
        binding.wechatButton.setOnClickListener(this);
        binding.qqButton.setOnClickListener(this);
        binding.weiboButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.twitterButton.setOnClickListener(this);
        binding.telegramButton.setOnClickListener(this);
        binding.lineButton.setOnClickListener(this);
        binding.whatsappButton.setOnClickListener(this);
        binding.skypeButton.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = binding.statusBarSpacer.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        binding.statusBarSpacer.setLayoutParams(layoutParams);
        presenter = new ExpandListPresenter(this, this);
        presenter.onRestoreState(savedInstanceState);
        // Requests page 1 of up to 100 records; the reply arrives in onDataLoaded.
        presenter.loadExpandList(1, 100, false, true);
        // Each branch assigns paired arrays of equal length: five pairs when the flavour contains
        // that marker, one pair when DeviceUtils2.isVg is false, and eight pairs when it is true.
        if (getString(R.string.build_flavor).contains("jltx")) {
            pictureResIds = new int[]{R.drawable.share_bg_main, R.drawable.share_bg_main, R.drawable.share_bg_main, R.drawable.share_bg_main, R.drawable.share_bg_main};
            textResIds = new int[]{R.drawable.share_pic_alt_1, R.drawable.share_pic_alt_1, R.drawable.share_pic_alt_2, R.drawable.share_pic_alt_3, R.drawable.share_pic_alt_4};
            binding.tipView.setVisibility(View.GONE);
            binding.backgroundView.setBackgroundResource(R.color.qr_page_background);
        } else {
            if (!DeviceUtils2.isVg(this)) {
                if (DeviceUtils2.isNewWhiteBlue(this)) {
                    pictureResIds = new int[]{R.drawable.share_bg_main};
                } else {
                    pictureResIds = new int[]{R.drawable.share_bg_default};
                }
                textResIds = new int[]{R.drawable.share_pic_main};
            } else {
                pictureResIds = new int[]{R.drawable.share_bg_1, R.drawable.share_bg_2, R.drawable.share_bg_3,
                        R.drawable.share_bg_4, R.drawable.share_bg_5, R.drawable.share_bg_6,
                        R.drawable.share_bg_7, R.drawable.share_bg_8};
                textResIds = new int[]{R.drawable.share_pic_1, R.drawable.share_pic_1, R.drawable.share_pic_2, R.drawable.share_pic_3, R.drawable.share_pic_4
                        , R.drawable.share_pic_5, R.drawable.share_pic_6, R.drawable.share_pic_7};
            }
        }
        // Panel visibility follows similar checks. When isVg is true, the primary panel shows and
        // the secondary hides, and a site code containing that marker shows the line button and
        // hides the facebook, twitter and skype buttons. Otherwise the secondary panel shows, and
        // the flavour marker hides both panels.
        if (DeviceUtils2.isVg(this)) {
            ViewAnimator.setVisibleOrGone(binding.primaryPanel, true);
            ViewAnimator.setVisibleOrGone(binding.secondaryPanel, false);
            if (getString(R.string.site_code).contains("1009")) {
                ViewAnimator.setVisibleOrGone(binding.lineButton, true);
                ViewAnimator.setVisibleOrGone(binding.facebookButton, false);
                ViewAnimator.setVisibleOrGone(binding.twitterButton, false);
                ViewAnimator.setVisibleOrGone(binding.skypeButton, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.primaryPanel, false);
            ViewAnimator.setVisibleOrGone(binding.secondaryPanel, true);
            if (getString(R.string.build_flavor).contains("jltx")) {
                ViewAnimator.setVisibleOrGone(binding.primaryPanel, false);
                ViewAnimator.setVisibleOrGone(binding.secondaryPanel, false);
            }
        }
    }

    private void setupPages() {
        pageFragments.clear();
        // Builds one page per image index, each with its own arguments bundle: the background id
        // under begin, the foreground id under pic and the record list under data.
        for (int i = 0; i < pictureResIds.length; i++) {
            Fragment fragment = new InviteCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("begin", pictureResIds[i]);
            bundle.putInt("pic", textResIds[i]);
            bundle.putParcelableArrayList("data", extensionList);
            fragment.setArguments(bundle);
            pageFragments.add((InviteCodeFragment) fragment);
            QrPagerAdapter qrPagerAdapter = new QrPagerAdapter(getSupportFragmentManager());
            // An offscreen limit of 1 keeps one neighbouring page on each side alive beside the
            // current one.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.viewPager.setAdapter(qrPagerAdapter);
        }
    }

    @Override
    public void onDataLoaded(int countOfData, List<ExpandRecord> result, boolean fetchMore) {
        // A null or empty result counts as no invite data, and the dialog below is shown instead
        // of pages.
        if (result != null && result.size() > 0) {
            ViewAnimator.setVisibleOrGone(binding.backgroundView, false);
            extensionList.addAll(result);
            setupPages();
        } else {
            showNoDataDialog();
        }
    }

    private void showNoDataDialog() {
        SimpleBetDialog simpleBetDialog = new SimpleBetDialog(this);
        simpleBetDialog.title(R.string.hint_title);
        simpleBetDialog.message(R.string.empty_invite_message);
        // Not cancelable, so the user must pick a button; both buttons finish this activity, and
        // the positive one first opens the extension page.
        simpleBetDialog.cancelable(false);
        simpleBetDialog.positiveButton(R.string.go_to_extension,
                this::openExtensionPage);
        simpleBetDialog.negativeButton(R.string.cancel,
                this::onCloseClicked);
        simpleBetDialog.display();
    }

    private void openExtensionPage(View view) {
        goToActivityAnimated(AgentExtensionActivity.class);
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onClose() {
        // Runs when the share dialog reports closing, and acts only if a page exists at the
        // current pager index.
        if (pageFragments.size() > binding.viewPager.getCurrentItem()) {
            if (pageFragments.get(binding.viewPager.getCurrentItem()) != null) {
                // Capture and save run on an io thread, and the result is delivered on the main
                // thread for the toast. If the capture gives null, nothing is emitted and no toast
                // appears.
                Observable.<Boolean>create(emitter -> {
                    Bitmap temp = BrowserLauncher.captureFragment(pageFragments.get(binding.viewPager.getCurrentItem()));
                    if(temp != null) {
                        emitter.onNext(BrowserLauncher.saveBitmap(this, temp));
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the presenter through addDisposable.
                        presenter.addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The flag is the value saveBitmap returned for the captured image.
                        if (aBoolean) {
                            ToastUtils.showText(MyQRCodeActivity.this.getString(R.string.save_image_success), MyQRCodeActivity.this);
                        } else {
                            ToastUtils.show(R.string.save_image_failed, MyQRCodeActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.closeButton.getId()) {
            finish();
        } else if (view.getId() == binding.extensionButton.getId()) {
            // Sharing needs a page at the current index whose QR bitmap is ready and whose code
            // text is non-empty; otherwise the tap does nothing.
            if (pageFragments.size() > binding.viewPager.getCurrentItem() && binding.viewPager.getCurrentItem() > -1) {
                if (pageFragments.get(binding.viewPager.getCurrentItem()) != null && pageFragments.get(binding.viewPager.getCurrentItem()).getQrBitmap() != null
                        && !TextUtils.isEmpty(pageFragments.get(binding.viewPager.getCurrentItem()).getExpandQrCode())) {
                    ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(binding.viewPager.getCurrentItem()
                            , pageFragments.get(binding.viewPager.getCurrentItem()).getExpandQrCode());
                    shareDialogFragment.setListener(this);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(shareDialogFragment, "tg_qr_code");
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // state has been saved; the commit itself runs asynchronously.
                    transaction.commitAllowingStateLoss();
                    // Because the dialog is added asynchronously, its image is set after a 400 ms
                    // delay on the main thread, taken from whichever page is current at that
                    // moment.
                    presenter.addDisposable(Observable.just(1).delay(400L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                                shareDialogFragment.setImage(pageFragments.get(binding.viewPager.getCurrentItem()).getQrBitmap());
                            }));
                }
            }
        } else if (view.getId() == binding.shareTextButton.getId()) {
            // the pages are only there once the list has loaded
            if (pageFragments.size() > binding.viewPager.getCurrentItem()) {
                // A null or empty code is copied as an empty string.
                BrowserLauncher.copyText(this, (!TextUtils.isEmpty(pageFragments.get(binding.viewPager.getCurrentItem()).getExpandQrCode())
                        ? pageFragments.get(binding.viewPager.getCurrentItem()).getExpandQrCode() : ""), false);
                ToastUtils.show(R.string.copy_success, this);
            }
        } else if (view.getId() == binding.wechatButton.getId()) {
            // Each app button launches the app by package name only if it is installed, and
            // otherwise shows a not-installed toast.
            if (BrowserLauncher.isAppInstalled(this, "com.tencent.mm")) {
                BrowserLauncher.launchApp(this, "com.tencent.mm");
            } else {
                ToastUtils.show(R.string.wechat_not_installed, this);
            }
        } else if (view.getId() == binding.qqButton.getId()) {
            if (BrowserLauncher.isAppInstalled(this, "com.tencent.mobileqq")) {
                BrowserLauncher.launchApp(this, "com.tencent.mobileqq");
            } else {
                ToastUtils.show(R.string.qq_not_installed, this);
            }
        } else if (view.getId() == binding.weiboButton.getId()) {
            if (BrowserLauncher.isAppInstalled(this, "com.sina.weibo")) {
                BrowserLauncher.launchApp(this, "com.sina.weibo");
            } else {
                ToastUtils.show(R.string.weibo_not_installed, this);
            }
        } else if (view.getId() == binding.facebookButton.getId()) {
            if (BrowserLauncher.isAppInstalled(this, "com.facebook.katana")) {
                BrowserLauncher.launchApp(this, "com.facebook.katana");
            } else {
                ToastUtils.show(R.string.facebook_not_installed, this);
            }
        } else if (view.getId() == binding.twitterButton.getId()) {
            if (BrowserLauncher.isAppInstalled(this, "com.twitter.android")) {
                BrowserLauncher.launchApp(this, "com.twitter.android");
            } else {
                ToastUtils.show(R.string.twitter_not_installed, this);
            }
        } else if (view.getId() == binding.telegramButton.getId()) {
            // Two package names are tried in order before falling back to the not-installed toast.
            if (BrowserLauncher.isAppInstalled(this, "org.telegram.messenger")) {
                BrowserLauncher.launchApp(this, "org.telegram.messenger");
            } else if (BrowserLauncher.isAppInstalled(this, "org.telegram.messenger.web")) {
                BrowserLauncher.launchApp(this, "org.telegram.messenger.web");
            } else {
                ToastUtils.show(R.string.telegram_not_installed, this);
            }
        } else if (view.getId() == binding.lineButton.getId()) {
            if (BrowserLauncher.isAppInstalled(this, "jp.naver.line.android")) {
                BrowserLauncher.launchApp(this, "jp.naver.line.android");
            } else {
                ToastUtils.show(R.string.line_not_installed, this);
            }
        } else if (view.getId() == binding.whatsappButton.getId()) {
            if (BrowserLauncher.isAppInstalled(this, "com.whatsapp")) {
                BrowserLauncher.launchApp(this, "com.whatsapp");
            } else {
                ToastUtils.show(R.string.whatsapp_not_installed, this);
            }
        } else if (view.getId() == binding.skypeButton.getId()) {
            if (BrowserLauncher.isAppInstalled(this, "com.skype.raider")) {
                BrowserLauncher.launchApp(this, "com.skype.raider");
            } else {
                ToastUtils.show(R.string.skype_not_installed, this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed after the activity's own teardown.
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private class QrPagerAdapter extends FragmentPagerAdapter {
        public QrPagerAdapter(FragmentManager fragmentManager) {
            // With this behavior only the current page reaches the resumed state, and the others
            // stay at started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // The count follows the list, so the pager shows pages only after setupPages has
            // filled it.
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back a page restored by tag, so the list keeps the shown one.
            Object item = super.instantiateItem(container, position);
            // Since position is below getCount, set replaces an existing slot and never grows the
            // list.
            pageFragments.set(position, (InviteCodeFragment) item);
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages carry no titles.
            return "";
        }
    }
}
