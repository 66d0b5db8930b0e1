package com.alpha.common.ui.activity.personalCenter.personalInfo;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPwdModifyActivity;
import com.alpha.common.ui.activity.personalCenter.loginLog.LoginLogActivity;
import com.alpha.common.ui.activity.personalCenter.loginPassword.LoginPwdModifyActivity;

import app.commonbinding.ProfileHeaderBinding2;

import app.base.PrefKeys;

import java.util.concurrent.TimeUnit;

import app.util.DeviceUtils2;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Menu of the account settings entries. Each row opens its own screen.
 */
public class PersonalInfoActivity extends ThemeActivity implements View.OnClickListener {
    private ProfileHeaderBinding2 binding;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileHeaderBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.basicInfoItem.setOnClickListener(this);
        binding.loginPasswordItem.setOnClickListener(this);
        binding.loginLogItem.setOnClickListener(this);

        // When isVg is true the login log entry is hidden.
        if (DeviceUtils2.isVg(this)) {
            binding.loginLogItem.setVisibility(View.GONE);
        }

        ViewAnimator.setVisibleOrGone(binding.basicInfoItem, !PrefKeys.hideBasicInfo.load(this));

        RxView.clicks(binding.fundPasswordItem)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onFundPasswordClick(v));

        updateFundPasswordLabel();
    }

    private void updateFundPasswordLabel() {
        if (!PrefKeys.fundPasswordSet.load(this)) {
            binding.fundPasswordStatus.setText(R.string.to_set);
        } else {
            binding.fundPasswordStatus.setText(R.string.to_modify);
        }
    }

    private void onFundPasswordClick(Object v) throws Exception {
        if (!PrefKeys.fundPasswordSet.load(this)) {
            // Request code 1 is matched in onActivityResult so that the label can switch to
            // "modify" once a password has been set.
            startActivityForResultAnimated(new Intent(this, FundPasswordActivity.class), 1);
        } else {
            goToActivityAnimated(FundPwdModifyActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the label unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            binding.fundPasswordStatus.setText(R.string.to_modify);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.basicInfoItem.getId()) {
            goToActivityAnimated(BasicInfoActivity.class);
        } else if (view.getId() == binding.loginPasswordItem.getId()) {
            goToActivityAnimated(LoginPwdModifyActivity.class);
        } else if (view.getId() == binding.loginLogItem.getId()) {
            goToActivityAnimated(LoginLogActivity.class);
        }
    }
}
