/*
 * Renders promotion HTML passed in the "data" extra in a WebView, with no presenter, resource
 * request or conditions card. onCreate sets up the WebView the same way PromotionDetailActivity
 * does, then passes the extra to showDetail. Page script can still call confirmActivityPrize
 * through the "Android" bridge, but here that call only logs the value.
 */
package com.alpha.common.ui.activity.promotion;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.ThemeActivity;

import app.commonbinding.WebArticleBinding;

import app.listener.AppDownloadListener;

import app.util.Logger;

/**
 * 优惠详情
 */
public class PromotionDetailActivityV2 extends ThemeActivity implements View.OnClickListener {



    private WebArticleBinding binding;


    /**
     * 混合内容：兼容模式（不加载不安全的脚本）
     */
    private void configureMixedContent() {
        try {
            // A failure is logged rather than thrown, so the screen still opens.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 设置界面数据
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // 支持获取手势焦点
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.requestFocus();
        // Consumes long presses, suppressing the WebView's default long-press handling.
        binding.webView.setOnLongClickListener(v -> true);

        //优惠内容：允许js
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = binding.webView.getSettings().getUserAgentString();
        try {

            // Inserts the shown marker before each "Android" in the default user agent; on an
            // exception the default agent stays.
            binding.webView.getSettings().setUserAgentString(userAgent.replace("Android", "HFWSH_USER Android"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bridge is reachable from page script as window.Android.
        binding.webView.addJavascriptInterface(new PromotionDetailActivityV2.ActivityPrizeBridgeV2(), "Android");

        //不使用缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许访问文件
        binding.webView.getSettings().setAllowFileAccess(true);

        //本地数据存储
        //开启localStorage
        binding.webView.getSettings().setDomStorageEnabled(true);
        //开启database    存储的地方
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.setDownloadListener(new AppDownloadListener(this));

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //实现图片的width 100
                binding.webView.loadUrl("javascript:var imgs=document.getElementsByTagName('img');for(var i=0;i<imgs.length;i++){" +
                        "imgs[i].style.width='100%';" +
                        "imgs[i].style.height = 'auto';};void(0);");
            }
        });
        configureMixedContent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        // No resource name is shown on this screen, so the name line is hidden.
        binding.dateText.setVisibility(View.GONE);
        initWebView();
        showDetail(getIntent().getStringExtra("data"));
    }

    public void showDetail(String content) {
        // Empty or missing content leaves the WebView blank. Html.fromHtml turns entity-escaped
        // markup back into markup, and toString drops the tags it parsed; the result follows a
        // style that stretches tables to full width.
        if (!TextUtils.isEmpty(content)) {
            // Content is rendered only on Android N and above; older versions keep a blank page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.webView.loadDataWithBaseURL(null, "<style>table{width:100%;box-sizing: border-box;table-layout: auto;}</style>" +
                        Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString(), "text/html", "utf-8", null);
            }
        }
    }


    private class ActivityPrizeBridgeV2 {
        @JavascriptInterface
        public void confirmActivityPrize(String info) {
            // Only logs the value; no balance is requested on this screen.
            Logger.log("availableId:" + info);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

}
