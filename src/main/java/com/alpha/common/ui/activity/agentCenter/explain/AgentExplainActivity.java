/*
 * Shows an agent explanation page: onCreate inflates the layout, asks the presenter to load agent
 * data, sets up an embedded WebView and fills fixed text views from string resources, some with
 * the stored agent id. The AgentView callbacks then change the page: showAgent loads the returned
 * content into the WebView behind a table-width style, and showEmpty hides the WebView and shows
 * the footer. The back button finishes the activity, and onDestroy releases the presenter before
 * the activity is torn down.
 */
package com.alpha.common.ui.activity.agentCenter.explain;

import app.helper.EdgeToEdgeHelper;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.agent.ActivityConfig;

import app.commonbinding.DetailBinding;

import app.base.PrefKeys;

import app.listener.AppDownloadListener;

import app.agent.presenter.AgentPresenter;
import app.agent.presenter.AgentPresenterImpl;
import app.agent.presenter.AgentView;

import app.util.Logger;

public class AgentExplainActivity extends ThemeActivity implements View.OnClickListener, AgentView {

    /**
     * Created in onCreate with this activity as both context and view, and released in onDestroy.
     */
    private AgentPresenter presenter;
    /**
     * Set in onCreate. Every view access in this class goes through it, so no method here may run
     * before onCreate assigns it.
     */
    private DetailBinding binding;

    /**
     * The setter exists only from API 21, so on
     * older devices the call fails, the exception is logged and setup continues.
     */
    private void configureMixedContent() {
        try {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Configures the WebView settings, the long-press handling, the download handling and the
     * page-finished hook. onCreate calls it once, after presenter.loadAgents() has been started.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.requestFocus();
        // Returning true consumes the long press, so the WebView's own long-press handling never
        // starts.
        binding.webView.setOnLongClickListener(v -> true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = binding.webView.getSettings().getUserAgentString();
        try {
            // replace acts on every occurrence of "Android", so each one gets the marker in front
            // of it. If this fails, the exception is printed and the default user agent stays in
            // place.
            binding.webView.getSettings().setUserAgentString(userAgent.replace("Android", "HFWSH_USER Android"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.setDownloadListener(new AppDownloadListener(this));
        // onPageFinished fires after each page load, including loadDataWithBaseURL in showAgent,
        // so the image script runs on every loaded document.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Scale all images to the page width
                binding.webView.loadUrl("javascript:var imgs=document.getElementsByTagName('img');for(var i=0;i<imgs.length;i++){imgs[i].style.width='100%';imgs[i].style.height = 'auto';};void(0);");
            }
        });
        configureMixedContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new AgentPresenterImpl(this, this);
        presenter.loadAgents();
        binding.backButton.setOnClickListener(this);
        StatusBarHelper.setLightStatusBar(this, true);
        EdgeToEdgeHelper.applyEdgeToEdge(this, findViewById(android.R.id.content));
        // The height is 44 dp, converted by dpToPxRounded, plus the status bar height. Under
        // edge-to-edge this leaves room for the status bar above the layout's content.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44.0F, this) + StatusBarHelper.getStatusBarHeight(this));
        binding.contentLayout.setLayoutParams(layoutParams);
        setupWebView();
        // Read once here and substituted into the subtitle format and twice into the name format.
        String agentId = PrefKeys.agentId.load(this);
        binding.addressText.setText(getString(R.string.I));
        binding.titleText.setText(getString(R.string.z));
        binding.subtitleText.setText(getString(R.string.A, agentId));
        binding.descriptionText.setText(getString(R.string.B));
        binding.priceText.setText(getString(R.string.C));
        binding.dateText.setText(getString(R.string.D));
        binding.statusText.setText(getString(R.string.E));
        binding.countText.setText(getString(R.string.F));
        binding.timeText.setText(getString(R.string.G));
        // The same id fills both format arguments of this string.
        binding.nameText.setText(getString(R.string.H, agentId, agentId));
    }

    @Override
    public void showEmpty() {
        ViewAnimator.setVisibleOrGone(binding.webView, false);
        ViewAnimator.setVisibleOrGone(binding.footerLayout, true);
    }

    @Override
    public void showAgent(ActivityConfig agent) {
        // TextUtils.isEmpty treats null and "" alike, so empty content leaves whatever the WebView
        // already shows.
        if (!TextUtils.isEmpty(agent.getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // fromHtml(...).toString() yields plain text. This only renders as markup when the
                // server content was HTML-escaped, such as &lt;p&gt;. The prepended style
                // stretches tables to the page width. With a null base URL, relative links have no
                // origin.
                binding.webView.loadDataWithBaseURL(null, "<style>table{width:100%;box-sizing: border-box;table-layout: auto;}</style>" + Html.fromHtml(agent.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), "text/html", "utf-8", null);
            } else {
                // Before API 24, the single-argument fromHtml is the only form available.
                binding.webView.loadDataWithBaseURL(null, "<style>table{width:100%;box-sizing: border-box;table-layout: auto;}</style>" + Html.fromHtml(agent.getContent()).toString(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener.
        if (view.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
