/*
 * Runs the login password change screen. Watchers on the old, new and confirm fields recolour the
 * submit button whenever the form passes or fails validation. On submit, the form is validated
 * again and the new and confirm values must match. Both passwords are then encoded into a
 * ChangePasswordRequest for the presenter. The presenter is built in onCreate and gets every
 * lifecycle callback: before super on pause, stop and destroy, and after super on start and
 * resume.
 */
package com.alpha.common.ui.activity.personalCenter.loginPassword;

import com.alpha.book.R;

import loginpwd.LoginPwdPresenter;
import loginpwd.LoginPwdView;
import loginpwd.LoginPwdPresenterImpl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.ui.ThemeActivity;

import binding.LoginPwdModifyBinding;

import request.ChangePasswordRequest;

import app.util.PasswordEncoder;
import app.util.ToastUtils;

public class LoginPwdModifyActivity extends ThemeActivity implements LoginPwdView, View.OnClickListener {
    private LoginPwdModifyBinding binding;
    private LoginPwdPresenter presenter;

    /**
     * Part of LoginPwdView; ends the screen by finishing the activity.
     */
    @Override
    public void close() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.submitButton.getId()) {
            if (isInputValid()) {
                // Runs only after isInputValid passes. Confirm has no length check of its own, but
                // it must equal the new password, so it ends up within the same 6–16 range.
                if (!binding.newPassword.getText().toString().equals(binding.confirmPassword.getText().toString())) {
                    ToastUtils.showRes(R.string.passwordMismatch, this);
                    return;
                }
                ChangePasswordRequest request = new ChangePasswordRequest();
                // Only the encoded forms of the old and new passwords go into the request; the
                // confirm value is never sent.
                request.setOldPassword(PasswordEncoder.encode(binding.oldPassword.getText().toString()));
                request.setNewPassword(PasswordEncoder.encode(binding.newPassword.getText().toString()));
                presenter.modifyPassword(request);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LoginPwdModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        bindInputWatchers();

        // Created and given onCreate here, so it exists before onStart and onResume forward to it.
        presenter = new LoginPwdPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
    }

    /**
     * One class serves all three fields, so an edit in any field re-runs the full validation.
     */
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    private void bindInputWatchers() {
        binding.newPassword.addTextChangedListener(new PasswordTextWatcher());
        binding.confirmPassword.addTextChangedListener(new PasswordTextWatcher());
        binding.oldPassword.addTextChangedListener(new PasswordTextWatcher());
    }

    /**
     * Checks run in order and stop at the first failure. For example, a 5-character new password
     * fails, 6 and 16 pass, and 17 fails. It does not compare new with confirm; onClick does that.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(binding.oldPassword.getText())) {
            return false;
        } else if (TextUtils.isEmpty(binding.newPassword.getText())) {
            return false;
        } else if (binding.newPassword.getText().length() < 6 ||
                binding.newPassword.getText().length() > 16
        ) {
            return false;
        } else if (TextUtils.isEmpty(binding.confirmPassword.getText())) {
            return false;
        }
        return true;
    }

    /**
     * Changes only the background, not enabled or clickable, so onClick must validate again before
     * building a request.
     */
    private void updateSubmitButton() {
        if (isInputValid()) {
            binding.submitButton.setBackgroundResource(R.drawable.button_enabled_background);
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.submit_disabled_background);
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();

        super.onStop();
    }
}
