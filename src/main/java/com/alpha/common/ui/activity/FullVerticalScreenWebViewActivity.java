/*
 * Shows a web page or raw HTML passed in the launching Intent inside a full-screen WebView, and
 * turns a matching navigation or a button tap into a confirmation dialog. onCreate reads the
 * Intent extras into fields, configures the WebView through setupWebView, and then loads the
 * content. When the user confirms, submitPlatformId sends the stored id to the server and closes
 * the activity with RESULT_OK, whether the request succeeds or fails. The presenter collects the
 * request subscription so that onDestroy can dispose it together with the WebView.
 */
package com.alpha.common.ui.activity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.helper.BrowserLauncher;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.common.ui.activity.creditConversion.FundActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.network.ApiClient;

import app.commonbinding.WebViewPageBinding;

import app.base.BaseObserver;

import app.model.ApiResponse;

import java.util.Locale;

import app.balance.request.PlatformRequest;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FullVerticalScreenWebViewActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Intent extra "id"; it is sent as the platform id when the user confirms the dialog.
     */
    private String itemId;
    /**
     * Holds every network subscription made here; it is created in onCreate before any request can
     * start and is disposed in onDestroy.
     */
    private CompositeDisposable presenter;
    private WebViewPageBinding binding;

    /**
     * Intent extra "value"; any URL the WebView navigates to that contains this text triggers the
     * confirmation dialog.
     */
    private String matchUrlPart;
    /**
     * Intent extra "title"; when non-empty, it is formatted into the dialog title on the non-isVg
     * branch.
     */
    private String dialogTitle;

    //判断WebView是否已暂停
    private boolean paused = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleUtil so resources resolve in the app's chosen locale
        // from the start.
        Context context = LocaleUtil.createLocalizedContext(newBase);
        super.attachBaseContext(context);
    }

    /**
     * WebView启用兼容的混合内容加载模式（不加载http脚本与框架）
     */
    private void allowMixedContent() {
        // Errors from setting the mode are only logged, so page setup carries on with the default
        // mixed-content behaviour.
        try {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {


        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Pages see a fixed user-agent string in place of the WebView default.
        binding.webView.getSettings().setUserAgentString("Browser_Type/Android_APP");
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setSupportZoom(false);
        //使WebView在载入https和http混合内容时，能够正常兼容加载出来的画面
        allowMixedContent();
        // Long presses are consumed and do nothing, which stops the WebView's own long-press
        // handling such as the text-selection menu.
        binding.webView.setOnLongClickListener(v -> consumeLongClick(v));

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // Closes the whole activity when the page calls window.close().
                finish();
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {
                    // A BadTokenException here means the alert dialog could not be attached to a
                    // window; returning true reports the alert as handled, so the page is not
                    // stuck waiting on it.
                    return super.onJsAlert(view, url, message, result);
                } catch (WindowManager.BadTokenException e) {
                    return true;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 40 shows the bar if it was hidden and sets it to 40; progress
                // 100 hides it again.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == binding.progressBar.getVisibility()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so pages with certificate problems never
                // display.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing matchUrlPart opens the confirmation dialog; returning false
                // still lets the WebView load that URL.
                if (!TextUtils.isEmpty(matchUrlPart) && !TextUtils.isEmpty(url) && url.contains(matchUrlPart)) {
                    showConfirmDialog();
                    return false;
                }
                // http and https links are loaded in this same WebView; any other scheme returns
                // true, so the WebView does not load it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

    }


    private void submitPlatformId(String id) {
        PlatformRequest request = new PlatformRequest();
        request.setPlatformId(id);
        // The base URL may be rewritten by applyDemoUrlOverride, and the headers are built from
        // stored data; the call runs on the io scheduler and its results are delivered on the main
        // thread.
        ApiClient.getInstance().getServiceForContext(this)
                .kickUser(applyDemoUrlOverride(this, getString(R.string.base_url)), HeaderBuilder.buildHeadersFromDb(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(this) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // On success the caller receives RESULT_OK and this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showResource(R.string.request_failed, FullVerticalScreenWebViewActivity.this);
                        } else {
                            ToastUtils.showText(errorMsg, FullVerticalScreenWebViewActivity.this);
                        }
                        // A failed request still returns RESULT_OK and closes the screen, after a
                        // toast shows either the server message or a generic failure text.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Registering the subscription lets onDestroy cancel a request that is
                        // still running.
                        presenter.add(disposable);
                    }
                });
    }

    private static boolean consumeLongClick(View v) {
        return true;
    }

    @Override
    public void onBackPressed() {

    }

    private void onConfirmClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Sends the id read from the Intent; if the "id" extra was absent, it is null here.
        submitPlatformId(itemId);

    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FullVerticalScreenWebViewActivity.this);
        // When isVg is true the plain title is always used and dialogTitle is ignored.
        if (DeviceUtils2.isVg(FullVerticalScreenWebViewActivity.this)) {
            builder.setTitle(R.string.confirmTitle);
        } else {
            if (!TextUtils.isEmpty(dialogTitle)) {
                // Formats dialogTitle into the confirmTitleFormat resource with the
                // simplified-Chinese locale.
                builder.setTitle(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.confirmTitleFormat), dialogTitle));
            } else {
                builder.setTitle(R.string.confirmTitle);
            }
        }
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmClicked(dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));
        builder.setCancelable(true);
        builder.show();

    }


    /**
     * Returns the url unchanged unless the enableDemoUrlOverride flag is on, site_code contains
     * "yanli" and the saved "isVg" preference is true; only then is "tgtest" replaced by
     * "tgdemoi18ntest".
     */
    public String applyDemoUrlOverride(Context appContext, String url) {
        if (!appContext.getResources().getBoolean(R.bool.enableDemoUrlOverride)) {
            return url;
        }
        if (appContext.getString(R.string.site_code).contains("yanli") && PrefsUtil.getPrefs(appContext).getBoolean("isVg", false)) {
            url = url.replace("tgtest", "tgdemoi18ntest");
        }
        return url;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleUtil.createLocalizedContext(this);
        super.onCreate(savedInstanceState);
        binding = WebViewPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // isVg devices show vg_button_icon on both image buttons.
        if (DeviceUtils2.isVg(this)) {
            binding.imageOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vg_button_icon));
            binding.imageTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vg_button_icon));
        }
        binding.imageOne.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(this);
        // The disposable container must exist before the WebView is set up, because a URL match
        // there can lead to submitPlatformId.
        presenter = new CompositeDisposable();
        setupWebView();

        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            itemId = getIntent().getStringExtra("id");
            matchUrlPart = getIntent().getStringExtra("value");
            dialogTitle = getIntent().getStringExtra("title");
            // An empty or missing "url" extra leaves the WebView blank.
            if (!TextUtils.isEmpty(url)) {
                if (BrowserLauncher.isUrl(url)) {
                    binding.webView.loadUrl(url);

                } else {
                    // Text that BrowserLauncher.isUrl does not accept is treated as HTML markup
                    // and rendered with no base URL.
                    binding.webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending platform request so its callbacks cannot finish this activity after
        // it is destroyed.
        presenter.dispose();
        if (binding != null) {
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.setVisibility(View.GONE);
            // The WebView is hidden before it is destroyed, and both happen before
            // super.onDestroy.
            binding.webView.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (binding != null) {
                // Calls WebView.onPause by reflection and records the pause so onResume knows to
                // undo it; any failure is only printed.
                binding.webView.getClass().getMethod("onPause").invoke(binding.webView, (Object[]) null);
                paused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The WebView is resumed only if onPause actually paused it, and the flag is reset so
            // the next onPause and onResume start fresh.
            if (paused) {
                if (binding != null) {
                    binding.webView.getClass().getMethod("onResume").invoke(binding.webView, (Object[]) null);
                }
                paused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.imageOne.getId()) {
            showConfirmDialog();
        } else if (v.getId() == binding.imageTwo.getId()) {
            // Three device checks route the second button to FundActivity; all other devices go to
            // CreditConversionActivity, with the same custom transition either way.
            if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)) {
                startActivity(new Intent(this, FundActivity.class));
            } else {
                startActivity(new Intent(this, CreditConversionActivity.class));
            }
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        }
    }
}
