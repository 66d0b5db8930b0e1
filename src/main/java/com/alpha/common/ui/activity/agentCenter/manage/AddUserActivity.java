/*
 * Runs the form that adds a sub-user under the current agent, with fields for account, password,
 * optional real name and phone with area code, a bonus group, and either a typed image code or a
 * verification captcha. onCreate reads the stored captcha config and builds the inputs. It then
 * creates the presenter, applies the stored field rules and wires throttled clicks. Each text
 * change calls updateSubmitButton, which re-runs isFormValid only to restyle the button.
 * Submitting checks again, then hands the fields to presenter.requestAgentList, after an
 * anti-cheat token dialog if one is configured. The presenter reports back through
 * showUpgradeDialog, setBonusRate, onGroupChanged, onUserIdsSelected and onSubmitSuccess.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

import app.helper.CaptchaLogin;

import app.helper.CaptchaGenerator;

import app.helper.FormTextWatcher;

import app.helper.InputCharFilter;

import app.helper.ViewAnimator;

import app.base.PrefKeys;

import app.ui.ThemeActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.entity.homepage.AreaCodeResponse;
import com.alpha.origin.entity.homepage.PickerCodeItem;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.alpha.origin.entity.personal.NeedShowFlags;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nis.captcha.CaptchaListener;

import app.commonbinding.SettingsFormBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

public class AddUserActivity extends ThemeActivity implements AgentManageView, FormTextWatcher.FormTextWatcherListener, View.OnClickListener {

    private AgentManagePresenter presenter;
    private SettingsFormBinding binding;
    private List<String> optionItems;
    private OptionsPickerView<String> optionPicker;
    /**
     * Applied to the account text in onSubmitClicked: 8 to 14 ASCII letters and digits, and the
     * two lookaheads reject strings made only of digits or only of letters, so "abc12345" passes
     * while "12345678" and "abcdefgh" fail.
     */
    private final String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,14}$";
    /**
     * Chooses the verification-captcha flow over the typed image code; set only by
     * loadAddAgentConfig and left false when no config is stored.
     */
    private boolean captchaFlag;
    /**
     * When true, submission first goes through the token dialog, and loadAddAgentConfig also
     * initialises the anti-cheat helper.
     */
    private boolean antiCheatFlag;
    private String captchaId;
    /**
     * Holds the last non-empty captcha validate string and is sent with every submission; failed
     * attempts don't clear it.
     */
    private String validateToken;
    private boolean passwordVisible = false;
    /**
     * Read by isFormValid only when captchaFlag is set; made true in applyValidateToken and false
     * by each failing listener callback.
     */
    private boolean captchaPassed = false;
    /**
     * Text of the image currently shown, compared with String.equals (case-sensitive, exact)
     * against the typed code.
     */
    private String expectedCode;
    /**
     * Sent with the submission; starts as the first configured code or the stored default and
     * changes through the area picker.
     */
    private String areaCode;
    private OptionsPickerView<PickerCodeItem> areaCodePicker;
    /**
     * Backs the area picker and is filled only in the multi-code branch of initInputs, so it stays
     * empty otherwise.
     */
    private final List<PickerCodeItem> areaCodes = new ArrayList<>();
    private boolean phoneRequired = false;
    private boolean realNameRequired = false;

    /**
     * Null or empty results are ignored, so the empty data passed on failure paths leaves an
     * earlier token and pass state untouched.
     */
    private void applyValidateToken(String validate) {
        if (!TextUtils.isEmpty(validate)) {
            validateToken = validate;
            captchaPassed = true;
            updateSubmitButton();
        }
    }

    /**
     * The picker is given this list object while it is still empty; onUserIdsSelected later
     * appends the presenter's names to the same list.
     */
    private void initOptionPicker() {
        optionItems = new ArrayList<>();
        optionPicker = new OptionsPickerBuilder(this, this::onOptionSelected)
                .setSubmitColor(ContextCompat.getColor(this, R.color.option_picker_submit))
                .setCancelColor(ContextCompat.getColor(this, R.color.option_picker_cancel))
                .setContentTextSize(17)
                .setTitleText(getString(R.string.option_picker_title))
                .setTitleColor(ContextCompat.getColor(this, R.color.option_picker_title))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.option_picker_title_background))
                .setSubmitText(getString(R.string.option_picker_submit))
                .build();
        optionPicker.setPicker(optionItems);
    }

    /**
     * Called from showUpgradeDialog before it sets the progress, so those programmatic changes
     * also reach the presenter, with fromUser false, whenever the value actually changes.
     */
    private void bindBonusSeekBar() {
        binding.seekBarBonus.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                presenter.updateItemState(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void initInputs() {

        // In this branch the stored area-code JSON is parsed and is expected to hold at least one
        // code, because the first one becomes the default and the label text.
        if(DeviceUtils2.isVg(this)){
            String json = PrefKeys.areaCodeConfig.load(this);
            Gson gson = new Gson();
            AreaCodeResponse dataBean = gson.fromJson(json,
                    new TypeToken<AreaCodeResponse>() {
                    }.getType());

            for(int i =0;i<dataBean.getAreaCode().size();i++){
                PickerCodeItem pickerCodeItem = new PickerCodeItem();
                pickerCodeItem.setCode(dataBean.getAreaCode().get(i));
                areaCodes.add(pickerCodeItem);
            }

            areaCode = dataBean.getAreaCode().get(0);

            ViewAnimator.setVisibleOrGone(binding.tvAreaCode, true);
        }else{
            ViewAnimator.setVisibleOrGone(binding.tvAreaCode, false);
            areaCode = PrefKeys.defaultAreaCode.load(this);
        }

        // areaCodes is never null, so this only depends on whether the branch above added entries.
        if (areaCodes != null && areaCodes.size() > 0){
            binding.tvAreaCode.setText(areaCodes.get(0).getCode());
        }

        // The option picker must exist before the presenter is created in onCreate, since
        // presenter callbacks use optionPicker and optionItems.
        initOptionPicker();
        // All these watchers only call updateSubmitButton and hold no state, so one instance can
        // serve both account and password.
        RefreshWatcher refreshWatcher = new RefreshWatcher();
        binding.etAccount.addTextChangedListener(refreshWatcher);
        binding.etPhone.addTextChangedListener(new RefreshWatcher());
        // Phone length caps of 18 or 11 pair with isFormValid's minimums of 6 or 11, so outside
        // the multi-code case a phone must be exactly 11 characters.
        if(DeviceUtils2.isVg(this)){
            binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }else{
            binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        binding.etCaptchaCode.addTextChangedListener(new RefreshWatcher());
        // In the multi-code case the name gets a character filter; otherwise a FormTextWatcher
        // reports back to this activity's afterTextChanged.
        if(DeviceUtils2.isVg(this)){
            binding.etRealName.setFilters(new InputFilter[]{new InputCharFilter()});
        }else{
            binding.etRealName.addTextChangedListener(new FormTextWatcher(binding.etRealName, this));
        }
        binding.etPassword.addTextChangedListener(refreshWatcher);
        // Generates the first image so expectedCode is set before any submit can compare against
        // it.
        refreshCaptcha();
    }

    // Shows or hides the phone and real name rows and marks them as required, from the stored field config
    private void applyFieldRequirements() {
        // The JSON maps field names to show/need flags; only the "realName" and "phone" keys are
        // acted on, other keys and null entries are skipped.
        if (!TextUtils.isEmpty(PrefKeys.registerFieldConfig.load(this))) {

            String pre = PrefKeys.registerFieldConfig.load(this);
            Gson gson = new Gson();
            Map<String, NeedShowFlags> dataBean = gson.fromJson(pre,
                    new TypeToken<HashMap<String, NeedShowFlags>>() {
                    }.getType());

            if (dataBean != null && dataBean.size() > 0) {
                for (String key : dataBean.keySet()) {
                    switch (key) {
                        case "realName":
                            if(dataBean.get(key) != null){
                                // The required flag is taken from isNeed even when isShow hides
                                // the row, and isFormValid reads only this flag.
                                realNameRequired = dataBean.get(key).isNeed();
                                ViewAnimator.setVisibleOrGone(binding.layoutRealName, dataBean.get(key).isShow());

                                if (dataBean.get(key).isShow()) {
                                    binding.etRealName.setHint(dataBean.get(key).isNeed() ? R.string.real_name_hint_required : R.string.real_name_hint_optional);

                                } else {
                                    binding.etRealName.setHint(dataBean.get(key).isNeed() ? R.string.real_name_hint_required_hidden : R.string.real_name_hint_optional);

                                }
                            }
                            break;
                        case "phone":
                            if(dataBean.get(key) != null){
                                phoneRequired = dataBean.get(key).isNeed();
                                ViewAnimator.setVisibleOrGone(binding.layoutPhone, dataBean.get(key).isShow());

                                if (dataBean.get(key).isShow()) {
                                    binding.etPhone.setHint(dataBean.get(key).isNeed() ? R.string.phone_hint_required : R.string.phone_hint_optional);
                                } else {
                                    binding.etPhone.setHint(dataBean.get(key).isNeed() ? R.string.phone_hint_required_hidden : R.string.phone_hint_optional);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * The first wheel index is used both as the presenter's item and as the seek bar progress, so
     * the two controls stay on the same group.
     */
    private void onOptionSelected(int options1, int option2, int options3, View v) {
        presenter.updateItemState(options1, false);
        binding.seekBarBonus.setProgress(options1);
    }



    /**
     * The throws clause matches the RxJava consumer used by RxView.clicks in onCreate.
     */
    private void onCaptchaClicked(Object o) throws Exception {
        startCaptcha();
    }

    /**
     * Used by the anti-cheat path, with the dialog's code as the final argument; the other path
     * calls the presenter directly with null there.
     */
    private void submitRegister(String sub, String bypassCaptcha) {
        presenter.requestAgentList(
                sub,
                binding.etAccount.getText().toString(),
                binding.seekBarBonus.getProgress(),
                binding.etPassword.getText().toString(),
                binding.etRealName.getText().toString(),
                binding.etPhone.getText().toString(),
                areaCode,
                captchaFlag,
                antiCheatFlag,
                validateToken,
                bypassCaptcha);
    }

    /**
     * Checks run in this order: presenter gate, form completeness (fails silently, since the
     * button style already shows it), account format, image code when no captcha is configured,
     * then the anti-cheat dialog or a direct request.
     */
    private void onSubmitClicked(Object o) throws Exception {
        if (presenter.isLoadingMore()) {
            if (isFormValid()) {
                if (!binding.etAccount.getText().toString().matches(passwordPattern)) {
                    ToastUtils.show(R.string.account_format_invalid, this);
                    binding.etAccount.requestFocus();
                    return;
                }
                if (!captchaFlag && !binding.etCaptchaCode.getText().toString().equals(expectedCode)) {
                    // A wrong code regenerates the image, so the user must type the new one rather
                    // than correct the old entry.
                    refreshCaptcha();
                    ToastUtils.show(R.string.captcha_code_wrong, this);
                    binding.etCaptchaCode.requestFocus();
                    return;
                }
                if (antiCheatFlag) {
                    String sub = "10";
                    CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), captchaCode -> {
                        submitRegister(sub, captchaCode);
                    });

                } else {
                    presenter.requestAgentList(
                            "10",
                            binding.etAccount.getText().toString(),
                            binding.seekBarBonus.getProgress(),
                            binding.etPassword.getText().toString(),
                            binding.etRealName.getText().toString(),
                            binding.etPhone.getText().toString(),
                            areaCode,
                            captchaFlag,
                            antiCheatFlag,
                            validateToken,
                            null);
                }
            }
        } else {
            ToastUtils.show(R.string.submit_unavailable , this);
        }
    }

    /**
     * Returns false at the first unmet rule, for example an empty account, a password under 6
     * characters, or, outside the multi-code case with phone required, the 10-character
     * "1380013800".
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(binding.etAccount.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.etPassword.getText())) {
            return false;
        }
        if(realNameRequired){
            if (TextUtils.isEmpty(binding.etRealName.getText())) {
                return false;
            }
        }
        if (binding.etPassword.getText().length() < 6) {
            return false;
        }
        if(phoneRequired){
            if(DeviceUtils2.isVg(this)){
                if (TextUtils.isEmpty(binding.etPhone.getText())) {
                    return false;
                }
                if (binding.etPhone.getText().length() < 6) {
                    return false;
                }
            }else{
                if (TextUtils.isEmpty(binding.etPhone.getText())) {
                    return false;
                }
                if (binding.etPhone.getText().length() < 11) {
                    return false;
                }
            }

        }
        // With the verification captcha only its result counts, otherwise the typed image code must be present
        if (captchaFlag) {
            return captchaPassed;
        }
        if (TextUtils.isEmpty(binding.etCaptchaCode.getText())) {
            return false;
        }
        return true;
    }

    /**
     * Only changes the background; the button stays clickable, which is why onSubmitClicked calls
     * isFormValid again.
     */
    private void updateSubmitButton() {
        if (isFormValid()) {
            binding.submitButton.setBackgroundResource(R.drawable.bg_modify_password_verify_input);
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.bg_modify_password_verify_input_no_select);
        }
    }

    private void onAreaCodeSelected(int options1, int option2, int options3, View v) {

        // An index past the list or a null code leaves the current areaCode and label unchanged.
        if (areaCodes == null || areaCodes.size() <= options1 || areaCodes.get(options1).getCode() == null) {
            return;
        }
        areaCode = areaCodes.get(options1).getCode();
        binding.tvAreaCode.setText(areaCode);
    }

    private void onAreaConfirm(View v) {
        // returnData hands the current wheel selection to the picker's select listener,
        // onAreaCodeSelected, before the dialog closes.
        areaCodePicker.returnData();
        areaCodePicker.dismiss();
    }

    private void onAreaCancel(View v) {
        areaCodePicker.dismiss();
    }

    /**
     * The custom popup layout brings its own confirm and cancel views, so their colours and click
     * handlers are set here by hand.
     */
    private void styleAreaPicker(View v) {
        v.findViewById(R.id.picker_divider).setBackgroundResource(R.color.area_picker_accent);
        TextView pickerConfirm = v.findViewById(R.id.picker_confirm);
        pickerConfirm.setTextColor(ContextCompat.getColor(this, R.color.area_picker_confirm_text));
        TextView pickerCancel = v.findViewById(R.id.picker_cancel);
        pickerCancel.setTextColor(ContextCompat.getColor(this, R.color.area_picker_accent));
        RelativeLayout pickerContent = v.findViewById(R.id.picker_container);
        pickerContent.setBackgroundResource(R.color.area_picker_background);
        pickerConfirm.setOnClickListener(this::onAreaConfirm);
        pickerCancel.setOnClickListener(this::onAreaCancel);
    }

    // Applies a captcha result on the main thread
    @SuppressLint("CheckResult")
    public void onCaptchaResult(String status, String data) {
        // The status is emitted on an io thread and observed on the main thread, so the view
        // updates, token and button refresh below always run on the UI thread.
        io.reactivex.rxjava3.core.Observable.create((io.reactivex.rxjava3.core.ObservableEmitter<String> emitter) -> emitCaptchaResult(status, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    updateCaptchaStatus(s);
                    applyValidateToken(data);
                    updateSubmitButton();
                });
    }

    /**
     * Shared by the account, phone, code and password fields to restyle the submit button after
     * each edit.
     */
    private class RefreshWatcher implements TextWatcher {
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

    /**
     * Image and text come from the same generator, so expectedCode must be read right after
     * createImage to match the picture shown.
     */
    private void refreshCaptcha() {
        binding.ivCaptchaImage.setImageBitmap(CaptchaGenerator.getInstance().createImage());
        expectedCode = CaptchaGenerator.getInstance().getText();
    }

    /**
     * Each launch builds a fresh listener with its own status field; onReady does nothing, and
     * every other callback reports back through onCaptchaResult.
     */
    private void startCaptcha() {
        CaptchaListener captchaListener = new CaptchaListener() {
            String status = "";

            @Override
            public void onValidate(String result, String validate, String message) {
                // A non-empty validate string leads to two calls, first with the string and then
                // with an empty one; both show success and the second is ignored by
                // applyValidateToken.
                if (!TextUtils.isEmpty(validate)) {
                    status = "success";
                    onCaptchaResult(status, validate);
                } else {
                    // Failures clear captchaPassed here at once, while success sets it only later
                    // in applyValidateToken on the main thread.
                    captchaPassed = false;
                    status = "fail";
                }
                onCaptchaResult(status, "");
            }

            @Override
            public void onError(int code, String msg) {
                captchaPassed = false;
                status = "not_pass";
                onCaptchaResult(status, "");
            }

            @Override
            public void onClose() {
                captchaPassed = false;
                status = "not_pass";
                onCaptchaResult(status, "");
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onCancel() {
                captchaPassed = false;
                status = "not_pass";
                onCaptchaResult(status, "");
            }
        };
        // captchaId stays null when no add-agent config was stored.
        CaptchaLogin.startCaptcha(this, captchaId, captchaListener);
    }

    /**
     * Maps a status string to the captcha box look; "" and any unknown value fall through to the
     * default style, which onCreate sets first.
     */
    public void updateCaptchaStatus(String status) {
        switch (status) {
            case "success":
                binding.layoutCaptcha.setBackground(ContextCompat.getDrawable(this, R.drawable.signup_capcha_success_bg));
                binding.ivCaptchaState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_success_yellow));
                binding.ivCaptchaRefresh.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_black));
                binding.tvCaptchaStatus.setText(R.string.captcha_success);
                binding.tvCaptchaStatus.setTextColor(ContextCompat.getColor(this, R.color.captcha_success_text));
                break;
            case "fail":
                binding.layoutCaptcha.setBackground(ContextCompat.getDrawable(this, R.drawable.signup_capcha_failed_bg));
                binding.ivCaptchaState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fail_red));
                binding.ivCaptchaRefresh.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_black_2));
                binding.tvCaptchaStatus.setText(R.string.captcha_failed);
                binding.tvCaptchaStatus.setTextColor(ContextCompat.getColor(this, R.color.captcha_fail_text));
                break;
            case "not_pass":
                binding.layoutCaptcha.setBackground(ContextCompat.getDrawable(this, R.drawable.signup_capcha_failed_bg));
                binding.ivCaptchaState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notpass_red));
                binding.ivCaptchaRefresh.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_black_2));
                binding.tvCaptchaStatus.setText(R.string.captcha_not_passed);
                binding.tvCaptchaStatus.setTextColor(ContextCompat.getColor(this, R.color.captcha_fail_text));
                break;
            case "":
            default:
                binding.layoutCaptcha.setBackground(ContextCompat.getDrawable(this, R.drawable.signup_capcha_bg));
                binding.ivCaptchaState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_loading));
                binding.ivCaptchaRefresh.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_black_gray));
                binding.tvCaptchaStatus.setText(R.string.captcha_default);
                binding.tvCaptchaStatus.setTextColor(ContextCompat.getColor(this, R.color.captcha_default_text));
        }
    }

    @Override
    public void onUserIdsSelected(List<String> userNameList) {
        // Names are appended, so repeated callbacks add to the existing entries rather than
        // replacing them.
        optionItems.addAll(userNameList);
    }

    @Override
    public void onSubmitSuccess() {
        // RESULT_OK lets the launching screen tell a successful add from a back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called by the FormTextWatcher on the real-name field outside the multi-code case.
        updateSubmitButton();
    }

    @Override
    public void setBonusRate(int realRate, double bonusRate) {
        // bonusRate is multiplied by 100 before the resource format is applied, then "%" and
        // realRate in full-width parentheses are added, so 0.0195 becomes 1.95 plus the suffix "（"
        // followed by realRate and "）".
        binding.tvCurrentRate.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), bonusRate * 100), realRate));
    }

    @Override
    public void onGroupChanged(int groupPosition) {
        optionPicker.setSelectOptions(groupPosition);
    }

    @Override
    public void showUpgradeDialog(BonusGroup bonusGroup, BonusGroup bonusGroupNext, int otherGiveout) {
        // Rates here follow (group - 1800) / 2000 * 100; with a base group of 1900 and
        // otherGiveout 30, progress is (30 - 20) / 2 = 5, max is 15, the range runs 1900 to 1930
        // and the rates 5.0 to 6.5.
        bindBonusSeekBar();
        if (otherGiveout > 20) {
            binding.seekBarBonus.setProgress((otherGiveout - 20) / 2);
            // The next group minus 20 is shown, and (next - 1820) equals ((next - 20) - 1800), so
            // the rate matches that shown group; a next group of 1950 shows 1930 at 6.5.
            binding.tvCurrentRate.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (bonusGroupNext.getBonusGroupName() - 1820) / 2000.0f * 100), bonusGroupNext.getBonusGroupName() - 20));
        } else {
            binding.seekBarBonus.setProgress(0);
            binding.tvCurrentRate.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (bonusGroup.getBonusGroupName() - 1800) / 2000.0f * 100), bonusGroup.getBonusGroupName()));
        }
        // Each seek bar step stands for 2 group units, and integer division drops an odd
        // remainder, so otherGiveout 31 gives a max of 15.
        binding.seekBarBonus.setMax(otherGiveout / 2);
        binding.tvMinGroup.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", bonusGroup.getBonusGroupName()));
        binding.tvMinRate.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (bonusGroup.getBonusGroupName() - 1800) / 2000.0f * 100)));
        binding.tvMaxGroup.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", bonusGroup.getBonusGroupName() + otherGiveout));
        binding.tvMaxRate.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (bonusGroup.getBonusGroupName() + otherGiveout - 1800) / 2000.0f * 100)));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for every view given this activity as its click listener in
        // onCreate.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.ivPasswordToggle.getId()) {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                binding.ivPasswordToggle.setImageResource(R.drawable.ic_password_do);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.ivPasswordToggle.setImageResource(R.drawable.ic_password_donot);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character once the password transformation is
            // swapped.
            binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
        } else if (v.getId() == binding.layoutGroupSelect.getId()) {
            optionPicker.show();
        }else if (v.getId() == binding.ivCaptchaImage.getId()) {
            refreshCaptcha();
        }else if (v.getId() == binding.tvAreaCode.getId()) {
            showAreaPicker();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.ivPasswordToggle.setOnClickListener(this);
        binding.layoutGroupSelect.setOnClickListener(this);
        binding.ivCaptchaImage.setOnClickListener(this);
        binding.tvAreaCode.setOnClickListener(this);
        // The config must load before the captcha layouts are chosen below and before any form
        // check reads captchaFlag.
        loadAddAgentConfig();
        updateCaptchaStatus("");
        initInputs();

        presenter = new BonusPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        if (captchaFlag) {
            ViewAnimator.setVisibleOrGone(binding.layoutCaptchaVerify, true);
            ViewAnimator.setVisibleOrGone(binding.layoutCodeInput, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.layoutCaptchaVerify, false);
            ViewAnimator.setVisibleOrGone(binding.layoutCodeInput, true);
        }
        applyFieldRequirements();
        // Presenter callbacks can arrive from here on, after the option picker and inputs already
        // exist.
        presenter.refresh();
        // throttleFirst drops further taps within one second, so a quick double tap can't launch
        // the captcha or submit twice.
        RxView.clicks(binding.layoutCaptcha).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onCaptchaClicked);

        RxView.clicks(binding.submitButton).throttleFirst(1000 , TimeUnit.MILLISECONDS)
                .subscribe(this::onSubmitClicked);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
        // Releases the captcha helper after the presenter and the activity are torn down.
        CaptchaLogin.destroyCaptcha();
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

    public void loadAddAgentConfig() {
        // An empty or missing config, or one without add-agent settings, leaves both flags false
        // and captchaId null, so the typed image code is used.
        if (TextUtils.isEmpty(PrefKeys.captchaConfig.load(this))) {
            return;
        }
        Gson gson = new Gson();
        CaptchaConfig dataBean = gson.fromJson(PrefKeys.captchaConfig.load(this), new TypeToken<CaptchaConfig>() {
        }.getType());
        if (dataBean == null || dataBean.getAddAgent() == null) {
            return;
        }

        captchaId = dataBean.getAddAgent().getCaptchaId();
        antiCheatFlag = dataBean.getAddAgent().isAntiCheatFlag();

        captchaFlag = dataBean.getAddAgent().isCaptchaFlag();
        if (antiCheatFlag) {
            // The product number from the same config is passed to the anti-cheat helper, and only
            // when antiCheatFlag is set.
            CaptchaLogin.initWatchMan(this, dataBean.getProductNumber());
        }
    }

    public void showAreaPicker() {
        // A new picker is built on each tap over the current areaCodes; the label that opens it is
        // hidden when the list is empty.
        areaCodePicker = new OptionsPickerBuilder(this, this::onAreaCodeSelected)
                .setLayoutRes(R.layout.verify_phone_area_popup, v -> styleAreaPicker(v))
                .setSubmitColor(ContextCompat.getColor(this, R.color.area_picker_highlight))
                .setCancelColor(ContextCompat.getColor(this, R.color.area_picker_cancel))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.area_picker_highlight))
                .setBgColor(ContextCompat.getColor(this, R.color.area_picker_wheel_background))
                .build();
        areaCodePicker.setPicker(areaCodes);
        areaCodePicker.show();
    }

    private static void emitCaptchaResult(String result, io.reactivex.rxjava3.core.ObservableEmitter<String> e) throws Throwable {
        // The status is the only item the observable emits.
        e.onNext(result);
    }

}
