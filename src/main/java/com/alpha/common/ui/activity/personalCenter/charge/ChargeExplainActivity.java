/*
 * Shows a layout containing only a back bar, whose back button finishes the activity; the listener
 * is registered in onCreate after the binding is inflated.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.view.View;

import app.commonbinding.BackBarBinding;
import app.ui.ThemeActivity;

public class ChargeExplainActivity extends ThemeActivity implements View.OnClickListener
{
    private BackBarBinding binding;

    @Override public void onClick(View view)
    {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override protected void onCreate(Bundle arg)
    {
        super.onCreate(arg);

        binding = BackBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
    }
}
