/*
 * A form that creates or edits an extension record with a code, a rule switch, a platform and a
 * bonus group value. onCreate reads the bounds and record from intent extras and the fixed-group,
 * editability and offset settings from preferences. It then sizes the seek bar in initDisplay and
 * creates the ExpandPresenter, feeding it the bounds, the mode and the record. The seek bar, the
 * options picker and the range label move together: one seek step is one picker row and adds 2 to
 * a base, which is savedValue when a fixed group is stored and minBound's value otherwise. Confirm
 * checks the code and platform, then submits through the presenter, whose answers arrive through
 * PlatformView callbacks such as showTypes, showExpandQrCode and showExpandFailed.
 */
package com.alpha.common.ui.activity.agentCenter.extension;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.SpanUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.entity.agent.ExpandRecord;
import com.alpha.origin.entity.agent.MoneyUtils;
import com.alpha.origin.entity.agent.PlatformItem;
import com.suke.widget.SwitchButton;

import viewbinding.DiscountFragment2;

import app.base.PrefKeys;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.model.EnvelopeStyle;
import dialog.SimpleBetDialog;
import com.jakewharton.rxbinding2.view.RxView;

import app.agent.expand.ExpandContract;
import app.agent.expand.ExpandPresenter;
import app.agent.expand.PlatformView;

public class AddExtensionActivity extends ThemeActivity implements PlatformView, View.OnClickListener {

    private DiscountFragment2 binding;
    private ExpandContract presenter;
    /**
     * Parsed from the bonusOffset preference and subtracted from the top of the range. It stays 0
     * when the preference is empty or not an integer.
     */
    private int startOffset = 0;
    /**
     * The fixed bonus group parsed from preferences. It is the seek bar base whenever that
     * preference is non-empty, and stays 0 otherwise.
     */
    private int savedValue;
    /**
     * Built in initPicker over the same list object that showRebateOptions appends to. Its row
     * index is treated as the seek bar progress.
     */
    private OptionsPickerView<String> optionPicker;
    /**
     * The minBound and maxBound fields come from the "min" and "max" intent extras. Their
     * getBonusGroupName integers bound the adjustable range.
     */
    private BonusGroup minBound;
    private BonusGroup maxBound;
    /**
     * Set in initDisplay and 0 in fixed mode or when the range would be negative. The seek bar max
     * is half of it, and updateBonusText does nothing while it is 0.
     */
    private int bonusRange;
    /**
     * False whenever a fixed group is stored, otherwise read from preferences. It gates opening
     * the options picker and, in update mode, enabling the seek bar.
     */
    private boolean editable;
    private List<String> options;

    /**
     * Static bridge that lets the anonymous seek bar listener reach the private updateBonusText.
     */
    static void updateRate(AddExtensionActivity activity, int position) {
        activity.updateBonusText(position);
    }

