/*
 * Shows a confirmation dialog whose button layout depends on DeviceUtils2.isVg, which chooses
 * between groupB with the title and groupA, and swaps the icon1 image. Four clickable views are
 * throttled to one click per second and forwarded to the ActionListener: icon5 and icon6 as
 * cancel, icon3 and icon4 as confirm. icon2 dismisses the dialog directly. The listener handlers
 * here do not dismiss the dialog, so closing it after confirm or cancel is up to the listener.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import com.jakewharton.rxbinding2.view.RxView;

import app.commonbinding.GroupedItemBinding;

import app.ui.BaseDialogFragment;

import app.util.DeviceUtils2;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class ConfirmDialogFragment extends BaseDialogFragment<GroupedItemBinding> implements View.OnClickListener {
    /**
     * May stay null; each click handler checks it and then does nothing.
     */
    private ActionListener listener;

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected GroupedItemBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return GroupedItemBinding.inflate(inflater, container, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        updateButtons(DeviceUtils2.isVg(requireContext()));
        binding.icon2.setOnClickListener(this);
        // throttleFirst passes the first click and drops the rest for 1000 ms, so a double tap 300
        // ms apart calls the listener once.
        RxView.clicks(binding.icon5)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onCloseClick(v));
        RxView.clicks(binding.icon6)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onDismissClick(v));
        RxView.clicks(binding.icon3)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onConfirmClick(v));
        RxView.clicks(binding.icon4)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onSubmitClick(v));
    }

    /**
     * With the flag true, groupB, the title and drawable d2 are used; with false, groupA and
     * drawable c2 are used and the title is gone.
     */
    private void updateButtons(boolean useDialogStyle) {
        ViewAnimator.setVisibleOrGone(binding.groupB, useDialogStyle);
        // groupA is shown only when groupB is not.
        ViewAnimator.setVisibleOrGone(binding.groupA, !useDialogStyle);
        ViewAnimator.setVisibleOrGone(binding.title, useDialogStyle);
        if (useDialogStyle) {
            binding.icon1.setImageResource(R.drawable.d2);
        } else {
            binding.icon1.setImageResource(R.drawable.c2);
        }
    }

    private void onCloseClick(Object v) throws Exception {
        if (listener == null) {
            return;
        }
        listener.onCancel();
    }

    private void onDismissClick(Object v) throws Exception {
        if (listener == null) {
            return;
        }
        listener.onCancel();
    }

    private void onConfirmClick(Object v) throws Exception {
        if (listener == null) {
            return;
        }
        listener.onConfirm();
    }

    private void onSubmitClick(Object v) throws Exception {
        if (listener == null) {
            return;
        }
        listener.onConfirm();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when there is no dialog or window; otherwise it clears the window
        // background and stretches the width to match the parent while the height wraps content.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Only icon2 goes through this OnClickListener; it closes the dialog without calling the
        // listener, and dismissAllowingStateLoss does not fail if state was already saved.
        if (v.getId() == binding.icon2.getId()) {
            dismissAllowingStateLoss();
        }
    }
}
