/*
 * Collects bank account details, lets the user pick a bank, and submits a binding request through
 * a BankPresenter. The bank list comes from the "data" intent extra, or, when DeviceUtils2.isVg is
 * true and the extra is empty, from presenter.queryInternationalBanks via onBankListLoaded.
 * addBankList turns that list into picker items whose icons load on worker threads. refreshView
 * then decides which fields are shown, along with their length and character filters and their
 * watchers, based on isVg and on whether the app language contains "zh". Every watcher ends in
 * refreshSubmitButton, which restyles the submit button from isFormValid, and a successful bind
 * returns RESULT_OK to the caller.
 */
package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.FormTextWatcher;
import app.helper.InputCharFilter;
import app.helper.SpanUtils;

import app.bank.presenter.BankPresenter;
import app.bank.presenter.BankView;
import app.bank.presenter.BankPresenterImpl;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.text.InputType;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.homepage.UniversalBank;
import com.alpha.origin.entity.homepage.BankPickerItem;
import com.bumptech.glide.Glide;

import app.commonbinding.FormPageBinding;

import app.model.EnvelopeStyle;

import app.base.PrefKeys;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.balance.request.BankBindRequest;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

public class BindBankCardActivity extends ThemeActivity implements BankView, FormTextWatcher.FormTextWatcherListener, View.OnClickListener {

  private FormPageBinding binding;
  private BankPresenter presenter;
  private OptionsPickerView<BankPickerItem> bankPicker;
  /**
   * Picker rows in arrival order. Worker threads set each row's icon after the row has been added.
   * selectedBankIndex points into this list and starts at 0.
   */
  private final ArrayList<BankPickerItem> bankList = new ArrayList<>();
  private int selectedBankIndex = 0;
  //是否必须填写账户附言
  private boolean codeRequired = false;
  //已保存的账户姓名
  private String accountName;

