/*
 * Shows an HTML string inside a dialog and closes it when the right image is tapped. newInstance
 * stores the string in the arguments under "value", and initView reads it back and loads it into
 * the web view. onActivityCreated then makes the dialog window full width with a transparent
 * background.
 */
package com.alpha.common.ui.fragment.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.commonbinding.WebViewBinding2;
import app.ui.BaseDialogFragment;

public class HtmlDialogFragment extends BaseDialogFragment<WebViewBinding2> implements View.OnClickListener {
    /**
     * The content travels in the arguments bundle so it survives fragment recreation, and initView
     * must read it back with the same "value" key.
     */
    public static HtmlDialogFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("value", content);
        HtmlDialogFragment htmlDialogFragment = new HtmlDialogFragment();
        htmlDialogFragment.setArguments(bundle);
        return htmlDialogFragment;
    }

    @Override
    protected WebViewBinding2 createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return WebViewBinding2.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        binding.rightImage.setOnClickListener(this);
        // When there are no arguments, nothing is loaded. When the content is null or empty, an
        // empty HTML document is loaded instead.
        if (getArguments() != null) {
            String content = getArguments().getString("value");
            if (!TextUtils.isEmpty(content)) {
                binding.contentWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            } else {
                binding.contentWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when there is no dialog or window, so the window calls below never run on
        // null.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        // The transparent background lets the layout draw its own shape. The window matches the
        // screen width and wraps its content in height.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        // Only rightImage has this listener. dismissAllowingStateLoss lets the dialog close even
        // after the fragment's state has been saved.
        if (view.getId() == binding.rightImage.getId()) {
            this.dismissAllowingStateLoss();
        }
    }
}
