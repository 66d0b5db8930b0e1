/*
 * Hosts a full-screen WebView that loads the "url" extra as a link, or as HTML text when it is not
 * a link, and ignores the hardware back key. onCreate sets up the layout, the button listeners and
 * the subscription container, then configures the WebView before loading content. Following a link
 * that contains the "value" extra, or tapping the first image button, asks for confirmation. A
 * confirmed dialog posts the "id" extra through kickUser, and the activity finishes with RESULT_OK
 * after either outcome. The second button opens one of two other activities, chosen by device
 * checks.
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

public class FullScreenWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private WebViewPageBinding binding;
    /**
     * Holds the kickUser subscriptions so onDestroy can cancel them; it exists before any page can
     * trigger the dialog.
     */
    private CompositeDisposable webPresenter;
    /**
     * The "value" extra; while it is null or empty, no navigation opens the confirmation dialog.
     */
    private String urlKeyword;
    /**
     * The "id" extra sent on confirmation; it is null when the Intent lacks it.
     */
    private String platformId;
    private String title;
    /**
     * True only between a successful WebView pause and the next onResume.
     */
    private boolean webViewPaused = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses the context from LocaleUtil as this activity's base, so resources resolve through
        // it.
        super.attachBaseContext(LocaleUtil.createLocalizedContext(newBase));
    }

    private void allowMixedContent() {
        // Failures while setting the mixed-content mode are logged and configuration continues.
        try {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * The back key is swallowed because super is never called; only window.close or the end of a
     * request closes the screen.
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
        // Scripts may open windows without a gesture; onCreateWindow keeps the default behaviour.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The page uses its viewport width and starts zoomed out to fit.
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
                // window.close from the page finishes this activity.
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
                    // A BadTokenException means the window is no longer valid; returning true
                    // treats the alert as handled rather than crashing.
                    return super.onJsAlert(view, url, message, result);
                } catch (WindowManager.BadTokenException e) {
                    return true;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; lower values re-show a hidden bar and update it. For
                // example, 100 then 25 shows the bar at 25.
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
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接包含指定关键字时弹出确认框
                if (!TextUtils.isEmpty(urlKeyword) && !TextUtils.isEmpty(url)
                        && url.contains(urlKeyword)) {
                    // The dialog opens, and returning false still lets WebView continue loading
                    // the matched URL.
                    openConfirmDialog();
                    return false;
                }
                // Non-http(s) schemes return true and are dropped, so links such as mailto: do
                // nothing.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * The base URL is adjusted by resolveTestUrl and sent with HeaderBuilder headers; the work
     * runs on io, and results arrive on the main thread for UI calls.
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
                        // Both outcomes end with RESULT_OK and finish, so the result code does not
                        // reveal success.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {}

                    @Override
                    public void onErrorMessage(String message) {
                        // A server message is shown when present; otherwise request_failed is
                        // shown.
                        if(TextUtils.isEmpty(message)){
                            ToastUtils.showResource(R.string.request_failed,FullScreenWebViewActivity.this);
                        }else {
                            ToastUtils.showText(message,FullScreenWebViewActivity.this);
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        // Adding to webPresenter ties the request to the activity's lifetime.
                        webPresenter.add(apiError);
                    }
                });
    }

    /**
     * Closes the dialog, then submits the platform id.
     */
    private void onConfirmClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        submitPlatformId(platformId);
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The first button shows the same confirmation as a keyword link.
        if (v.getId() == binding.imageOne.getId()) {
            openConfirmDialog();
        } else if (v.getId() == binding.imageTwo.getId()) {
             // If any one of the three checks holds, FundActivity opens; otherwise
             // CreditConversionActivity. The same transition animation follows either.
             if (DeviceUtils2.isFundLayout(this) || DeviceUtils2.isFundTheme(this) || DeviceUtils2.isFundBrand(this)) {
                startActivity(new Intent(this, FundActivity.class));
            } else {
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

        // In alternate style, both buttons share one icon, and the dialog uses the fixed title.
        if (DeviceUtils2.isAlternateStyle(this)) {
            binding.imageOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alt_button_icon));
            binding.imageTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alt_button_icon));
        }
        binding.imageOne.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(this);

        webPresenter = new CompositeDisposable();
        // Configuration comes before loading, so the first navigation sees the clients.
        configureWebView();

        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            platformId = getIntent().getStringExtra("id");
            urlKeyword = getIntent().getStringExtra("value");
            title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(url)) {
                // A valid link loads directly; other text renders as HTML with no base URL.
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
        // Disposing before destroying the WebView stops late callbacks from touching a finished
        // activity.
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
        // A non-empty "title" extra is formatted into confirmTitleFormat unless alternate style is
        // on; every other case uses the fixed confirmTitle.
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
        // Cancelable, so back or an outside tap closes the dialog without a request.
        builder.setCancelable(true);
        builder.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (binding != null) {
                // Reflection failures are printed and leave webViewPaused false.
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
            // Skips resuming unless the pause here succeeded, then resets the flag.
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
     * Returns the URL unchanged unless this is a test build, the channel contains the marker, and
     * "isVg" is stored as true. Then every "tgtest" is replaced by "tgdemoi18ntest".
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
