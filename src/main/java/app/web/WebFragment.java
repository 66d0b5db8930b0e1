/*
 * Fragment that shows an HTML string, passed in its arguments under "data", inside a WebView from
 * its view binding. onCreate reads the string before initView configures the WebView and loads it.
 * Loading uses no base URL, with JavaScript on, file access on, caching off and mixed content
 * always allowed.
 */
package app.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import app.commonbinding.WebViewBinding;
import app.ui.BaseBindingFragment;

import app.util.Logger;

public class WebFragment extends BaseBindingFragment<WebViewBinding> {

    private String  data;

    @Override
    public WebViewBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return WebViewBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, data stays null and the WebView is given null content.
        if(getArguments()!= null)
            data = getArguments().getString("data");
    }
    @Override
    public void initView() {
        configureWebView();
        // A null base URL means the page has no origin of its own to resolve relative links
        // against.
        binding.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    private void disableMixedContent() {
        try {
            // 让https里可以加载http的资源
            binding.webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } catch (Exception e) {
            // Only the exception message is logged; setup then carries on with the other settings.
            Logger.log(e.getMessage());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.requestFocus();
        //WebView不缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        disableMixedContent();
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        binding.webView.setOnLongClickListener(v -> true);

    }

}
