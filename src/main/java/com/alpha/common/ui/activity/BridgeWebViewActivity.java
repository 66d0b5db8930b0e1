/*
 * Shows a web page in a JS-bridge WebView and answers three named calls from the page. The page
 * can ask for the stored user profile as JSON, ask to close the screen, or ask for a login status
 * object. onCreate places the progress bar just below the status bar and sets up the WebView. It
 * then loads the intent's link, adding the saved base URL in front unless the link starts with
 * "file". Page load progress shows and hides the bar.
 */
package com.alpha.common.ui.activity;

import app.helper.ViewAnimator;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.agent.AgentLoginStatus;
import com.alpha.origin.entity.agent.AgentUserInfo;
import com.google.gson.Gson;

import app.commonbinding.WebViewProgressBinding;

import app.base.PrefKeys;

public class BridgeWebViewActivity extends ThemeActivity {

    private WebViewProgressBinding binding;
    private String url;
    /**
     * Intent extra key for the page link, which is either relative to the stored base URL or a
     * "file" URL used as is.
     */
    public static String linkKey = "link_key";

    private void initWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setSupportZoom(false);
        // The long-press handler returns true, which marks the event as consumed, so the WebView's
        // own long-press actions never run.
        binding.webView.setOnLongClickListener(BridgeWebViewActivity::onLongClick);
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                finish();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {
                    // If the default alert dialog throws BadTokenException, the exception is
                    // swallowed and true is returned instead of letting it crash the activity.
                    return super.onJsAlert(view, url, message, result);
                } catch (WindowManager.BadTokenException e) {

                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 and shows it again when a later load reports progress below
                // 100.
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

        // 注册供页面中的JS调用的处理方法
        binding.webView.registerHandler("kGetUserInfo", this::getUserInfo);
        binding.webView.registerHandler("kGoToBack", this::goBack);
        binding.webView.registerHandler("kGoToLogin", BridgeWebViewActivity::goToLogin);
    }

    private static boolean onLongClick(View view) {
        // 屏蔽WebView的长按事件
        return true;
    }

    /**
     * Reads five stored profile values, serializes them with Gson, and returns the JSON string
     * through the bridge callback.
     */
    private void getUserInfo(String value, CallBackFunction callBack) {
        AgentUserInfo userModel = new AgentUserInfo();
        userModel.setNickName(PrefKeys.nickName.load(this));
        userModel.setUserCode(PrefKeys.userCode.load(this));
        userModel.setImgUrl(PrefKeys.stringPrefN.load(this));
        userModel.setUserId(PrefKeys.userId.load(this));
        userModel.setToken(PrefKeys.token.load(this));
        Gson gson = new Gson();
        String json = gson.toJson(userModel);
        callBack.onCallBack(json);
    }

    private void goBack(String value, CallBackFunction callBack) {
        // Answers the page with an empty string before closing the activity.
        callBack.onCallBack("");
        finish();
    }

    /**
     * Always reports a login status of true; the value argument is ignored.
     */
    private static void goToLogin(String value, CallBackFunction callBack) {
        AgentLoginStatus agentLoginStatus = new AgentLoginStatus();
        agentLoginStatus.setLoginStatus(true);
        Gson gson = new Gson();
        String json = gson.toJson(agentLoginStatus);
        callBack.onCallBack(json);
    }

    // 获得状态栏的高度
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the system "status_bar_height" dimension by name and returns 0 when the
        // resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full-width bar, 44dp tall, pinned to the parent top with a top margin equal to the
        // status bar height so it sits below the status bar.
        ConstraintLayout.LayoutParams ctLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44.0f, this));
        ctLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ctLp.setMargins(0, getStatusBarHeight(this), 0, 0);
        binding.progressBar.setLayoutParams(ctLp);
        initWebView();
        String link = this.getIntent().getStringExtra(linkKey);
        // Relative links are joined to the base URL by plain concatenation with no separator
        // added. For example, base B and link "agent/index" become B + "agent/index".
        if (link != null && !link.startsWith("file")) {
            link = PrefKeys.baseUrl.load(this) + link;
        }
        this.url = link;
        // A missing or empty link leaves the WebView blank.
        if (!TextUtils.isEmpty(this.url)) {
            binding.webView.loadUrl(this.url);
        }
    }
}
