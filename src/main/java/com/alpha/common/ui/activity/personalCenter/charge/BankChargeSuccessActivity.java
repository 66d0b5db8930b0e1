/*
 * Shows a charge confirmation whose title joins a label with the amount passed in the "value"
 * extra, and offers a button that leads to the recharge record. That button opens the record
 * screen only for a logged-in user outside restricted mode and otherwise shows a hint toast. In
 * every case it then closes this screen.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;

import app.commonbinding.TitleBarBinding;

import app.base.PrefKeys;

import java.util.Locale;

import app.util.ToastUtils;

public class BankChargeSuccessActivity extends ThemeActivity implements View.OnClickListener
{
    private TitleBarBinding binding;
    
    @Override
    public void onClick(View v)
    {
        if (v.getId() == binding.backButton.getId())
        {
            finish();
        }
        else if (v.getId() == binding.actionButton.getId())
        {
            //跳转到充值记录界面
            //检查是否为空
            if(!TextUtils.isEmpty(PrefKeys.loginToken.get(this)))
            {
                // Requires a non-empty login token first and restricted mode off second; each
                // failing check shows its own hint instead of navigating.
                if(!PrefKeys.restrictedMode.get(this))
                {
                    goToActivityAnimated(RechargeRecordActivity.class);

                }
                else
                {
                    ToastUtils.show(
                            R.string.restrictedModeHint,
                            this);
                }
            }
            else
            {
                ToastUtils.show(
                        R.string.loginRequiredHint,
                        this);
            }

            // Runs on every branch, so the success page closes whether or not the record screen
            // opened.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TitleBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        // A missing extra gives null, which %s prints as the text null; a value of "100" yields
        // the label followed by 100.
        String string = getIntent().getStringExtra("value");
        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s%s",
                getString(R.string.chargeAmountLabel),
                string));
    }
}
