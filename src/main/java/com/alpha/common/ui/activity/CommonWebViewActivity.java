package com.alpha.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.commonbinding.WebViewLayoutBinding;
import app.ui.ThemeActivity;

/**
 * Shows a web page inside the app: the openers put "title" and "url", and the home pages also
 * "status" (a signed-in page) and "subtitle" (a second address, opened by tapping the subtitle).
 */
public class CommonWebViewActivity extends ThemeActivity {

    private WebViewLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> onBackPressed());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        binding.titleText.setText(extras.getString("title", ""));
        String subtitle = extras.getString("subtitle");
        if (TextUtils.isEmpty(subtitle)) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setOnClickListener(v -> binding.webView.loadUrl(subtitle));
        }
        String url = extras.getString("url");
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history before leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
