/*
 * Lets the user edit and save a nickname. The field starts with the stored nickname, and each
 * later edit passes an input filter that caps its weighted length and a text watcher that strips
 * disallowed characters. Tapping the save view sends the text to the server on an IO thread and
 * delivers results on the main thread. On success the nickname is written to preferences and
 * pushed to RongConnectionManager, and the screen closes with a toast. Request subscriptions are
 * collected in a CompositeDisposable that onDestroy clears.
 */
package com.alpha.common.ui.activity.personalCenter.personalInfo;

import io.reactivex.rxjava3.disposables.Disposable;

import app.helper.BrowserLauncher;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.ui.ThemeActivity;

import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.origin.network.ApiClient;

import app.commonbinding.SearchFormBinding;

import app.base.BaseObserver;
import app.base.PrefKeys;
import app.base.StringPref;

import app.model.ApiResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.balance.request.NickNameRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;

public class ModifyNickNameActivity extends ThemeActivity implements View.OnClickListener {
    private SearchFormBinding binding;
    /**
     * Holds each save request's subscription: onSubscribed adds to it and onDestroy clears it.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable presenter;
    /**
     * Set in onSuccess, cleared in onErrorMessage and read in onFinish to decide whether the
     * screen closes.
     */
    private boolean saveSucceeded = false;

    // Rejects input once the nickname would exceed 16 units, Chinese characters counting as two
    private static CharSequence filterNickNameInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A whitespace-only insertion into an empty field is rejected, so the nickname cannot
        // start with blanks. Returning null keeps the input as typed, while an empty string
        // replaces it with nothing.
        if (TextUtils.isEmpty(source.toString().trim()) && dest.length() == 0) {
            return "";
        }
        // The length counts the current text outside the replaced range plus the incoming text; for
        // example 8 Chinese characters already reach 16, so one more character is rejected.
        int len = 0;
        for (int i = 0; i < dest.length(); i++) {
            // Characters in the dstart to dend range are skipped because the edit replaces them.
            if (i >= dstart && i < dend) continue;
            len += BrowserLauncher.isChineseChar(dest.charAt(i)) ? 2 : 1;
        }
        for (int i = 0; i < source.length(); i++) {
            len += BrowserLauncher.isChineseChar(source.charAt(i)) ? 2 : 1;
        }
        // For a deletion the source is already empty, so returning an empty string still lets the
        // deletion happen.
        if (len > 16) {
            return "";
        }
        return null;
    }

    private String stripSpecialChars(String nickName) throws PatternSyntaxException {
        // Keeps only ASCII letters, digits and the CJK range 4E00 to 9FA5. For example, "ab_c 1"
        // becomes "abc1".
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(nickName);
        return matcher.replaceAll("").trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.label.getId()) {
            // An empty field is refused locally with a toast, and no request is sent.
            if (TextUtils.isEmpty(binding.input.getText())) {
                ToastUtils.showToast(R.string.nickNameEmpty, this);
                return;
            }
            NickNameRequest nickNameRequest = new NickNameRequest();
            nickNameRequest.setNickName(binding.input.getText().toString());
            ApiClient.getInstance().getService().
                    updateNickname(mapTestUrl(ModifyNickNameActivity.this, getString(R.string.base_url))
                            , HeaderBuilder.buildHeadersGuest(this), nickNameRequest)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            new BaseObserver<ApiResponse>(this) {
                                @Override
                                public void onSuccess(ApiResponse response) {
                                    saveSucceeded = true;
                                    // BasicInfoActivity reads this stored nickname on resume, so
                                    // the new value shows there once this screen closes.
                                    PrefKeys.nickName.store(binding.input.getText().toString(), ModifyNickNameActivity.this);
                                    // The chat user info is rebuilt from the stored user id and
                                    // icon plus the new nickname, then refreshed.
                                    RongConnectionManager.getInstance().setUserInfo(ModifyNickNameActivity.this, PrefKeys.userId.load(ModifyNickNameActivity.this),
                                            binding.input.getText().toString(), PrefKeys.userIcon.load(ModifyNickNameActivity.this));
                                    RongConnectionManager.getInstance().updateCurrentUserInfo(ModifyNickNameActivity.this);
                                }

                                @Override
                                public void onFinish() {
                                    // Closes only when onSuccess set the flag and no error cleared
                                    // it. After a failure the screen stays open so the user can
                                    // try again.
                                    if (saveSucceeded) {
                                        ToastUtils.showToast(R.string.modifySuccess, ModifyNickNameActivity.this);
                                        ModifyNickNameActivity.this.finish();
                                    }
                                }

                                @Override
                                public void onErrorMessage(String message) {
                                    saveSucceeded = false;
                                    // An empty server message falls back to the generic
                                    // request_failed string.
                                    if (TextUtils.isEmpty(message)) {
                                        ToastUtils.showToast(R.string.request_failed, ModifyNickNameActivity.this);
                                    } else {
                                        ToastUtils.showMessage(message, ModifyNickNameActivity.this);
                                    }
                                }

                                @Override
                                public void onSubscribed(Disposable e1) {
                                    // Registering the subscription lets onDestroy dispose it if
                                    // the screen closes while the request is still pending.
                                    presenter.add(e1);
                                }
                            }
                    );
        } else if (v.getId() == binding.icon.getId()) {
            // The clear icon empties the field, and that edit also passes through the filter and
            // the watcher.
            binding.input.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.label.setOnClickListener(this);
        binding.icon.setOnClickListener(this);
        presenter = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        StringPref stringPref = PrefKeys.nickName;
        // Prefills the stored nickname and puts the cursor at its end.
        if (!TextUtils.isEmpty(stringPref.load(this))) {
            binding.input.setText(stringPref.load(this));
            binding.input.setSelection(stringPref.load(this).length());
        }
        // The filter is installed after the prefill, so the stored nickname is not held to the
        // 16-unit cap; only later edits are.
        binding.input.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) ->
                        filterNickNameInput(source, start, end, dest, dstart, dend),
        });
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = binding.input.getText().toString();
                // Strips the whole current text, not just the inserted part, so pasted text is
                // cleaned too.
                String newValue = stripSpecialChars(value);
                // Calling setText re-enters onTextChanged, but the second pass finds nothing to
                // strip, so the recursion stops after one round. The cursor is then moved to the
                // end.
                if (!value.equals(newValue)) {
                    binding.input.setText(newValue);
                    binding.input.setSelection(newValue.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.input.requestFocus();
    }

    @Override
    public void onDestroy() {
        // Clearing before super disposes any pending save, so its callbacks are not delivered to a
        // destroyed activity.
        presenter.clear();
        super.onDestroy();
    }
}
