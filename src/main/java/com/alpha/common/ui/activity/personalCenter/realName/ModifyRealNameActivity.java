package com.alpha.common.ui.activity.personalCenter.realName;

import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.book.R;
import com.alpha.origin.network.ApiClient;

import app.balance.request.RealnameRequest;
import app.base.PrefKeys;
import app.base.ToastObserver;
import app.commonbinding.EditTextFormBinding;
import app.model.ApiResponse;
import app.ui.ThemeActivity;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Edits the member's real name (updateName) from the basic-info page, like ModifyNickNameActivity
 * does for the nickname; the saved name is kept in the realName preference.
 */
public class ModifyRealNameActivity extends ThemeActivity {

    private EditTextFormBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditTextFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.labelText.setText(R.string.real_name_title);
        String realName = PrefKeys.realName.load(this);
        if (!TextUtils.isEmpty(realName)) {
            binding.inputText.setText(realName);
            binding.inputText.setSelection(realName.length());
        }
        binding.submitButton.setOnClickListener(v -> save());
    }

    private void save() {
        String name = binding.inputText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.real_name_empty, this);
            return;
        }
        RealnameRequest request = new RealnameRequest();
        request.setNewRealname(name);
        ApiClient.getInstance().getService()
                .updateName(mapTestUrl(this, getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(this), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<ApiResponse>(this, disposables) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        PrefKeys.realName.store(name, ModifyRealNameActivity.this);
                        ToastUtils.showToast(R.string.modifySuccess, ModifyRealNameActivity.this);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
