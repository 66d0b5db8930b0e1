/*
 * Collects a payout account for the type "01" or "02" given in the intent. It shows the stored
 * account name masked, reads a card number from searchInput and takes a card screenshot from the
 * image picker. A throttled tap on the card area checks the form and passes the image path to the
 * presenter's uploadImage. showAvatarUrl then builds a BankBindRequest around its url argument for
 * submitAccount, and onAccountSaved removes a cached image and closes with RESULT_OK.
 * accountNumber, accountType and imageFile hold the form state, and updateSubmitBackground shows
 * its validity after each edit and each activity result.
 */
package com.alpha.common.ui.activity.takeCash;

import com.alpha.book.R;

import app.balance.request.BankBindRequest;
import app.base.PrefKeys;
import app.commonbinding.EditorLayoutBinding;
import app.helper.EdgeToEdgeHelper;
import app.helper.FilePathUtil;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;
import app.mvp.user.UserInfoPresenter;
import app.mvp.user.UserInfoPresenterImpl;
import app.mvp.user.UserInfoView;
import app.ui.ThemeActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;
import app.util.ToastUtils;

public class WithdrawAddAccountActivity extends ThemeActivity implements UserInfoView, TextWatcher, View.OnClickListener {
    private UserInfoPresenter presenter;
    /**
     * Loaded from the accountName preference by refreshAccountMask and sent as the request's
     * account name; empty means no bound account.
     */
    private String accountNumber;
    /**
     * Comes from the "type" extra. "01" and "02" select colors, icons, hints and bank names; any
     * other value keeps the layout defaults.
     */
    private String accountType;
    /**
     * The picked screenshot, whose path must end in png, jpg or jpeg; null until a valid pick.
     */
    private File imageFile;
    /**
     * Final with a constant initializer, so it is a compile-time constant and can serve as a case
     * label in onActivityResult.
     */
    private final int imageRequestCode = 1;
    private EditorLayoutBinding binding;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitBackground();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The checks run in order, so the toast appears only when an account name exists but no image
     * is picked. This runs after every keystroke and activity result, so the toast repeats on each
     * of them while no image is set.
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(accountNumber)) {
            return false;
        }
        if (imageFile == null) {
            ToastUtils.showToast(getString(R.string.uploadImageTip), this);
            return false;
        }
        if (TextUtils.isEmpty(imageFile.getAbsolutePath())) {
            return false;
        }
        return !TextUtils.isEmpty(binding.searchInput.getText());
    }

    @Override
    public void showAvatarUrl(String url) {
        //上传编辑的银行账户信息
        BankBindRequest bankBindRequest = new BankBindRequest();

        if (!TextUtils.isEmpty(accountNumber)) {
            bankBindRequest.setAccountName(accountNumber);
        }

        // An empty card field sends an empty bank number rather than leaving the field unset.
        if (!TextUtils.isEmpty(binding.searchInput.getText())) {
            bankBindRequest.setBankNo(binding.searchInput.getText().toString());
        } else {
            bankBindRequest.setBankNo("");
        }

        bankBindRequest.setType(accountType);
        bankBindRequest.setImgUrl(url);

        // For types other than "01" and "02" the request gets no bank name, yet the default name
        // is still passed to submitAccount.
        String bankName = getString(R.string.defaultBankName);

        if (accountType.equals("01")) {
            bankName = getString(R.string.typeOneBankName);
            bankBindRequest.setBankName(bankName);
        } else if (accountType.equals("02")) {
            bankName = getString(R.string.typeTwoBankName);
            bankBindRequest.setBankName(bankName);
        }

        presenter.submitAccount(bankBindRequest, bankName);
    }

    private void deleteTempImage() {
        // Deletes only an existing file under the app cache directory. The trailing separator
        // keeps a sibling directory whose name starts with the cache path from matching, so
        // gallery files picked elsewhere are left alone.
        if (imageFile != null && imageFile.exists()
                && imageFile.getAbsolutePath().startsWith(getCacheDir().getAbsolutePath() + File.separator))
            imageFile.delete();
    }

    @Override
    public void onAccountSaved() {
        // The delete runs on a new thread, keeping file I/O off the main thread. The result is set
        // before finish so the caller receives RESULT_OK.
        new Thread(this::deleteTempImage).start();
        setResult(RESULT_OK);
        this.finish();
    }

    /**
     * The upload starts only for a valid form; the rest of the request is assembled in
     * showAvatarUrl.
     */
    private void onUploadClick(Object obj) throws Exception {
        //上传银行卡截图图片
        if (isFormValid())
            presenter.uploadImage(imageFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or bind screen returns here, leaving the previous image and account
        // state as they were.
        if (resultCode != RESULT_OK) { //此处的 RESULT_OK 是系统自定义的一个常量
            return;
        }
        switch (requestCode) {
            case imageRequestCode:
                //判断是否为空
                if (data != null) {
                    //得到图片的全路径
                    Uri uri = data.getData();

                    if (uri != null) {
                        String url = uri.toString();
                        if (!TextUtils.isEmpty(url)) {
                            String realPath = FilePathUtil.getPathFromUri(this, data.getData());
                            // The extension check is case-insensitive through lower-casing. For
                            // example, "IMG.JPG" passes, while a ".gif" path shows the
                            // invalid-format toast and keeps the earlier imageFile.
                            if (!TextUtils.isEmpty(realPath) && (realPath.toLowerCase().endsWith("png") || realPath.toLowerCase().endsWith("jpg") || realPath.toLowerCase().endsWith("jpeg"))) {
                                imageFile = new File(realPath);
                                // The preview loads from the content URI string, while imageFile
                                // keeps the resolved path used for the upload.
                                Glide.with(this).load(url).into(binding.centerIcon);
                            } else {
                                ToastUtils.showToast(getString(R.string.invalidImageFormat), this);
                            }
                        }

                    }
                }
                // Runs even when no image was accepted, so the card background matches the current
                // state.
                updateSubmitBackground();
                break;
            // This is the return from BindBankCardActivity. The stored account may have changed,
            // so it is re-read and masked, and RESULT_OK is set even if the user then leaves
            // without submitting.
            case 2:
                refreshAccountMask();
                updateSubmitBackground();
                setResult(RESULT_OK);
                break;
            default:
                break;
        }
    }

    private void onBindCardClick(Object obj) throws Exception {
        startActivityForResultAnimated(new Intent(this, BindBankCardActivity.class), 2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleText.getId()) {
            finish();
        } else if (v.getId() == binding.leftIcon.getId()) {
            // ACTION_PICK on the external images collection opens the picker; its answer arrives
            // in onActivityResult under imageRequestCode.
            Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, null);
            choosePictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(choosePictureIntent, imageRequestCode);
        } else if (v.getId() == binding.rightIcon.getId()) {
            Bundle bundle = new Bundle();
            // Forwards the account type so the reminder screen uses the same colors.
            bundle.putString("type", accountType);
            goToActivityWithBundle(WithdrawReminderActivity.class, bundle);
        }
    }

    @SuppressLint("CheckResult")
    private void initView() {
        refreshAccountMask();

        switch (accountType) {
            case "01":
                binding.topDivider.setBackgroundResource(R.color.typeOneColor);
                binding.tertiaryLabel.setText(R.string.typeOneBankName);
                binding.senaryLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.type_one_card_bg));
                binding.leftIcon.setImageResource(R.drawable.type_one_icon);
                binding.quinaryLabel.setTextColor(ContextCompat.getColor(this, R.color.typeOneColor));
                binding.primaryLabel.setTextColor(ContextCompat.getColor(this, R.color.typeOneColor));
                binding.secondaryLabel.setTextColor(ContextCompat.getColor(this, R.color.typeOneColor));
                binding.searchInput.setHint(R.string.typeOneBankHint);
                break;
            case "02":
                binding.topDivider.setBackgroundResource(R.color.typeTwoColor);
                binding.tertiaryLabel.setText(R.string.typeTwoBankName);
                binding.senaryLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.type_two_card_bg));
                binding.leftIcon.setImageResource(R.drawable.type_two_icon);
                binding.quinaryLabel.setTextColor(ContextCompat.getColor(this, R.color.typeTwoColor));
                binding.primaryLabel.setTextColor(ContextCompat.getColor(this, R.color.typeTwoColor));
                binding.secondaryLabel.setTextColor(ContextCompat.getColor(this, R.color.typeTwoColor));
                binding.searchInput.setHint(R.string.typeTwoBankHint);
                break;
            default:
                break;
        }

        // throttleFirst passes only the first click in each 1000 ms window. For example, taps at
        // 0, 300 and 1200 ms run the handler at 0 and 1200 ms only.
        RxView.clicks(binding.senaryLabel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onUploadClick);
        RxView.clicks(binding.secondaryLabel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onBindCardClick);
    }

    /**
     * For a valid form, only types "01" and "02" get a ready background and any other type keeps
     * its current one. An invalid form with another type falls back to the generic card
     * background.
     */
    private void updateSubmitBackground() {
        if (isFormValid()) {
            switch (accountType) {
                case "01":
                    binding.senaryLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.type_one_card_bg_ready));
                    break;
                case "02":
                    binding.senaryLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.type_two_card_bg_ready));
                    break;
                default:
                    break;
            }
        } else {
            switch (accountType) {
                case "01":
                    binding.senaryLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.type_one_card_bg));
                    break;
                case "02":
                    binding.senaryLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.type_two_card_bg));
                    break;
                default:
                    binding.senaryLabel.setBackgroundResource(R.drawable.generic_card_bg);
                    break;
            }
        }
    }

    private void refreshAccountMask() {
        accountNumber = PrefKeys.accountName.load(this);

        if (!TextUtils.isEmpty(accountNumber)) {
            ViewAnimator.setVisibleOrGone(binding.primaryLabel, false);
            ViewAnimator.setVisibleOrGone(binding.secondaryLabel, false);
            // All characters except the last are replaced by asterisks, so "abcd" shows "***d"; a
            // one-character name shows only "*".
            if (accountNumber.length() > 1) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < accountNumber.length() - 1; i++) {
                    sb.append("*");
                }

                StringBuilder appendStr = sb.append(accountNumber.substring(accountNumber.length() - 1));
                binding.quaternaryLabel.setText(appendStr.toString());
            } else
                binding.quaternaryLabel.setText("*");
        } else {
            // With no stored account, the bind prompt labels are shown; a click on secondaryLabel
            // opens BindBankCardActivity.
            ViewAnimator.setVisibleOrGone(binding.primaryLabel, true);
            ViewAnimator.setVisibleOrGone(binding.secondaryLabel, true);
            binding.secondaryLabel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //底部横线
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditorLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new UserInfoPresenterImpl(this, this);
        binding.titleText.setOnClickListener(this);
        binding.leftIcon.setOnClickListener(this);
        binding.rightIcon.setOnClickListener(this);

        //设置顶部安全距离为状态栏的高度
        StatusBarHelper.setLightStatusBar(this, true);
        View rootView = findViewById(android.R.id.content);
        EdgeToEdgeHelper.applyInsets(this, rootView);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewAnimator.dpToPxRounded(44f, this) + StatusBarHelper.getStatusBarHeight(this)
        );
        binding.bottomDivider.setLayoutParams(layoutParams);

        binding.searchInput.addTextChangedListener(this);

        // initView reads accountType, so it runs only after the extra is stored.
        if (getIntent() != null) {
            accountType = getIntent().getStringExtra("type");
            initView();
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
