/*
 * Shows the user's profile summary and opens an edit screen for each row. onResume reads most
 * fields from stored preferences and masks them before display, so values saved by the edit
 * screens appear when the user returns. The bank card row is filled only through onBankInfoLoaded,
 * the BankInfoView callback, and onResume asks the presenter to load that data. The presenter is
 * created in onCreate, and every later lifecycle method forwards to it, so it must exist before
 * any of them run.
 */
package com.alpha.common.ui.activity.personalCenter.personalInfo;

import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.personalCenter.changeUserIcon.ChangeUserIconActivity;
import com.alpha.common.ui.activity.personalCenter.myBankCard.MyBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.realName.ModifyRealNameActivity;
import com.alpha.origin.entity.homepage.BankAccount;

import app.commonbinding.BasicInfoBinding;

import app.base.PrefKeys;

import app.util.DeviceUtils2;

public class BasicInfoActivity extends ThemeActivity implements BankInfoView, View.OnClickListener {
    private BasicInfoBinding binding;
    /**
     * Created in onCreate with this activity passed as both of its arguments, which lets it call
     * back into onBankInfoLoaded.
     */
    private BankInfoPresenter presenter;

    @Override
    public void onBankInfoLoaded(BankAccount bankAccount) {
        // A null account or a blank number clears the card text, so an older value is not left on
        // screen.
        if (bankAccount == null || TextUtils.isEmpty(bankAccount.getBankNo())) {
            binding.bankCardText.setText("");
            return;
        }
        // Long numbers keep the first and last four digits visible, short ones are fully masked
        if (bankAccount.getBankNo().length() > 8) {
            // Example: a 16-digit number becomes its first 4 digits, 16 - 8 = 8 stars and its last
            // 4 digits, which keeps the length at 16 characters.
            StringBuilder bankNum = new StringBuilder();
            bankNum.append(bankAccount.getBankNo().substring(0, 4));
            for (int i = 0; i < bankAccount.getBankNo().length() - 8; i++) {
                bankNum.append("*");
            }
            bankNum.append(bankAccount.getBankNo().substring(bankAccount.getBankNo().length() - 4));
            binding.bankCardText.setText(bankNum.toString());
        } else {
            // Only length - 1 stars are written, so an 8-digit number shows 7 stars and a 1-digit
            // number shows an empty text.
            StringBuilder bankNum = new StringBuilder();
            for (int i = 0; i < bankAccount.getBankNo().length() - 1; i++) {
                bankNum.append("*");
            }
            binding.bankCardText.setText(bankNum.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view's id with each bound row, and a view matching
        // none of them is ignored.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.userIconItem.getId()) {
            goToActivityAnimated(ChangeUserIconActivity.class);
        } else if (v.getId() == binding.realNameItem.getId()) {
            goToActivityAnimated(ModifyRealNameActivity.class);
        } else if (v.getId() == binding.nickNameItem.getId()) {
            goToActivityAnimated(ModifyNickNameActivity.class);
        } else if (v.getId() == binding.bankCardItem.getId()) {
            goToActivityAnimated(MyBankCardActivity.class);
        } else if (v.getId() == binding.phoneNumberItem.getId()) {
            goToActivityAnimated(MyPhoneNumberActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BasicInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.userIconItem.setOnClickListener(this);
        binding.realNameItem.setOnClickListener(this);
        binding.nickNameItem.setOnClickListener(this);
        binding.bankCardItem.setOnClickListener(this);
        binding.phoneNumberItem.setOnClickListener(this);
        // The phone number row depends on the showPhoneNumber preference and is decided once here,
        // not again on resume.
        ViewAnimator.setVisibleOrGone(binding.phoneNumberItem, PrefKeys.showPhoneNumber.load(this));
        presenter = new BankInfoPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStop();
        // The nickname row is hidden whenever DeviceUtils2.isVg returns true, and this is checked
        // again on every resume.
        ViewAnimator.setVisibleOrGone(binding.nickNameItem, !DeviceUtils2.isVg(this));
        presenter.loadBankInfo();
        ImageLoader.loadCircleImage(binding.userIconImage, PrefKeys.userIcon.load(this),
                R.drawable.default_avatar, this);
        // An empty or missing real name hides the row entirely instead of showing blank text.
        String realName = PrefKeys.realName.load(this);
        if (!TextUtils.isEmpty(realName)) {
            ViewAnimator.setVisibleOrGone(binding.realNameItem, true);
            // Only the last character of the real name stays visible
            if (realName.length() > 1) {
                // Example: a three-character name "ABC" is shown as "**C".
                StringBuilder realNameBuilder = new StringBuilder();
                for (int i = 0; i < realName.length() - 1; i++) {
                    realNameBuilder.append("*");
                }
                realNameBuilder.append(realName.substring(realName.length() - 1));
                binding.realNameText.setText(realNameBuilder.toString());
            } else {
                // A single-character name would otherwise be shown in full, so it is replaced by
                // one star.
                binding.realNameText.setText("*");
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.realNameItem, false);
        }
        binding.nickNameText.setText(PrefKeys.nickName.load(this));
        String idNum = PrefKeys.idNumber.load(this);
        // When no ID number is stored, idNumberText is left as it was, keeping whatever the layout
        // or an earlier resume set.
        if (!TextUtils.isEmpty(idNum)) {
            // Long values keep the first three and last four characters visible
            if (idNum.length() > 7) {
                // Example: an 18-character ID becomes its first 3 characters, 18 - 7 = 11 stars
                // and its last 4 characters.
                StringBuilder idNumBuilder = new StringBuilder();
                idNumBuilder.append(idNum.substring(0, 3));
                for (int i = 0; i < idNum.length() - 7; i++) {
                    idNumBuilder.append("*");
                }
                idNumBuilder.append(idNum.substring(idNum.length() - 4));
                binding.idNumberText.setText(idNumBuilder.toString());
            } else {
                // Values of 7 or fewer characters show length - 1 stars, so a 6-character value
                // shows 5 stars and nothing of the original.
                StringBuilder idNumBuilder = new StringBuilder();
                for (int i = 0; i < idNum.length() - 1; i++) {
                    idNumBuilder.append("*");
                }
                binding.idNumberText.setText(idNumBuilder.toString());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }
}
