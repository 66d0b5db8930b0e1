/*
 * A settings screen that shows the cache size, app version, currency, language, line and theme,
 * and sends each row tap to another screen, a dialog or the presenter. onCreate inflates the
 * binding, creates a HomePresenter with this activity as its callback, wires every row to onClick
 * and shows or hides rows according to the DeviceUtils2 flavor checks. The presenter answers
 * through the HomeCallback methods below: showHomeData checks the build number, onLogoutDone
 * refreshes the cache size and onLineSelected fills the language label. Lifecycle calls are passed
 * on to the presenter, and the CompositeDisposable holds the language query so that onDestroy can
 * cancel it.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.helper.BrowserLauncher;
import app.helper.EdgeToEdgeHelper;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import app.event.LanguageChangeEvent;

import com.alpha.book.R;
import res.CacheDirs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ThemeActivity;

import app.commonbinding.DetailScreenBinding;

import app.homepage.HomeCallback;
import app.homepage.HomePresenter;
import app.homepage.HomeView;

import app.base.PrefKeys;

import app.phonebind.CacheCleanDialog;

import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;

import app.util.CurrencyUtils;
import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.ToastUtils;

import com.alpha.common.service.AppUpdateService;
import com.alpha.common.ui.activity.ChooseCurrencyActivity;
import com.alpha.common.ui.activity.personalCenter.opinion.OpinionFeedbackActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.VersionInfo;
import com.alpha.origin.entity.homepage.CurrencyItem;

import dialog.SimpleBetDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;


import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class SettingActivity extends ThemeActivity implements HomeCallback, CacheCleanDialog.CacheCleanListener, View.OnClickListener {
    /**
     * Adds up the lengths of all files under the directory, recursing into subdirectories. For
     * example, a folder holding a 100-byte file and a subfolder with a 50-byte file gives 150. If
     * listFiles returns null (not a directory, or unreadable), that level adds 0. Any exception is
     * printed and the sum gathered so far is returned.
     */
    private long calculateDirSize(File file) {
        long cacheSize = 0;
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        cacheSize += calculateDirSize(child);
                    } else {
                        cacheSize += child.length();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    private HomeView presenter;

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started. Both the language and currency pickers are launched through it, so
     * onCurrencyResult handles the results from either one.
     */
    private final ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCurrencyResult(result));

    /**
     * Divides by 1024 step by step and reports the first unit whose value is at least 1, rounded
     * half-up to two decimals. For example, 1536 bytes gives 1.5 KB, shown as "1.50KB", and
     * 3,145,728 bytes gives "3.00MB". Anything below 1024 bytes is shown as "0KB".
     */
    private static String formatSize(double bytes) {
        long kb = 1024;
        double kilobyte = bytes / kb;
        if (kilobyte < 1) {
            return "0KB";
        }
        double megabyte = kilobyte / kb;
        if (megabyte < 1) {
            // Building the BigDecimal from Double.toString rounds the printed decimal form rather
            // than the raw binary value of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kilobyte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigabyte = megabyte / kb;
        if (gigabyte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megabyte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigabyte / kb;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigabyte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";

    }

    /**
     * RESULT_OK restarts this screen so the new settings apply. Result code 111 carries a
     * CurrencyItem under "Currency_key", which is applied only when its code differs from the code
     * of the stored currency.
     */
    private void onCurrencyResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            restartActivity(false);
        } else if (resultCode == 111) {
            Intent intent = result.getData();
            if (intent != null) {
                CurrencyItem currencyBean = intent.getParcelableExtra("Currency_key");
                if (!currencyBean.getCur().equals(CurrencyUtils.getCurrencyCode(PrefKeys.currencyCode.load(this)))) {
                    applyCurrency(currencyBean);
                }
            }
        }
    }

    @Override
    public void onSessionExpired() {
        // The back button also ends up here, so going back and an expired session both just close
        // the screen.
        finish();
    }

    @Override
    public void reloadData(){
        // The presenter is asked to clear every cache it holds.
        presenter.clearAllCaches();
    }
    @Override
    public void onLineSelected(String link) {
        binding.labelFive.setText(link);
    }

    @Override
    public void onLogoutDone() {
        // The cache size label is recomputed from the current contents of the cache directory;
        // onCreate also calls this method to fill the label the first time.
        if (CacheDirs.getCacheDir(this) != null) {
            try {
                long dirSize = calculateDirSize(CacheDirs.getCacheDir(this));
                binding.labelOne.setText(formatSize(dirSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private DetailScreenBinding binding;
    private CompositeDisposable disposables;
    private LanguageSource apiClient;

    /**
     * The language list is read on the IO scheduler and delivered on the main thread, so the label
     * can be set in onSuccess. The first entry whose code contains the current app language sets
     * labelFive; for example, an app language of "en" matches a code of "en-US". An empty list or
     * an error falls back to presenter.loadLineList.
     */
    private void loadCurrencyName(Context context) {
        apiClient.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<LanguageEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription lets onDestroy dispose it, so a late result
                        // cannot touch the binding after the screen is gone.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<LanguageEntity> value) {
                        if (value.size() != 0) {
                            for (LanguageEntity languageEntity : value) {
                                if (languageEntity.getCode().contains(LocaleUtil.getAppLanguage(context))) {
                                    binding.labelFive.setText(languageEntity.getName());
                                    break;
                                }
                            }
                        } else {
                            presenter.loadLineList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenter.loadLineList();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is created, because presenter callbacks
        // write to it.
        binding = DetailScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new HomePresenter(this, this);
        // disposables and apiClient must be set before loadCurrencyName runs further down, or it
        // would hit null fields.
        disposables = new CompositeDisposable();
        apiClient = LanguageSourceFactory.create(this);
        presenter.onCreate(savedInstanceState);
        binding.backButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
        binding.rowOne.setOnClickListener(this);
        binding.cellFour.setOnClickListener(this);
        binding.cellThree.setOnClickListener(this);
        binding.labelThree.setOnClickListener(this);
        binding.cellFive.setOnClickListener(this);
        binding.rowThree.setOnClickListener(this);
        binding.divider.setOnClickListener(this);
        binding.cellSix.setOnClickListener(this);
        binding.cellTwo.setOnClickListener(this);
        binding.cellOne.setOnClickListener(this);
        // The app-store row shows only when none of the five flavor checks match. The currency and
        // language rows that follow show only for the isVg flavor.
        ViewAnimator.setVisibleOrGone(binding.cellSix, !DeviceUtils2.isVg(this) && !DeviceUtils2.isVx(this) && !DeviceUtils2.isVGolden(this) && !DeviceUtils2.isVWhiteBlue(this) && !DeviceUtils2.isDf(this));
        ViewAnimator.setVisibleOrGone(binding.cellTwo, DeviceUtils2.isVg(this));
        ViewAnimator.setVisibleOrGone(binding.cellOne, DeviceUtils2.isVg(this));
        int dividerColor = Color.parseColor("#dddddd");

        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider);
        if (dividerDrawable != null) {
            dividerDrawable.setTint(dividerColor);
            binding.headerLayout.setDividerDrawable(dividerDrawable);
        }
        if (DeviceUtils2.isVg(this)) {
            loadCurrencyName(this);
        }

        if (!DeviceUtils2.isVWhiteBlue(this) && DeviceUtils2.isVGolden(this)) {
            binding.actionButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.accent), PorterDuff.Mode.SRC_ATOP);
        }
        binding.labelEight.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.versionLabel), BrowserLauncher.getVersionName(this)));
        // If the stored currency equals the cny string resource, the label reads "CNY"; any other
        // value is mapped to its code through CurrencyUtils.
        String coins=(PrefKeys.currencyCode.load(this)).equals(getString(R.string.cny))?"CNY":CurrencyUtils.getCurrencyCode(PrefKeys.currencyCode.load(this));
        binding.labelTwo.setText(coins);
        ViewAnimator.setVisibleOrGone(binding.imageTwo, PrefKeys.hasNewVersion.load(this));
        // The feedback row needs a non-empty login token, and the feedbackHidden preference must
        // be false.
        ViewAnimator.setVisibleOrGone(binding.cellFour, !TextUtils.isEmpty(PrefKeys.token.load(this)) && !PrefKeys.feedbackHidden.load(this));
        // The hotline footer is shown only when the hotline string resource is not empty.
        if (!TextUtils.isEmpty(getString(R.string.hotline))) {
            ViewAnimator.setVisibleOrGone(binding.footerLayout, true);
            binding.labelThree.setText(getString(R.string.hotline));
        } else {
            ViewAnimator.setVisibleOrGone(binding.footerLayout, false);
        }
        onLogoutDone();
        StatusBarHelper.setDarkIcons(this, true);
        EdgeToEdgeHelper.applyInsets(this, findViewById(android.R.id.content));
        // The header is 44dp plus the status bar height, because the edge-to-edge insets let the
        // content draw under the status bar.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewAnimator.dpToPxRounded(44, this) + StatusBarHelper.getStatusBarHeight(this)
        );
        binding.contentLayout.setLayoutParams(params);

    }

    @Override
    public void onDestroy() {
        // The language query is disposed before the presenter is torn down.
        disposables.dispose();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The line name and theme name are read again on every resume, so values changed while
        // another screen was on top appear on return. An empty line name shows the defaultLine
        // string.
        if (!TextUtils.isEmpty(PrefKeys.lineName.load(this))) {
            binding.labelSix.setText(PrefKeys.lineName.load(this));
        } else {
            binding.labelSix.setText(R.string.defaultLine);
        }
        binding.labelSeven.setText(BrowserLauncher.getTheme(this).getName());
        // The theme backgrounds are applied only under the same condition that shows the app-store
        // row.
        if (!DeviceUtils2.isVg(this) && !DeviceUtils2.isVx(this) && !DeviceUtils2.isVGolden(this) && !DeviceUtils2.isVWhiteBlue(this) && !DeviceUtils2.isDf(this)) {
            binding.contentLayout.setBackgroundResource(BrowserLauncher.getTheme(this).getBackgroundRes());
            binding.actionButton.setBackgroundResource(BrowserLauncher.getTheme(this).getBackgroundRes());
        }
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    @Override
    public void showHomeContent() {
        // Resets the action button to its default background.
        binding.actionButton.setBackgroundResource(R.drawable.action_button_bg_default);
    }

    /**
     * The positive button of the action-button dialog calls presenter.refreshUser and then closes
     * the dialog.
     */
    private void onClearCacheConfirmed(DialogInterface dialog, int which) {
        presenter.refreshUser();
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Starts the update service with the offered version and download URL, then closes the dialog.
     */
    private void onUpdateClicked(String ver, String url, SimpleBetDialog dialog, View view) {
        AppUpdateService.startUpdateService(this, ver, url);
        dialog.dismiss();
    }

    private static void dismissUpdateDialog(SimpleBetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * A forced update makes the dialog non-cancelable and leaves out the "later" button, so the
     * only way out is to update. In this code it is only called with forceUpdate false.
     */
    private void showUpdateDialog(boolean forceUpdate, final String ver, final String url) {
        final SimpleBetDialog dialog = new SimpleBetDialog(this);
        dialog.setCancelable(!forceUpdate);
        dialog.setTitle(R.string.updateTitle);
        dialog.setPositiveButton(R.string.updateNow, view -> onUpdateClicked(ver, url, dialog, view));
        if (!forceUpdate) {
            dialog.setNegativeButton(R.string.updateLater, view -> dismissUpdateDialog(dialog, view));
        }
        dialog.show();
    }

    @Override
    public void showLoginPrompt() {
        // Sets the login background on the action button.
        binding.actionButton.setBackgroundResource(R.drawable.action_button_bg_login);
    }

    /**
     * The server build string is parsed as an int and compared with the installed version code.
     * For example, installed 41 with build "42" stores hasNewVersion true, shows the badge and
     * opens the update dialog. Build "41" stores false and shows a "latest version" toast. A
     * non-numeric build throws, and the catch hides the badge without changing the stored flag. An
     * empty build also hides the badge.
     */
    @Override
    public void showHomeData(VersionInfo versionInfo) {
        int versionCode = BrowserLauncher.getVersionCode(this);
        if (!TextUtils.isEmpty(versionInfo.getBuild())) {
            try {
                if (versionCode < (Integer.parseInt(versionInfo.getBuild()))) {
                    PrefKeys.hasNewVersion.store(true,this);
                    ViewAnimator.setVisibleOrGone(binding.imageTwo, true);
                    showUpdateDialog(false, versionInfo.getVersion(), versionInfo.getSoftUrl());
                } else {
                    PrefKeys.hasNewVersion.store(false,this);
                    ViewAnimator.setVisibleOrGone(binding.imageTwo, false);
                    ToastUtils.show(R.string.latestVersion,this);
                }
            } catch (Exception e) {
                ViewAnimator.setVisibleOrGone(binding.imageTwo, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.imageTwo, false);
        }
    }

    private void applyCurrency(CurrencyItem currencyData) {
        // The code and icon are reset before the new values are stored, and the label is updated
        // right away.
        PrefKeys.currencyCode.reset(this);
        PrefKeys.currencyIcon.reset(this);
        PrefKeys.currencyCode.store(currencyData.getCur(),this);
        PrefKeys.currencyIcon.store(currencyData.getIcon(),this);
        binding.labelTwo.setText(currencyData.getCur());

        // Posting the event lets other EventBus subscribers refresh after the currency change.
        EventBus.getDefault().post(new LanguageChangeEvent());
    }

    @Override
    public void onClick(View view) {
        // Taps are told apart by view ID. A view with no branch here does nothing.
        if (view.getId() == binding.backButton.getId()) {
            onSessionExpired();
        } else if (view.getId() == binding.actionButton.getId()) {
            // Without a login token the action button does nothing; with one, a confirmation
            // dialog is shown first.
            if (!TextUtils.isEmpty(PrefKeys.token.load(this))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.confirmPrompt);
                builder.setPositiveButton(R.string.ok, (dialog, whichButton) -> onClearCacheConfirmed(dialog, whichButton));

                builder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> dismissDialog(dialog, whichButton));
                builder.setCancelable(true);
                builder.show();
            }

        } else if (view.getId() == binding.rowTwo.getId()) {
            presenter.loadHomeConfig();
        } else if (view.getId() == binding.rowOne.getId()) {
            goToActivityAnimated(AboutUsActivity.class);
        } else if (view.getId() == binding.cellFour.getId()) {
            goToActivityAnimated(OpinionFeedbackActivity.class);
        } else if (view.getId() == binding.cellThree.getId()) {
            goToActivityAnimated(LineSwitchActivity.class);
        } else if (view.getId() == binding.labelThree.getId()) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                String phoneNumber = getString(R.string.hotline);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
                // placing the call. If no dialer app exists, the ActivityNotFoundException is
                // caught and printed.
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (view.getId() == binding.cellFive.getId()) {
            goToActivityAnimated(PreferencesActivity.class);

        } else if (view.getId() == binding.rowThree.getId()) {
            CacheCleanDialog cleanDialog = CacheCleanDialog.newInstance();
            // This activity acts as the dialog's listener. commitAllowingStateLoss keeps the
            // transaction from throwing if the activity state has already been saved.
            cleanDialog.setListener(this);
            FragmentTransaction fragmentTransaction = SettingActivity.this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(cleanDialog, "tg_setting_clean_up_cache");
            fragmentTransaction.commitAllowingStateLoss();
        } else if (view.getId() == binding.divider.getId()) {
            getResources().getBoolean(R.bool.featureEnabled);
        } else if (view.getId() == binding.cellSix.getId()) {
            Intent intent = Navigator.getMarketIntent(this);
            // The store intent is started only when some installed app can handle it.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startIntentAnimated(intent);
            }
        } else if (view.getId() == binding.cellTwo.getId()) {
            // Both pickers go through activityLauncher, so their results come back to
            // onCurrencyResult.
            activityLauncher.launch(new Intent(this, LanguageActivity.class));
        } else if (view.getId() == binding.cellOne.getId()) {
            activityLauncher.launch(new Intent(this, ChooseCurrencyActivity.class));
        }
    }
}
