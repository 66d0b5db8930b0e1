package com.alpha.common.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.commonbinding.WebPageBinding4;
import app.ui.ThemeActivity;

/**
 * Shows an HTML payment page sent by the recharge reply: "title" and "data" (the HTML); with
 * "type" true the HTML is shown as native text, otherwise it is loaded in the web view.
 */
public class CommonWViewHtmlActivity extends ThemeActivity {

    private WebPageBinding4 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebPageBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.subtitleText.setVisibility(View.GONE);
        String html = getIntent().getStringExtra("data");
        if (html == null) {
            html = "";
        }
        if (getIntent().getBooleanExtra("type", false)) {
            binding.webView.setVisibility(View.GONE);
            binding.bodyText.setText(Html.fromHtml(html));
        } else {
            binding.bodyText.setVisibility(View.GONE);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
