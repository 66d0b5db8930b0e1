/*
 * Hosts a customer service web page inside a fragment. initView configures the web view first and
 * then creates the presenter, giving it this fragment as its view; loadUrl is the view method
 * through which a page address reaches the web view. File chooser requests from the page go
 * through a permission check to PictureSelectorActivity. The pending ValueCallback is kept in
 * mFilePathCallback until onActivityResult or onRequestPermissionsResult answers it. Links whose
 * scheme is not http or https are handed to other apps when one can handle them, and onDestroyView
 * destroys the web view.
 */
package com.alpha.common.ui.fragment.customerService;

import com.alpha.book.R;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.commonbinding.WebPageBinding3;
import app.ui.BaseBindingFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.Logger;

import app.listener.AppDownloadListener;

public class CustomerServiceFragment extends BaseBindingFragment<WebPageBinding3> implements CustomerServiceView  {
    /**
     * Created in initView and null before that, so startPresenter does nothing if it runs earlier.
     */
    private CustomerServicePresenter presenter;
    /**
     * The page's pending file chooser answer: onShowFileChooser sets it, and it is cleared after
     * delivery on a successful pick or on permission denial.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // File access, JavaScript, DOM storage and database storage are enabled for the page's
        // scripts, and the cache is disabled so each load goes to the network.
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = binding.webView.getSettings().getUserAgentString();
        try {
            // A marker is inserted before every "Android" in the default agent, for example
            // "Linux; Android 13" becomes "Linux; HFWSH_USER Android 13". Any exception, such as a
            // null agent, is only printed.
            binding.webView.getSettings().setUserAgentString(userAgent.replace("Android", "HFWSH_USER Android"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.setDownloadListener(new AppDownloadListener(requireContext()));
        // Wide viewport with overview mode scales the page to the screen width, and zoom is turned
        // off.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setSupportZoom(false);
        allowMixedContent();
        // Consumes every long press, so the web view's default long-press behaviour, such as the
        // text selection menu, does not start.
        binding.webView.setOnLongClickListener(v -> {
            return true;
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2,
                                     JsResult arg3) {
                // A BadTokenException thrown while showing the alert is swallowed, and returning
                // true reports the alert as handled instead of crashing.
                try {
                    return super.onJsAlert(arg0, arg1, arg2, arg3);
                } catch (WindowManager.BadTokenException e) {
                    return true;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100. Any lower value shows it again and updates it; for
                // example, a new load reporting 10 makes it visible at 10.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (binding.progressBar.GONE == binding.progressBar.getVisibility()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is stored for later delivery, and returning true tells the web view
                // that the app will answer it.
                mFilePathCallback = filePathCallback;
                openFilePicker();
                return true;
            }

        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
            @Override
            public void onReceivedSslError(WebView webView,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load that has a certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https addresses stay in this web view. Other schemes, such as tel: or
                // an app link, become an implicit browsable VIEW intent with component and
                // selector cleared. Returning true stops the web view from loading them itself,
                // and when no app resolves the intent the link is dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (isIntentResolvable(intent)) {
                    startActivityWithTransition(intent);
                }
                return true;
            }
        });

    }

    @SuppressLint("QueryPermissionsNeeded")
    private boolean isIntentResolvable(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity needs. The lint suppression concerns package visibility limits on this
        // query.
        PackageManager packageManager = requireActivity().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }


    private void openFilePicker() {
        String[] permissions;
        // From Android 13 onward the media read permissions replace the storage permissions, and
        // the camera is requested in both cases.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
        // The picker opens only when every permission is held. Otherwise request code 100 routes
        // the answer to onRequestPermissionsResult, and request code 1 routes the picker result to
        // onActivityResult.
        if (PermissionCheckUtil.checkPermissions(requireContext(), permissions)) {
            Intent intent = new Intent(requireContext(), PictureSelectorActivity.class);
            startActivityForResult(intent, 1);
        } else {
            PermissionCheckUtil.requestPermissions(this, permissions, 100);
        }
    }


    private void allowMixedContent() {
        try {
            // Compatibility mode lets a secure page load some insecure subresources, and a failure
            // here is only logged.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    protected void releaseWebView() {
        // Runs only while the web view still has a parent. It stops loading, detaches the view and
        // then destroys it, and the web view must not be used after destroy.
        if (binding.webView.getParent() != null && binding.webView.getParent() instanceof ViewGroup) {
            binding.webView.stopLoading();
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null) {
                parent.removeView(binding.webView);
            }
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    public void startPresenter() {
        if(presenter != null){
            presenter.loadService();
        }
    }


    @Override
    public void initView() {
        // The settings and clients must be in place before the presenter starts, so any page
        // passed to loadUrl uses them.
        setupWebView();
        presenter = new CustomerServicePresenterImpl(requireContext(),this);
        startPresenter();
    }

    @Override
    public WebPageBinding3 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return WebPageBinding3.inflate(inflater, parent, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns JSON mapping each path to an integer, and only entries with value 1
        // become Uris. For example, {"a.jpg":1,"b.jpg":0} yields just a.jpg. LinkedHashMap keeps
        // the picker's order, and an empty selection delivers null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String result = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
                Type sType = new TypeToken<LinkedHashMap<String, Integer>>() {
                }.getType();
                LinkedHashMap<String, Integer> pathList = new Gson().fromJson(result, sType);
                List<Uri> mList = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : pathList.entrySet()) {
                    Integer id = entry.getValue();
                    String path = entry.getKey();
                    if (id == 1) {
                        mList.add(Uri.parse(path));
                    }
                }
                Uri[] results = null;
                if (mList.size() > 0) {
                    results = new Uri[mList.size()];
                    for (int i = 0; i < mList.size(); i++) {
                        results[i] = mList.get(i);
                    }
                }
                // The callback is cleared after delivery because each chooser request takes a
                // single answer.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled picker answers the page with null, meaning that no files were chosen.
            if (requestCode == 1) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Released before super so that the binding's web view is still reachable.
        releaseWebView();
        super.onDestroyView();
    }

    @Override
    public void loadUrl(String url) {
        // Loads whatever address the presenter supplies through the view interface.
        binding.webView.loadUrl(url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100, from openFilePicker, is handled here. An empty grantResults array leaves
        // allPermissionsGranted true, because the loop finds nothing to reject.
        if (requestCode == 100) {
            boolean allPermissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (allPermissionsGranted) {
                Intent intent = new Intent(requireContext(), PictureSelectorActivity.class);
                startActivityForResult(intent, 1);
            }else {
                // On denial the pending chooser receives null before the settings dialog is shown.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
                // 权限被拒绝，显示对话框引导用户到设置页面开启权限
                new android.app.AlertDialog.Builder(requireContext())
                        .setMessage(R.string.permission_denied_message)
                        .setPositiveButton(R.string.go_to_settings, this::openAppSettings)
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
    }
    /**
     * Has the DialogInterface.OnClickListener signature so it can serve as the positive button's
     * method reference. It opens this app's system details page, and the flags keep that screen
     * out of history and the recent apps list.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

}
