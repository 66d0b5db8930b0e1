/*
 * Shows a promotion image in a dialog with a transparent, full-width window. The image URL comes
 * from the "url" argument. Clicking the close button dismisses the dialog. Clicking the image
 * dismisses it and then, depending on the theme, either posts a navigation event or opens
 * PromotionActivity.
 */
package com.alpha.common.ui.fragment.homePage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.commonbinding.PromotionDialogBinding;
import app.helper.ImageLoader;
import app.model.NavigationEvent;
import app.ui.BaseDialogFragment;
import app.util.DeviceUtils2;

import com.alpha.common.ui.activity.promotion.PromotionActivity;

public class PromotionDialogFragment  extends BaseDialogFragment<PromotionDialogBinding> implements View.OnClickListener {

    @Override
    protected PromotionDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup group) {
        return PromotionDialogBinding.inflate(inflater,group,false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        binding.imageClose.setOnClickListener(this);
        binding.imagePromotion.setOnClickListener(this);
        // Without arguments no image is loaded; the URL is read from the "url" key and loaded
        // without a placeholder.
        if (getArguments() != null) {
            ImageLoader.loadImageNoPlaceholder(
                    binding.imagePromotion,
                    getArguments().getString("url"),
                    requireContext()
            );
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup waits until the dialog window exists, then applies a transparent
        // background, match-parent width and wrap-content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.imageClose.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.imagePromotion.getId()) {
            dismissAllowingStateLoss();
            // The black and light themes post NavigationEvent(3) on the default EventBus; other
            // themes start PromotionActivity with an empty extras bundle.
            if (DeviceUtils2.isBlackTheme(requireContext()) || DeviceUtils2.isLightTheme(requireContext())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavigationEvent(3));
            } else {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(requireContext(), PromotionActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
