/*
 * Runs a trial sign-in form. The presenter fills the account label through onAccountLoaded, the
 * user types a password and ticks an agreement box, and submit passes the account and the encoded
 * password to the presenter's login. Each password edit and each checkbox change recomputes
 * validity to swap the submit background, and submit checks validity again before login. The
 * agreement label gets a link to AgreementActivity, and lifecycle steps are forwarded to the
 * presenter.
 */
package com.alpha.common.ui.activity.register;

import com.alpha.book.R;

import app.account.LoginCallback;
import app.account.LoginPresenter2;
import app.account.LoginView;
import app.base.PrefKeys;
import app.commonbinding.FormBinding2;
import app.helper.BrowserLauncher;
import app.ui.ThemeActivity;
import app.util.PasswordEncoder;

import com.alpha.expansion.util.LocaleUtil;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

public class FreeTrialActivity extends ThemeActivity implements LoginCallback, View.OnClickListener {
    private FormBinding2 binding;
    /**
     * Created in onCreate; onClick and the lifecycle overrides rely on it being set.
     */
    private LoginView presenter;

    /**
     * Only the password field gets this watcher. The account label changes through
     * onAccountLoaded, which does not refresh the button.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            onInputChanged(FreeTrialActivity.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    static void onInputChanged(FreeTrialActivity me) {
        me.updateSubmitButton();
    }

    /**
     * All four conditions must hold. For example, a filled account, a checked box and password
     * "12345" fail on the length check, while "123456" passes.
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(binding.labelOne.getText()))
            return false;
        if (TextUtils.isEmpty(binding.inputText.getText()))
            return false;
        if (binding.inputText.getText().length() < 6)
            return false;
        return binding.checkBox.isChecked();
    }

    private void onAgreeCheckChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    /**
     * Only the background is switched here, so onClick repeats the validity check before logging
     * in.
     */
    private void updateSubmitButton() {
        if (isFormValid())
            binding.submitButton.setBackgroundResource(R.drawable.button_enabled_bg);
        else binding.submitButton.setBackgroundResource(R.drawable.button_disabled_bg);
    }

    @Override
    public void onAccountLoaded(String account) {
        binding.labelOne.setText(account);
    }

    @Override
    public void onLoadFailed() {
        // -1 is the value of Activity.RESULT_OK, so the caller receives an OK result when the
        // screen closes here.
        this.setResult(-1);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.submitButton.getId()) {
            if (isFormValid()) {
                this.presenter.login(binding.labelOne.getText().toString(), PasswordEncoder.encode(binding.inputText.getText().toString()));
            }
        } else if (v.getId() == binding.labelThree.getId()) {
            // Tapping the agreement label toggles the box, which fires onAgreeCheckChanged and so
            // refreshes the button.
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.submitButton.setOnClickListener(this);
        binding.labelThree.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        presenter = new LoginPresenter2(this, this);
        presenter.onCreate(savedInstanceState);
        binding.inputText.addTextChangedListener(new InputWatcher());
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeCheckChanged(buttonView, isChecked));
        // The two stored trial values fill the description placeholders, formatted with a fixed
        // Simplified Chinese locale rather than the device locale.
        binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, this.getString(R.string.freeTrialDescription), PrefKeys.trialPrimaryValue.load(this), PrefKeys.trialSecondaryValue.load(this)));
        presenter.fetchPlayAccount();
        SpannableStringBuilder r = new SpannableStringBuilder(binding.labelThree.getText());
        // The span is drawn in the link color with an underline, and its click opens
        // AgreementActivity with an animated transition.
        ClickableSpan spn = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                FreeTrialActivity.this.goToActivityAnimated(AgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(BrowserLauncher.getLinkColor(FreeTrialActivity.this));
                ds.setUnderlineText(true);
            }
        };
        LocaleUtil.setLinkSpan(this, r, spn);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the link
        // would be styled but would not open the agreement.
        binding.labelThree.setText(r, TextView.BufferType.SPANNABLE);
        binding.labelThree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        // Teardown steps notify the presenter before super, while onStart and onResume notify it
        // after super.
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        this.presenter.onStop();
        super.onStop();
    }
}