    /**
     * Builds a two-part hint: a label in the plain text colour, then a bonus group in the
     * highlight colour. The group is the parsed fixed preference when it is set, otherwise
     * maxBound's value.
     */
    private SpannableStringBuilder buildHintText() {
        int accentColor = BrowserLauncher.getHighlightColor(this);
        int textColor = ContextCompat.getColor(this, R.color.l);
        String[] parts;
        if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
            parts = new String[]{
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.J), PrefKeys.hintLabel.load(this)),
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.K), Integer.parseInt(PrefKeys.fixedBonusGroup.load(this)))
            };
        } else {
            parts = new String[]{
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.J), PrefKeys.hintLabel.load(this)),
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.K), maxBound.getBonusGroupName())
            };
        }
        // colors[i] pairs with parts[i], so the two arrays must stay the same length.
        int[] colors = new int[]{textColor, accentColor};
        ArrayList<EnvelopeStyle> spans = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            EnvelopeStyle span = new EnvelopeStyle();
            span.setStr(parts[i]);
            span.setTextColorId(colors[i]);
            spans.add(span);
        }
        return SpanUtils.buildSpannableAlt(spans, this);
    }

    /**
     * Creates the options picker over an initially empty list. Confirming a row goes to
     * onPickerConfirmed.
     */
    private void initPicker() {
        options = new ArrayList<>();
        optionPicker = new OptionsPickerBuilder(this, this::onPickerConfirmed)
                .setSubmitColor(ContextCompat.getColor(this, R.color.N2))
                .setCancelColor(ContextCompat.getColor(this, R.color.o1))
                .setGravity(Gravity.CENTER)
                .setTitleText(getString(R.string.S2))
                .setTitleColor(ContextCompat.getColor(this, R.color.H))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.I1))
                .setSubmitText(getString(R.string.e4))
                .build();
        optionPicker.setPicker(options);
    }

    private void initSeekBar() {
        // onProgressChanged fires for user drags and for setProgress calls that change the value,
        // so programmatic moves also refresh the label and the picker.
        binding.bonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateRate(AddExtensionActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Must run after minBound, maxBound, savedValue and startOffset are set, since it reads all of
     * them. initPicker runs before initSeekBar, so the listener's applyProgress always finds
     * optionPicker built.
     */
    private void initDisplay() {
        binding.inputEdit.addTextChangedListener(new SubmitStateWatcher());
        binding.platformText.addTextChangedListener(new SubmitStateWatcher());
        binding.ruleSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
        // Adjustable range between the minimum and maximum bonus group, reduced by the offset
        if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
            bonusRange = 0;
        } else if (minBound.getBonusGroupName() > maxBound.getBonusGroupName() - startOffset) {
            bonusRange = 0;
        } else {
            bonusRange = maxBound.getBonusGroupName() - minBound.getBonusGroupName() - startOffset;
        }
        initPicker();
        initSeekBar();
        if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
            binding.bonusSeekBar.setProgress(0);
            // Percent is (value − 1800) / 2000 × 100 before R.string.S1 formats it. For example,
            // savedValue 1960 gives 8.0.
            binding.rangeText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (savedValue - 1800) / 2000f * 100), savedValue));
            // In fixed mode bonusRange is 0, so the end value and end percent below equal the
            // start.
            binding.bonusSeekBar.setMax(100);
            binding.startValueText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%d", savedValue));
            binding.startPercentText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (savedValue - 1800) / 2000f * 100)));
            binding.endValueText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%d", savedValue + bonusRange));
            binding.endPercentText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (savedValue + bonusRange - 1800) / 2000f * 100)));
        } else if (bonusRange > 20) {
            // Starts 20 groups below the top of the range. Example: range 140 gives progress 60,
            // which is group min + 120. The label uses max − startOffset − 20, the same group.
            binding.bonusSeekBar.setProgress((bonusRange - 20) / 2);
            // 1820 folds the −20 into the −1800, so the percentage belongs to the same group shown
            // in parentheses.
            binding.rangeText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (maxBound.getBonusGroupName() - startOffset - 1820) / 2000f * 100), maxBound.getBonusGroupName() - startOffset - 20));
            binding.bonusSeekBar.setMax(bonusRange / 2);
            binding.startValueText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%d", minBound.getBonusGroupName()));
            binding.startPercentText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (float) (minBound.getBonusGroupName() - 1800) / 2000 * 100)));
            // min + bonusRange equals max − startOffset, the highest reachable group when the
            // range is even.
            binding.endValueText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%d", minBound.getBonusGroupName() + bonusRange));
            binding.endPercentText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (float) (minBound.getBonusGroupName() + bonusRange - 1800) / 2000 * 100)));
        } else {
            // A range of 20 or less starts the seek bar and the label at the minimum group.
            binding.bonusSeekBar.setProgress(0);
            binding.rangeText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (float) (minBound.getBonusGroupName() - 1800) / 2000 * 100), minBound.getBonusGroupName()));
            // Halving drops an odd unit. A range of 15 gives max 7, so the top reachable group is
            // min + 14.
            binding.bonusSeekBar.setMax(bonusRange / 2);
            binding.startValueText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%d", minBound.getBonusGroupName()));
            binding.startPercentText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (float) (minBound.getBonusGroupName() - 1800) / 2000 * 100)));
            binding.endValueText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%d", minBound.getBonusGroupName() + bonusRange));
            binding.endPercentText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (float) (minBound.getBonusGroupName() + bonusRange - 1800) / 2000 * 100)));
        }
    }

    /**
     * The picker row index becomes the seek progress directly, which then updates the label again
     * through the listener.
     */
    private void onPickerConfirmed(int option1, int option2, int option3, View view) {
        updateBonusText(option1);
        binding.bonusSeekBar.setProgress(option1);
    }

    private void onSwitchChanged(com.suke.widget.SwitchButton view, boolean checked) {
        if (checked) {
            binding.switchLabel.setText(R.string.M);
            binding.switchLabel.setTextColor(ContextCompat.getColor(this, R.color.j1));
        } else {
            binding.switchLabel.setText(R.string.L);
            binding.switchLabel.setTextColor(ContextCompat.getColor(this, R.color.I));
        }
    }

    /**
     * Bound in onCreate to throttled clicks on selectPlatformArea, whose click event is ignored.
     * It hides the keyboard, then asks the presenter to select a platform.
     */
    private void onConfirmClicked(Object ignored) throws Exception {
        BrowserLauncher.hideKeyboard(this, binding.inputEdit);
        presenter.selectPlatform();
    }

    /**
     * Opens the invite link, closes the dialog and finishes with RESULT_OK.
     */
    private void onInviteConfirmed(String inviteLink, SimpleBetDialog dialog, View ignored) {
        BrowserLauncher.openLink(this, inviteLink, true);
        dialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The presenter always receives the index, but the label changes only when the index is inside
     * the list.
     */
    private void onPlatformSelected(List platforms, int option1, int option2, int option3, View view) {
        presenter.setSelectedIndex(option1);
        if (platforms.size() > option1) {
            PlatformItem selected = (PlatformItem) platforms.get(option1);
            binding.platformText.setText(selected.getPlatformName());
        }
    }

    /**
     * Example: base 1800, progress 30 gives 1860, ratio 0.03, and 3.0 passed to R.string.S1.
     * BigDecimal rounds the ratio half-up to three decimals, so the percent keeps at most one
     * decimal. With bonusRange 0 (fixed mode or an empty range) neither the label nor the picker
     * moves.
     */
    private void updateBonusText(int progress) {
        if (bonusRange > 0) {
            int dynamicRate;
            // Each seek bar step adds 2 to the bonus group
            if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
                dynamicRate = savedValue + 2 * progress;
                double ratio = BigDecimal.valueOf((((float) dynamicRate) - 1800) / 2000).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                binding.rangeText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), ratio * 100), dynamicRate));
            } else {
                dynamicRate = minBound.getBonusGroupName() + 2 * progress;
                double ratio = BigDecimal.valueOf((((float) dynamicRate) - 1800) / 2000).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                binding.rangeText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), ratio * 100), dynamicRate));
            }
            // Keeps the picker's selected row equal to the seek progress.
            applyProgress(progress);
        }
    }

    private void applyProgress(int position) {
        optionPicker.setSelectOptions(position);
    }

    /**
     * Valid only when the code has at least 5 characters and the presenter holds a non-empty
     * platform name.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(binding.inputEdit.getText())) {
            return false;
        } else if (binding.inputEdit.getText().length() < 5) {
            return false;
        } else return !TextUtils.isEmpty(presenter.getPlatformName());
    }

    @Override
    public void showRebateOptions(List<String> options) {
        // Appends without clearing, so a second call adds rows after the first set.
        this.options.addAll(options);
    }

    @Override
    public void showPlatforms(MoneyUtils platforms) {
        // Prefills the code and puts the caret at its end. setSelection runs only for non-empty
        // text.
        binding.inputEdit.setText(platforms.getExpand());
        if (!TextUtils.isEmpty(platforms.getExpand())) {
            binding.inputEdit.setSelection(platforms.getExpand().length());
        }
    }

    @Override
    public void showExpandFailed() {
        // Ends with RESULT_OK, the same result code as the invite path.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTypes(List<PlatformItem> platforms, int selectedIndex) {
        // Builds a fresh picker on each call with the same styling as optionPicker, lists the
        // given platforms and preselects selectedIndex. A choice goes to onPlatformSelected with
        // the same list.
        OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> onPlatformSelected(platforms, options1, option2, options3, v))
                .setSubmitColor(ContextCompat.getColor(this, R.color.N2))
                .setCancelColor(ContextCompat.getColor(this, R.color.o1))
                .setGravity(Gravity.CENTER)
                .setTitleText(getString(R.string.S2))
                .setTitleColor(ContextCompat.getColor(this, R.color.H))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.I1))
                .setSubmitText(getString(R.string.e4))
                .build();
        picker.setPicker(platforms);
        picker.setSelectOptions(selectedIndex);
        picker.show();
    }

    @Override
    public void showExpandQrCode(String inviteLink) {
        // The dialog cannot be cancelled, so closing it goes through the tB view's click, which
        // also finishes the activity.
        SimpleBetDialog dialog = new SimpleBetDialog(this);
        View promoView = View.inflate(this, R.layout.j7, null);
        TextView linkText = promoView.findViewById(R.id.Mk);
        linkText.setText(inviteLink);
        promoView.findViewById(R.id.tB).setOnClickListener(v -> onInviteConfirmed(inviteLink, dialog, v));
        dialog.setCustomView(promoView);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showPlatformName(String name) {
        binding.platformText.setText(name);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.confirmButton.getId()) {
            if (isInputValid()) {
                if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
                    // Arguments are the code, the constant "10", "1" or "0" from the rule switch,
                    // base + 2 × progress, and the platform code. Example: base 1800, progress 50
                    // sends "1900".
                    presenter.submitExpand(binding.inputEdit.getText().toString(), "10", binding.ruleSwitch.isChecked() ? "1" : "0", String.valueOf(savedValue + 2 * binding.bonusSeekBar.getProgress()), presenter.getPlatformCode());
                } else {
                    presenter.submitExpand(binding.inputEdit.getText().toString(), "10", binding.ruleSwitch.isChecked() ? "1" : "0", String.valueOf(minBound.getBonusGroupName() + 2 * binding.bonusSeekBar.getProgress()), presenter.getPlatformCode());
                }
            }
        } else if (view.getId() == binding.platformButton.getId()) {
            presenter.requestPlatforms();
        } else if (view.getId() == binding.typeButton.getId()) {
            // When a fixed group is stored, editable is false, so the picker never opens.
            if (editable) {
                BrowserLauncher.hideKeyboard(this, binding.inputEdit);
                optionPicker.show();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiscountFragment2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.platformButton.setOnClickListener(this);
        binding.typeButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
            // Parsed without a guard, unlike the offset below.
            savedValue = Integer.parseInt(PrefKeys.fixedBonusGroup.load(this));
        }
        minBound = getIntent().getParcelableExtra("min");
        maxBound = getIntent().getParcelableExtra("max");
        boolean isUpdate = getIntent().getBooleanExtra("type", false);
        ExpandRecord data = getIntent().getParcelableExtra("data");
        if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
            editable = false;
        } else {
            editable = PrefKeys.bonusEditable.load(this);
        }
        String offset = PrefKeys.bonusOffset.load(this);
        // A missing or unparsable offset leaves startOffset at 0 and only prints the exception.
        if (!TextUtils.isEmpty(offset)) {
            try {
                startOffset = Integer.parseInt(offset);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs before the presenter exists. Its setProgress calls reach updateBonusText, which
        // never touches the presenter.
        initDisplay();
        presenter = new ExpandPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        // Gives the presenter the bounds and offset from which it builds the rebate rows.
        presenter.buildRebateOptions(minBound, maxBound, startOffset);
        presenter.setUpdateMode(isUpdate);
        presenter.setExpandInfo(data);
        if (isUpdate) {
            binding.titleText.setText(R.string.N);
            binding.confirmButton.setText(R.string.sa);
            ViewAnimator.setVisibleOrGone(binding.platformButton, false);
            // In update mode the code field is hidden and its text is shown read-only in
            // editCodeText.
            ViewAnimator.setVisibleOrGone(binding.inputEdit, false);
            ViewAnimator.setVisibleOrGone(binding.editCodeText, true);
            if (data != null) {
                // The hidden field still gets the code so isInputValid and submitExpand read the
                // existing value.
                binding.inputEdit.setText(data.getExpandCode());
                binding.editCodeText.setText(data.getExpandCode());
                if ("1".equals(data.getStatus())) {
                    binding.ruleSwitch.setChecked(true);
                    binding.switchLabel.setText(R.string.M);
                    binding.switchLabel.setTextColor(ContextCompat.getColor(this, R.color.j1));
                } else {
                    binding.ruleSwitch.setChecked(false);
                    binding.switchLabel.setText(R.string.L);
                    binding.switchLabel.setTextColor(ContextCompat.getColor(this, R.color.I));
                }
                binding.bonusSeekBar.setEnabled(editable);
                if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
                    binding.bonusSeekBar.setProgress(0);
                    applyProgress(0);
                    binding.rangeText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (savedValue - 1800) / 2000f * 100), savedValue));
                } else {
                    // Example: record 1900 with min 1800 gives progress 50.
                    binding.bonusSeekBar.setProgress((data.getBonusGroupName() - minBound.getBonusGroupName()) / 2);
                    // Called directly because updateBonusText skips applyProgress when bonusRange
                    // is 0, and setProgress does not notify when the value is unchanged.
                    applyProgress((data.getBonusGroupName() - minBound.getBonusGroupName()) / 2);
                    binding.rangeText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.S1), (float) (data.getBonusGroupName() - 1800) / 2000 * 100), data.getBonusGroupName()));
                }
                // Stored so the submit in onClick sends the record's platform code.
                presenter.setPlatformCode(data.getPlatformCode());
                if (!TextUtils.isEmpty(data.getPlatformName())) {
                    binding.platformText.setText(data.getPlatformName());
                }
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.platformButton, true);
            ViewAnimator.setVisibleOrGone(binding.inputEdit, true);
            ViewAnimator.setVisibleOrGone(binding.editCodeText, false);
            if (!TextUtils.isEmpty(PrefKeys.fixedBonusGroup.load(this))) {
                // In create mode with a fixed group, the seek bar is locked.
                binding.bonusSeekBar.setEnabled(false);
            }
        }
        binding.bottomHintText.setText(buildHintText());
        presenter.loadTypes(false);
        // throttleFirst lets through only the first click in each 1000 ms window.
        RxView.clicks(binding.selectPlatformArea).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onConfirmClicked);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown.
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

    /**
     * Also runs from the watchers after every edit. It only swaps the background, and onClick
     * checks isInputValid again before submitting.
     */
    @Override
    public void onTypesUpdated() {
        if (isInputValid()) {
            binding.confirmButton.setBackgroundResource(R.drawable.j8);
        } else {
            binding.confirmButton.setBackgroundResource(R.drawable.g8);
        }
    }

    /**
     * Attached to both the code field and the platform label, so either change refreshes the
     * confirm button.
     */
    private class SubmitStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onTypesUpdated();
        }
    }
}
