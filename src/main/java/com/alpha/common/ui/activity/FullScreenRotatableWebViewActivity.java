/*
 * Shows a full-screen WebView that loads either a URL or raw HTML passed in the launching Intent,
 * and ignores the hardware back key. onCreate inflates the layout, wires the two image buttons,
 * creates the subscription container and configures the WebView before loading anything, so the
 * custom clients already handle the first navigation. A navigation whose URL contains the "value"
 * extra, or a tap on the first image button, opens a confirmation dialog. Confirming sends the
 * "id" extra through kickUser, and the activity then finishes with RESULT_OK whether the request
 * succeeds or fails. The webViewPaused flag pairs the WebView's onPause and onResume calls across
 * lifecycle events.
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

public class FullScreenRotatableWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private WebViewPageBinding binding;
    /**
     * Collects every subscription made in submitPlatformId so onDestroy can cancel requests still
     * in flight; it is created in onCreate before any content loads.
     */
    private CompositeDisposable webPresenter;
    /**
     * Substring taken from the "value" extra; when null or empty, shouldOverrideUrlLoading never
     * opens the dialog.
     */
    private String urlKeyword;
    /**
     * Taken from the "id" extra and sent when the dialog is confirmed; it stays null if the extra
     * is absent.
     */
    private String platformId;
    private String title;
    /**
     * Set only after a WebView onPause call succeeds, so onResume resumes only a WebView that this
     * activity paused.
     */
    private boolean webViewPaused = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Attaches the context returned by LocaleUtil instead of the raw one, so resource lookups
        // for this activity go through it.
        super.attachBaseContext(LocaleUtil.createLocalizedContext(newBase));
    }

    private void allowMixedContent() {
        // Compatibility mode lets an HTTPS page load some insecure subresources; an exception here
        // is logged instead of stopping configureWebView.
        try {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Empty and without a call to super, so the back key never closes this screen; the screen
     * closes only through the finish() calls in onCloseWindow and the request callbacks.
     */
    @Override
    public void onBackPressed() {
        // 禁止物理返回按钮
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void configureWebView() {
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //设置WebView 客户端类型
        binding.webView.getSettings().setUserAgentString("Browser_Type/Android_APP");
        //加载时不使用缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setAllowFileAccess(true);
        // 设置DOM Storage启用
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        // Lets scripts open windows without a user gesture; onCreateWindow below just returns the
        // default result.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with overview mode, the page is laid out at its viewport width and scaled to
        // fit the screen.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setSupportZoom(false);
        allowMixedContent();

        // 屏蔽长按
        binding.webView.setOnLongClickListener(v -> true);

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // A page calling window.close ends the whole activity, not just the WebView.
                finish();
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // 窗口已失效时忽略 js alert 弹框
                try {
                    // If the activity window is already gone, showing the alert throws
                    // BadTokenException; returning true marks the alert as handled instead of
                    // letting the exception crash the app.
                    return super.onJsAlert(view, url, message, result);
                } catch (WindowManager.BadTokenException e) {
                    return true;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden, so a later
                // navigation brings it back. For example, progress 100 followed by 10 shows the
                // bar at 10.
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
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
                // Cancelling stops the load of any page whose certificate fails validation.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接包含指定关键字时弹出确认框
                if (!TextUtils.isEmpty(urlKeyword) && !TextUtils.isEmpty(url)
                        && url.contains(urlKeyword)) {
                    openConfirmDialog();
                    return false;
                }
                // Only http and https links load here; any other scheme, such as tel:, returns
                // true, so WebView drops it and nothing opens.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Sends the id to a base URL passed through resolveTestUrl with headers from HeaderBuilder.
     * The request runs on the io scheduler and its callbacks run on the main thread because they
     * show toasts and call finish.
     */
    private void submitPlatformId(String platformId) {
        PlatformRequest request = new PlatformRequest();
        request.setPlatformId(platformId);
        ApiClient.getInstance().getServiceForContext(this)
                .kickUser(resolveTestUrl(this,getString(R.string.base_url)),HeaderBuilder.build(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(this) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Success and error both set RESULT_OK and finish, so the caller gets the
                        // same result code either way.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {}

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty server message falls back to the generic request_failed string.
                        if(TextUtils.isEmpty(message)){
                            ToastUtils.showResource(R.string.request_failed,FullScreenRotatableWebViewActivity.this);
                        }else {
                            ToastUtils.showText(message,FullScreenRotatableWebViewActivity.this);
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        // Registering the subscription lets dispose in onDestroy cut off callbacks
                        // after the activity is gone.
                        webPresenter.add(apiError);
                    }
                });
    }

    /**
     * Dismisses the dialog first, then sends the id stored from the Intent.
     */
    private void onConfirmClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        submitPlatformId(platformId);
    }

    /**
     * Static because cancelling only dismisses the dialog and touches no activity state.
     */
    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; the first reopens the same confirmation that a
        // keyword navigation triggers.
        if (v.getId() == binding.imageOne.getId()) {
            openConfirmDialog();
        } else if (v.getId() == binding.imageTwo.getId()) {
            // If any of the three DeviceUtils2 checks is true, FundActivity opens; otherwise
            // CreditConversionActivity does. The enter/exit animation applies to both.
            if (DeviceUtils2.isFundLayout(this) || DeviceUtils2.isFundTheme(this) || DeviceUtils2.isFundBrand(this)) {
                startActivity(new Intent(this, FundActivity.class));
            }else {
                startActivity(new Intent(this, CreditConversionActivity.class));
            }
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleUtil.createLocalizedContext(this);
        super.onCreate(savedInstanceState);
        binding = WebViewPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Alternate style gives both buttons the same drawable and also forces the fixed dialog
        // title in openConfirmDialog.
        if (DeviceUtils2.isAlternateStyle(this)) {
            binding.imageOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alt_button_icon));
            binding.imageTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alt_button_icon));
        }
        binding.imageOne.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(this);

        webPresenter = new CompositeDisposable();
        // Configured before loading so settings and clients apply to the first page.
        configureWebView();

        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            platformId = getIntent().getStringExtra("id");
            urlKeyword = getIntent().getStringExtra("value");
            title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(url)) {
                // Text that BrowserLauncher.isUrl rejects is rendered as an HTML string with no
                // base URL.
                if (BrowserLauncher.isUrl(url)) {
                    binding.webView.loadUrl(url);
                } else {
                    binding.webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first keeps a pending response from calling finish or showing a toast on a
        // destroyed activity.
        webPresenter.dispose();
        if (binding != null) {
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.setVisibility(View.GONE);
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    private void openConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Alternate style always uses the fixed title. Otherwise a non-empty "title" extra is
        // formatted into confirmTitleFormat with the Simplified Chinese locale, and an empty one
        // falls back to the fixed title.
        if (DeviceUtils2.isAlternateStyle(this)) {
            builder.setTitle(R.string.confirmTitle);
        } else {
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.confirmTitleFormat), title));
            } else {
                builder.setTitle(R.string.confirmTitle);
            }
        }
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmClicked(dialog, which));

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));
        // A cancelable dialog can be dismissed by the back key or an outside tap without sending
        // anything.
        builder.setCancelable(true);
        builder.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (binding != null) {
                // The WebView's onPause is called reflectively by name; if that throws, the error
                // is printed and the flag stays false, so onResume skips the resume.
                binding.webView.getClass().getMethod("onPause").invoke(binding.webView, (Object[]) null);
                webViewPaused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes only a WebView paused here, then clears the flag, even when binding is null.
            if (webViewPaused) {
                if (binding != null) {
                    binding.webView.getClass().getMethod("onResume").invoke(binding.webView, (Object[]) null);
                }
                webViewPaused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The URL is rewritten only in a test build whose app_channel contains the given marker and
     * whose "isVg" preference is true. In that case every "tgtest" occurrence becomes
     * "tgdemoi18ntest"; otherwise the URL comes back unchanged.
     */
    public String resolveTestUrl(Context context, String url) {
        boolean isTest = context.getResources().getBoolean(R.bool.isTestBuild);
        String channel = context.getString(R.string.app_channel);
        if(isTest && channel.contains("sampleco")) {
            boolean isVg = PrefsUtil.getPreferences(context).getBoolean("isVg", false);
            if (isVg) {
                return url.replace("tgtest", "tgdemoi18ntest");
            }
        }
        return url;
    }
}
