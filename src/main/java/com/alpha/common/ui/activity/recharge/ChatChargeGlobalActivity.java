/*
 * Shows a recharge screen whose body is one of two fragments: RechargeFragment when
 * DeviceUtils2.isVGolden returns true, RechargeFragment2 otherwise. onCreate places the chosen
 * fragment into fragmentContainer. The activity itself handles only its toolbar buttons through
 * onClick.
 */
package com.alpha.common.ui.activity.recharge;

import app.recharge.RechargeFragment;
import app.recharge.RechargeFragment2;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseBindingFragment;
import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;

import databinding.ChargeGlobalBinding;

import app.util.DeviceUtils2;

public class ChatChargeGlobalActivity extends ThemeActivity implements View.OnClickListener {

    private ChargeGlobalBinding binding;

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id picks the action; back closes the
        // screen and the record button opens RechargeRecordActivity with an animated transition.
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.recordButton.getId()) {
            goToActivityAnimated(RechargeRecordActivity.class);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ChargeGlobalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.recordButton.setOnClickListener(this);
        BaseBindingFragment fragment;
        // The same check picks the fragment each time the activity is created.
        if (DeviceUtils2.isVGolden(this)) {
            fragment = new RechargeFragment();
        } else {
            fragment = new RechargeFragment2();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace runs on every onCreate, including recreation from a saved bundle, so any
        // fragment already restored into the container is swapped for a new instance.
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();

    }

}