  //账户银行卡管理
  @SuppressLint("CheckResult")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = FormPageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.sectionTwo.setOnClickListener(this);
    binding.backButton.setOnClickListener(this);
    binding.submitButton.setOnClickListener(this);
    binding.sectionThree.setOnClickListener(this);
    presenter = new BankPresenterImpl(this, this);
    presenter.onCreate(savedInstanceState);
    // When the intent carries no banks and isVg is true, the banks are fetched and refreshView
    // runs later from onBankListLoaded. When isVg is false, the form is set up at once with an
    // empty bank list.
    if (getIntent() != null) {
      ArrayList<UniversalBank> banks = getIntent().getParcelableArrayListExtra("data");
      // The "code" extra sets whether the message field is required, and onBankListLoaded can
      // later overwrite it.
      codeRequired = getIntent().getBooleanExtra("code", false);
      if (banks != null && banks.size() > 0) {
        addBankList(banks);
      } else {
        if (DeviceUtils2.isVg(this)) {
          presenter.queryInternationalBanks();
        } else {
          refreshView();
        }
      }
    }
  }

  /**
   * Each bank is added to bankList right after its icon thread starts, so a row can appear in the
   * picker before its bitmap is set. If a URL cannot be parsed, the exception skips the add, so
   * that bank is left out of the list.
   */
  private void addBankList(List<UniversalBank> universalBanks) {
    // 网络相关操作需要放到子线程里面去执行，否则报错android.os.NetworkOnMainThreadException
    for (UniversalBank item : universalBanks) {
      BankPickerItem picker = new BankPickerItem();
      try {
        // Only non-empty values that begin with https keep their URL. Any other value, including
        // one that begins with http only, is replaced with the literal that loadBankIcon checks
        // for before using the bundled default icon.
        if (TextUtils.isEmpty(item.getImgUrl()) || !item.getImgUrl().startsWith("http") || !item.getImgUrl().startsWith("https")) {
          item.setImgUrl("https://123.com");
        }
        URL imgUrl = new URL(item.getImgUrl());
        new Thread(() -> loadBankIcon(item, imgUrl, picker)).start();
        picker.setBankCode(item.getBankCode());
        picker.setBankName(item.getBankName());
        bankList.add(picker);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // refreshView runs once per list, after every row has been queued.
    refreshView();
  }

  //按渠道和语言切换账户银行卡输入逻辑
  private void refreshView() {
    // With isVg, Chinese shows the header block and hides the picker row, and other languages do
    // the reverse. The footer message field is shown only when codeRequired is set. Without isVg,
    // the header is shown and the picker row and footer are hidden.
    if (DeviceUtils2.isVg(this)) {
      if (LocaleUtil.getAppLanguage(BindBankCardActivity.this).contains("zh")) {
        ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
        ViewAnimator.setVisibleOrGone(binding.sectionTwo, false);
      } else {
        ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
        ViewAnimator.setVisibleOrGone(binding.sectionTwo, true);
      }
      ViewAnimator.setVisibleOrGone(binding.footer, codeRequired);
    } else {
      ViewAnimator.setVisibleOrGone(binding.footer, false);
      ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
      ViewAnimator.setVisibleOrGone(binding.sectionTwo, false);
    }
    //账户名输入逻辑
    accountName = PrefKeys.accountName.get(this);
    // A saved name hides the name input and shows a masked copy that keeps only the last
    // character. For example, a five-letter name becomes four asterisks followed by its last
    // letter, and a one-character name shows a single asterisk.
    if (!TextUtils.isEmpty(accountName)) {
      ViewAnimator.setVisibleOrGone(binding.inputFive, false);
      ViewAnimator.setVisibleOrGone(binding.footerText, true);
      if (accountName.length() > 1) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < accountName.length() - 1; i++) {
          builder.append("*");
        }
        builder.append(accountName.substring(accountName.length() - 1));
        binding.footerText.setText(builder.toString());
      } else {
        binding.footerText.setText("*");
      }
    } else {
      ViewAnimator.setVisibleOrGone(binding.inputFive, true);
      ViewAnimator.setVisibleOrGone(binding.footerText, false);
    }
    binding.captionText.setText(buildTipText());
    // Chinese with isVg, and every case without isVg, cap the card number at 30 characters and use
    // FormTextWatcher. Other languages with isVg allow 64 characters, filter input with
    // InputCharFilter, use FieldWatcher, and show the card number as visible-password text.
    if (DeviceUtils2.isVg(this)) {
      if (LocaleUtil.getAppLanguage(this).contains("zh")) {
        binding.inputFour.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.inputFive.addTextChangedListener(new FormTextWatcher(binding.inputFive, this));
        binding.inputOne.addTextChangedListener(new FormTextWatcher(binding.inputOne, this));
        binding.inputThree.addTextChangedListener(new FormTextWatcher(binding.inputThree, this));
      } else {
        binding.inputFour.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        binding.inputFive.setFilters(new InputFilter[]{new InputCharFilter()});
        binding.inputOne.setFilters(new InputFilter[]{new InputCharFilter()});
        binding.inputThree.setFilters(new InputFilter[]{new InputCharFilter()});
        binding.inputFive.addTextChangedListener(new FieldWatcher());
        binding.inputOne.addTextChangedListener(new FieldWatcher());
        binding.inputThree.addTextChangedListener(new FieldWatcher());
        binding.inputFour.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      }
      // The message field is watched only with isVg, which is the only case where isFormValid
      // reads it.
      binding.searchInput.addTextChangedListener(new FieldWatcher());
    } else {
      binding.inputFour.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
      binding.inputFive.addTextChangedListener(new FormTextWatcher(binding.inputFive, this));
      binding.inputOne.addTextChangedListener(new FormTextWatcher(binding.inputOne, this));
      binding.inputThree.addTextChangedListener(new FormTextWatcher(binding.inputThree, this));
    }
    // In every case the card number gets BankNoWatcher and the agreement box gets a listener, so
    // both can trigger revalidation.
    binding.inputFour.addTextChangedListener(new BankNoWatcher());
    binding.agreeCheckBox.setOnCheckedChangeListener(this::onAgreementChecked);
  }

  /**
   * Runs on a worker thread started by addBankList, because decodeStream reads over the network.
   * The literal URL set in addBankList selects the bundled icon. If reading fails, the exception
   * is printed and the picker receives a null bitmap, which loadBankIconAsync treats as having no
   * icon.
   */
  private void loadBankIcon(UniversalBank item, URL imgUrl, BankPickerItem picker) {
    Bitmap bitmap = null;
    try {
      if (item.getImgUrl().equals("https://123.com")) {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bank_icon_default);
      } else if (!TextUtils.isEmpty(item.getImgUrl())) {
        // 加载图片
        bitmap = BitmapFactory.decodeStream(imgUrl.openConnection().getInputStream());// 根据Url从服务器上去得到Bitmap
      } else {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bank_icon_default);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    picker.setImgUrl(bitmap);
  }

  /**
   * Also runs on a worker thread, because Glide's submit().get() blocks until the image is ready.
   * The one-element array lets the worker pass the drawable to applyBankIcon, which is posted to
   * the title view so that it runs on the main thread. On failure nothing is posted and the title
   * keeps its earlier icon.
   */
  private void loadBankIconAsync(int index, Drawable[] titleImg) {
    try {
      if (bankList.get(index).getImgUrl() != null) {
        titleImg[0] = Glide.with(BindBankCardActivity.this).asDrawable().load(bankList.get(index).getImgUrl()).submit().get();
      } else {
        titleImg[0] = ContextCompat.getDrawable(BindBankCardActivity.this, R.drawable.bank_icon_default);
      }
      binding.titleText.post(() -> applyBankIcon(titleImg));
    } catch (ExecutionException | InterruptedException e) {
      e.printStackTrace();
    }
  }

  private void applyBankIcon(Drawable[] img) {
    // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to 80 by
    // 80 pixels first.
    img[0].setBounds(0, 0, 80, 80);
    binding.titleText.setCompoundDrawablePadding(8);
    binding.titleText.setCompoundDrawables(img[0], null, null, null);
  }

  //银行账户选择
  private void stylePicker(View view) {
    view.findViewById(R.id.pickerRoot).setBackgroundResource(R.color.picker_background);
    TextView confirmBtn = view.findViewById(R.id.pickerConfirm);
    RelativeLayout datasView = view.findViewById(R.id.pickerTopBar);
    TextView cancel_btn = view.findViewById(R.id.pickerCancel);

    confirmBtn.setTextColor(ContextCompat.getColor(BindBankCardActivity.this, R.color.picker_confirm_text));
    cancel_btn.setTextColor(ContextCompat.getColor(BindBankCardActivity.this, R.color.picker_cancel_text));
    datasView.setBackgroundColor(ContextCompat.getColor(BindBankCardActivity.this, R.color.pickerTopBar));

    // The custom layout supplies its own buttons, so confirm and cancel are wired to them here.
    confirmBtn.setOnClickListener(this::onPickerConfirm);
    cancel_btn.setOnClickListener(this::onPickerCancel);
  }

  //底部银行品牌弹出
  public void showBankPicker() {
    // The keyboard is hidden first so it doesn't cover the picker. A new picker is built on each
    // call and opens on the last selected bank.
    BrowserLauncher.hideKeyboard(this, binding.inputFour);
    bankPicker = new OptionsPickerBuilder(this, this::onBankSelected)
        .setLayoutRes(R.layout.picker_bank, this::stylePicker)
        .setCyclic(false)
        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
        .setSubmitColor(ContextCompat.getColor(BindBankCardActivity.this, R.color.picker_background))
        .setCancelColor(ContextCompat.getColor(BindBankCardActivity.this, R.color.picker_cancel))
        .setTitleColor(ContextCompat.getColor(BindBankCardActivity.this, R.color.picker_title))
        .build();
    bankPicker.setPicker(bankList);
    bankPicker.setSelectOptions(selectedBankIndex);
    bankPicker.show();
  }

  /**
   * Only the first position is used, since bankList is a single-column list. The bank name goes
   * into both the title and the bank name field, and the icon loads on a worker thread.
   */
  private void onBankSelected(int position1, int position2, int position3, View view) {
    if (bankList != null && bankList.size() > position1) {
      if (bankList.get(position1).getBankCode() != null) {
        // The selection is applied when no bank has been chosen yet or the picked bank code differs
        // from the current one, so choosing the same bank again leaves typed input alone.
        if (TextUtils.isEmpty(binding.titleText.getText().toString()) || !bankList.get(position1).getBankCode().equals(bankList.get(selectedBankIndex).getBankCode())) {
          selectedBankIndex = position1;
          binding.titleText.setText(bankList.get(position1).getBankName());
          Drawable[] titleImg = new Drawable[1];
          new Thread(() -> loadBankIconAsync(position1, titleImg)).start();
          binding.inputOne.setText(bankList.get(position1).getBankName());
        }
      }
    }
  }

  private void onPickerConfirm(View view) {
    // returnData passes the current selection to onBankSelected before the picker is dismissed.
    bankPicker.returnData();
    bankPicker.dismiss();
  }

  private void onPickerCancel(View view) {
    bankPicker.dismiss();
  }

  private void onAgreementChecked(CompoundButton b, boolean enable) {
    refreshSubmitButton();
  }

  /**
   * Pairs each string with the text size at the same index, so both arrays must keep the same
   * length. SpanUtils joins the pairs into the caption.
   */
  private SpannableStringBuilder buildTipText() {
    String[] str = {getString(R.string.bindCardTipTitle),
        getString(R.string.bindCardTipContent)};
    int[] fs = {R.dimen.tipTitleSize, R.dimen.tipContentSize};
    ArrayList<EnvelopeStyle> typeStyles = new ArrayList<>();
    for (int i = 0; i < str.length; i++) {
      EnvelopeStyle style = new EnvelopeStyle();
      style.setStr(str[i]);
      style.setTextSizeId(fs[i]);
      typeStyles.add(style);
    }
    return SpanUtils.build(typeStyles, this);
  }

  /**
   * Any edit to the card number discards the result of an earlier lookup. The logo returns to the
   * default, the branch field is cleared, the bank name is cleared unless isVg is true, and
   * onVerifyRequired(false) restores the header in Chinese. Clearing those fields fires their own
   * watchers, and the button is restyled last.
   */
  private class BankNoWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      binding.logoImage.setImageResource(R.drawable.bank_icon_default);
      if (!DeviceUtils2.isVg(BindBankCardActivity.this)) {
        binding.inputOne.setText("");
      }
      onVerifyRequired(false);
      binding.inputThree.setText("");
      refreshSubmitButton();
    }
  }

  /**
   * Watcher for fields whose only effect on a change is to revalidate the form.
   */
  private class FieldWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      refreshSubmitButton();
    }
  }

  /**
   * Callback from FormTextWatcher once it has handled a field's change.
   */
  @Override
  public void afterTextChanged(Editable s) {
    refreshSubmitButton();
  }

  @Override
  public void onVerifyRequired(boolean show) {
    if (LocaleUtil.getAppLanguage(BindBankCardActivity.this).contains("zh")) {
      ViewAnimator.setVisibleOrGone(binding.sectionOne, show);
      ViewAnimator.setVisibleOrGone(binding.headerLayout, !show);
    }
  }

  @Override
  public void onBindSuccess() {
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onBankListLoaded(List<UniversalBank> banks, boolean codeRequired) {
    this.codeRequired = codeRequired;
    addBankList(banks);
  }

  @Override
  public void onBankLoaded(UniversalBank bankInfo) {
    ViewAnimator.setVisibleOrGone(binding.sectionOne, true);
    ViewAnimator.setVisibleOrGone(binding.headerLayout, false);

    if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getBankName())) {
      binding.inputOne.setText(bankInfo.getBankName());
    } else {
      binding.inputOne.setText("");
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == binding.backButton.getId()) {
      finish();
    } else if (v.getId() == binding.submitButton.getId()) {
      // The submit button is only restyled and never disabled, so the form is checked again here.
      if (isFormValid()) {
        BankBindRequest request = new BankBindRequest();
        // The saved name takes priority over the name field, because that field is hidden whenever
        // a name is saved.
        if (!TextUtils.isEmpty(accountName)) {
          request.setAccountName(accountName);
        } else {
          request.setAccountName(binding.inputFive.getText().toString());
        }
        request.setBankNo(binding.inputFour.getText().toString());
        request.setBankName(binding.inputOne.getText().toString());
        request.setOpenBankName(binding.inputThree.getText().toString());
        request.setType("00");
        // The message is sent only when it has been filled in.
        if (!TextUtils.isEmpty(binding.searchInput.getText().toString())) {
          request.setAccountMsg(binding.searchInput.getText().toString());
        }
        presenter.bindAccount(request);
      }
    } else if (v.getId() == binding.sectionThree.getId()) {
      // The card number must be 12 to 30 characters before a lookup is sent. For example, 11
      // characters shows the length error toast and sends nothing.
      if (!TextUtils.isEmpty(binding.inputFour.getText())) {
        if (binding.inputFour.length() >= 12 && binding.inputFour.length() <= 30) {
          presenter.queryBankByNo(binding.inputFour.getText().toString());
        } else {
          ToastUtils.show(R.string.bankNoLengthError, this);
        }
      } else {
        ToastUtils.show(R.string.bankNoEmpty, this);
      }
    } else if (v.getId() == binding.sectionTwo.getId()) {
      showBankPicker();
    }
  }

  private void refreshSubmitButton() {
    if (isFormValid()) {
      binding.submitButton.setBackgroundResource(R.drawable.button_enabled);
    } else {
      binding.submitButton.setBackgroundResource(R.drawable.button_disabled);
    }
  }

  /**
   * Checks run in a fixed order and return false at the first failure: name, card number (present
   * and at most 64 characters), branch, bank name, then the message when isVg and codeRequired are
   * both true. Last comes the agreement box, whose state is the result.
   */
  private boolean isFormValid() {
    // With a saved name, the masked footer text is checked instead of the hidden name field.
    if (!TextUtils.isEmpty(accountName)) {
      if (TextUtils.isEmpty(binding.footerText.getText())) {
        return false;
      }
    } else {
      if (TextUtils.isEmpty(binding.inputFive.getText())) {
        return false;
      }
    }
    if (TextUtils.isEmpty(binding.inputFour.getText())) {
      return false;
    }
    if (binding.inputFour.length() > 64) {
      return false;
    }
    if (TextUtils.isEmpty(binding.inputThree.getText())) {
      return false;
    }
    // In Chinese, or when not isVg, the bank name comes from the bank name field, and otherwise
    // from the title text that the picker fills.
    if (!DeviceUtils2.isVg(this) || LocaleUtil.getAppLanguage(BindBankCardActivity.this).contains("zh")) {
      if (TextUtils.isEmpty(binding.inputOne.getText())) {
        return false;
      }
    } else {
      if (TextUtils.isEmpty(binding.titleText.getText())) {
        return false;
      }
    }
    if (DeviceUtils2.isVg(this)) {
      if (codeRequired && TextUtils.isEmpty(binding.searchInput.getText())) {
        return false;
      }
    }
    return binding.agreeCheckBox.isChecked();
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
    presenter.onPause();
    super.onStop();
  }
}
