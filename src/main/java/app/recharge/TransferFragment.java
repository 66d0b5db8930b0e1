/*
 * Moves a balance between two platform accounts. The user picks a source and a target platform in
 * a wheel picker, types an amount and confirms in a dialog, and only then is the presenter handed
 * the amount and both platform ids. The presenter owns the platform list through getItems and
 * setItems, and it calls back through the PaymentView methods to fill the grid, supply
 * exchange-rate data and reset the form. The current picks and their currencies live in fields,
 * which the text watcher rereads to restyle the submit button and show a converted amount.
 */
package app.recharge;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alpha.book.R;

import app.adapter.CountdownAdapter2;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.chess.ChessAccountBalance;

import app.commonbinding.CardFormBinding;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.listener.ItemClickListener;

import app.records.ConfirmDialog;
import app.records.PaymentView;
import app.records.TransferPresenter;
import app.records.TransferView;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

/**
 * Acts as its own confirm-dialog listener so onConfirmed runs after the dialog is accepted, as the
 * grid's item listener, and as the click listener for the two platform panels.
 */
public class TransferFragment extends BaseBindingFragment<CardFormBinding> implements PaymentView, ConfirmDialog.ConfirmListener, ItemClickListener, View.OnClickListener {
    private CountdownAdapter2 platformAdapter;
    private TransferView presenter;
    /**
     * Read from preferences in initView; a platform whose isMain is "1" takes this currency
     * instead of its own, and showPlatformPicker refuses to open while it is empty.
     */
    private String mainCurrency;
    private OptionsPickerView<ChessAccountBalance> platformPicker;
    /**
     * Null before any pick and "" after a reset; hasValidInput treats both the same, as no pick.
     */
    private String fromPlatformId;
    private String fromPlatformName;
    private String fromCurrency;
    private String toPlatformId;
    private String toPlatformName;
    private String toCurrency;
    /**
     * Set only by showChargeResult with a non-null value; until then, or while its rate is zero or
     * negative, updateConvertedAmount changes nothing.
     */
    private CurrencyRate exchangeRateInfo;
    /**
     * True once the list has been shown through showItems or showProgress, which stops
     * loadPlatforms from asking the presenter again; disableInputs and clearDataLoaded set it back
     * to false.
     */
    private boolean dataLoaded = false;

    // Shows the entered amount converted with the current exchange rate
    private void updateConvertedAmount(Editable editable) {
        // Without a usable rate the label keeps whatever text it already has.
        if (exchangeRateInfo == null || exchangeRateInfo.getExchangeRate() <= 0) {
            return;
        }
        // An emptied field makes the label visible again and restores the hint in place of a stale
        // conversion.
        if (TextUtils.isEmpty(editable.toString())) {
            ViewAnimator.setVisibleOrGone(binding.titleText, true);
            binding.titleText.setText(getString(R.string.transfer_rate_hint));
            return;
        }
        if (TextUtils.isEmpty(fromCurrency) || TextUtils.isEmpty(toCurrency) || TextUtils.isEmpty(mainCurrency)) {
            return;
        }
        // With both sides in one currency there is nothing to convert, so only the hint is shown.
        if (fromCurrency.equals(toCurrency)) {
            binding.titleText.setText(getString(R.string.transfer_rate_hint));
        } else {
            // Under neither the isVGolden nor the isVWhiteBlue flag, and also under isVg, the
            // conversion is shown; under any other flag the label is hidden.
            if (!DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
                // The typed amount is multiplied by the rate and formatted to 2 decimals, and the
                // suffix is whichever side holds the main currency. For example, input 100 at rate
                // 7.2 gives 720 before formatting. If neither side holds the main currency, the
                // label is left as it was.
                if (fromCurrency.equals(mainCurrency)) {
                    try {
                        // Input that cannot be parsed, such as ".", throws inside the try; the
                        // exception is printed and the label keeps its previous text.
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", editable.toString(), exchangeRateInfo.getScur(), MoneyFormatter.format(2, (Double.parseDouble(editable.toString()) * exchangeRateInfo.getExchangeRate())) , fromCurrency));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (toCurrency.equals(mainCurrency)) {
                    try {
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", editable.toString(), exchangeRateInfo.getScur(), MoneyFormatter.format(2, (Double.parseDouble(editable.toString()) * exchangeRateInfo.getExchangeRate())) , toCurrency));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (DeviceUtils2.isVg(requireContext())) {
                if (fromCurrency.equals(mainCurrency)) {
                    try {
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", editable.toString(), exchangeRateInfo.getScur(), MoneyFormatter.format(2, (Double.parseDouble(editable.toString()) * exchangeRateInfo.getExchangeRate())) , fromCurrency));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (toCurrency.equals(mainCurrency)) {
                    try {
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", editable.toString(), exchangeRateInfo.getScur(), MoneyFormatter.format(2, (Double.parseDouble(editable.toString()) * exchangeRateInfo.getExchangeRate())) , toCurrency));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ViewAnimator.setVisibleOrGone(binding.titleText, false);
            }
        }
    }

    /**
     * Changes only the button's look. Whether it is enabled is set by showItems, showProgress,
     * disableInputs and initView.
     */
    private void updateSubmitButton() {
        if (hasValidInput()) {
            if (DeviceUtils2.isVGolden(requireContext())) {
                binding.submitButton.setBackgroundResource(R.drawable.bg_submit_enabled_golden);
            } else {
                binding.submitButton.setBackgroundResource(R.drawable.bg_submit_enabled);
            }
            binding.submitButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_enabled));
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.bg_submit_disabled);
            binding.submitButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_disabled));
        }
    }

    private void onPickerConfirm(View v) {
        // returnData makes the picker call the select listener given to the builder with the
        // wheel's current positions, which leads to onPlatformPicked; it must come before dismiss.
        platformPicker.returnData();
        platformPicker.dismiss();
    }

    private void onPickerCancel(View v) {
        platformPicker.dismiss();
    }

    /**
     * A three-column grid whose taps come back to onItemClick.
     */
    private void initRecyclerView() {
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setItemAnimator(new DefaultItemAnimator());
        binding.itemList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        platformAdapter = new CountdownAdapter2();
        platformAdapter.setItemClickListener(this);
        binding.itemList.setAdapter(platformAdapter);
    }

    /**
     * Runs from the throttled click stream set up in initView. The throws clause lets it serve as
     * that stream's consumer.
     */
    private void confirmTransfer(Object obj) throws Exception {
        if (hasValidInput()) {
            try {
                // A value that parses to zero, such as "0" or "0.00", gets a toast instead of the
                // dialog; a parse failure falls to the catch below and nothing is shown.
                if (Double.parseDouble(binding.inputField.getText().toString()) == 0.0) {
                    ToastUtils.show(R.string.transfer_amount_zero, requireContext());
                } else {
                    // The listener must be set so that accepting the dialog reaches onConfirmed.
                    ConfirmDialog dialogInstance = ConfirmDialog.newInstance(fromPlatformName, toPlatformName, Double.parseDouble(binding.inputField.getText().toString()));
                    dialogInstance.setListener(this);
                    FragmentTransaction transAction = getChildFragmentManager().beginTransaction();
                    transAction.add(dialogInstance, "tg_chess_credit_confirm");
                    // commitAllowingStateLoss does not throw if the state has already been saved;
                    // the dialog is simply not restored in that case.
                    transAction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * pickerType 1 is the source (set from rightPanel into labelFive) and 2 is the target (set
     * from leftPanel into labelFour). Only the first wheel position, pos1, is used as an index
     * into the presenter's list.
     */
    private void onPlatformPicked(int pickerType, TextView textView, int pos1, int pos2, int pos3, View view) {
        if (pickerType == 1) {
            // A platform already chosen on the other side is rejected with a toast, and the
            // earlier pick stays.
            if (!TextUtils.isEmpty(toPlatformId) && toPlatformId.equals(presenter.getItems().get(pos1).getPlatformId())) {
                ToastUtils.show(R.string.transfer_same_platform, requireContext());
            } else {
                fromPlatformId = presenter.getItems().get(pos1).getPlatformId();
                fromPlatformName = presenter.getItems().get(pos1).getPlatformName();
                if ("1".equals(presenter.getItems().get(pos1).getIsMain())) {
                    fromCurrency = mainCurrency;
                } else {
                    fromCurrency = presenter.getItems().get(pos1).getCurrency();
                }
                // The label shows the platform name, a run of spaces, then the balance to 2
                // decimals followed by the local currency icon.
                textView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s       %s", presenter.getItems().get(pos1).getPlatformName(), MoneyFormatter.format(2, presenter.getItems().get(pos1).getBalance()) + PrefKeys.localCurrencyIcon.load(requireContext())));
                // Once both currencies are known and they differ, the presenter gets the non-main
                // side: toCurrency when the source is main, otherwise fromCurrency. When they
                // match, labelThree goes back to the local icon.
                if (!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(mainCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.labelThree.setText(PrefKeys.localCurrencyIcon.load(requireContext()));
                    }
                }
            }
        } else if (pickerType == 2) {
            if (!TextUtils.isEmpty(fromPlatformId) && fromPlatformId.equals(presenter.getItems().get(pos1).getPlatformId())) {
                ToastUtils.show(R.string.transfer_same_platform, requireContext());
            } else {
                toPlatformId = presenter.getItems().get(pos1).getPlatformId();
                toPlatformName = presenter.getItems().get(pos1).getPlatformName();
                if ("1".equals(presenter.getItems().get(pos1).getIsMain())) {
                    toCurrency = mainCurrency;
                } else {
                    toCurrency = presenter.getItems().get(pos1).getCurrency();
                }
                textView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s       %s", presenter.getItems().get(pos1).getPlatformName(), MoneyFormatter.format(2, presenter.getItems().get(pos1).getBalance()) + PrefKeys.localCurrencyIcon.load(requireContext())));
                if (!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(mainCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.labelThree.setText(PrefKeys.localCurrencyIcon.load(requireContext()));
                    }
                }
            }
        }
        // Runs even after a rejected pick. Clearing the field fires the text watcher again, and
        // the hint is restored because the old amount no longer applies to the new pair.
        updateSubmitButton();
        binding.inputField.setText("");
        binding.titleText.setText(R.string.transfer_rate_hint);
    }

    /**
     * Called by the picker builder with the inflated picker_options layout, so every id looked up
     * here must exist in that layout.
     */
    private void setupPickerView(View view2) {
        view2.findViewById(R.id.picker_top_bar).setBackgroundResource(R.color.picker_background);

        TextView confirmButton = view2.findViewById(R.id.picker_confirm);
        confirmButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.picker_button_text));
        TextView cancelButton = view2.findViewById(R.id.picker_cancel);
        cancelButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.picker_button_text));

        RelativeLayout titleContainer = view2.findViewById(R.id.picker_title_bar);
        titleContainer.setBackgroundResource(R.color.text_enabled);
        TextView titleText = view2.findViewById(R.id.picker_title);
        titleText.setText(getString(R.string.transfer_select_platform));
        titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.picker_button_text));

        confirmButton.setOnClickListener(this::onPickerConfirm);
        cancelButton.setOnClickListener(this::onPickerCancel);
    }

    /**
     * Without a loaded list it asks the presenter to load and returns, so the user has to tap
     * again. Without a main currency it returns silently.
     */
    private void showPlatformPicker(TextView textView, int pickerType) {
        if (presenter.getItems() == null || TextUtils.isEmpty(mainCurrency)) {
            if (presenter.getItems() == null) {
                presenter.setLoading(true);
            }
            return;
        }

        // A new picker is built on every open; the lambda captures textView and pickerType so the
        // pick is written to the panel that was tapped.
        platformPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(requireContext(), (pos1, pos2, pos3, v) -> onPlatformPicked(pickerType, textView, pos1, pos2, pos3, v)).setLayoutRes(R.layout.picker_options, view -> setupPickerView(view)).setDividerColor(ContextCompat.getColor(requireContext(), R.color.picker_background)).setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.picker_accent)).setTextColorOut(ContextCompat.getColor(requireContext(), R.color.picker_background)).setBgColor(ContextCompat.getColor(requireContext(), R.color.text_enabled)).build();

        platformPicker.setPicker(presenter.getItems());
        platformPicker.show();
    }

    /**
     * Checks only that the field is non-empty and that both sides are picked; zero and unparsable
     * amounts are caught later, in confirmTransfer.
     */
    private boolean hasValidInput() {
        if (TextUtils.isEmpty(binding.inputField.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(fromPlatformId)) {
            return false;
        }
        return !TextUtils.isEmpty(toPlatformId);
    }

    @Override
    public void showProgress() {
        // Does the same reset as showItems, but leaves the grid's items as they are.
        ViewAnimator.setVisibleOrGone(binding.itemList, true);
        binding.rightPanel.setEnabled(true);
        binding.leftPanel.setEnabled(true);
        binding.submitButton.setEnabled(true);
        dataLoaded = true;
        binding.inputField.setEnabled(true);
        binding.inputField.setText("");
        fromPlatformId = "";
        fromPlatformName = "";
        binding.labelFive.setText("");
        toPlatformId = "";
        toPlatformName = "";
        binding.labelFour.setText("");
    }

    @Override
    public CardFormBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return CardFormBinding.inflate(inflater, container, false);
    }

    @Override
    public void onItemClick(int pos) {
        // The bounds check skips taps on positions the adapter no longer holds; the tapped
        // platform's id goes to presenter.showError.
        if (platformAdapter != null && platformAdapter.getItemCount() > pos) {
            String paltformName = platformAdapter.getItem(pos).getPlatformId();
            presenter.showError(paltformName);
        }
    }

    public void clearDataLoaded() {
        dataLoaded = false;
    }

    public void disableInputs() {
        // The pager calls this on logout for every tab, including one whose view may not exist
        // yet.
        if (binding == null) return;
        // Setting "0" fires the text watcher, which restyles the button as enabled because the
        // field is not empty.
        binding.inputField.setText("0");
        binding.submitButton.setEnabled(false);
        binding.rightPanel.setEnabled(false);
        binding.leftPanel.setEnabled(false);
        binding.inputField.setEnabled(false);
        ViewAnimator.setVisibleOrGone(binding.itemList, false);
        dataLoaded = false;
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        mainCurrency = PrefKeys.mainCurrency.load(requireContext());
        binding.labelThree.setText(PrefKeys.localCurrencyIcon.load(requireContext()));
        binding.rightPanel.setOnClickListener(this);
        binding.leftPanel.setOnClickListener(this);
        // The presenter must exist before the list, the picker or the login check below can use
        // it.
        presenter = new TransferPresenter(requireContext(), this);
        initRecyclerView();
        // Throttle submit clicks to one per second
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.submitButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::confirmTransfer);
        // Limits the amount to 9 characters, which also bounds the value that gets parsed.
        binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
                updateConvertedAmount(editable);
            }
        });

        // With no login token the whole form is disabled; otherwise the list is loaded right away
        // only under the isVGolden, isVWhiteBlue or isDf flags, and under other flags it waits for
        // loadPlatforms.
        if (TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
            binding.rightPanel.setEnabled(false);
            binding.leftPanel.setEnabled(false);
            binding.submitButton.setEnabled(false);
            binding.inputField.setEnabled(false);
        } else if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
            presenter.setLoading(true);
        }

        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.formLayout.setBackgroundResource(R.color.golden_background);
            binding.footerCard.setBackgroundResource(R.color.golden_card);
            binding.headerCard.setBackgroundResource(R.color.golden_card);
            binding.labelThree.setTextColor(BrowserLauncher.getTextColor(requireContext()));
            binding.inputField.setTextColor(BrowserLauncher.getTextColor(requireContext()));
            binding.titleText.setTextColor(BrowserLauncher.getTextColor(requireContext()));
            // Index 0 of the compound drawables is the start-side drawable; it is tinted only when
            // one is set.
            if (binding.titleText.getCompoundDrawables()[0] != null) {
                binding.titleText.getCompoundDrawables()[0].setTint(BrowserLauncher.getTintColor(requireContext()));
            }
        }
    }

    /**
     * Does nothing while the transferBlocked preference is set. Otherwise it starts the adapter's
     * countdown with the given seconds, and it shows a toast if the list is missing.
     */
    @Override
    public void showTotal(int countdownSeconds) {
        if (PrefKeys.transferBlocked.load(requireContext())) {
            return;
        }

        if (presenter.getItems() != null) {
            platformAdapter.startCountdown(countdownSeconds);
            platformAdapter.replaceItems(presenter.getItems());
        } else {
            ToastUtils.show(R.string.transfer_unavailable, requireContext());
        }
    }

    @Override
    public void showItems(List<ChessAccountBalance> result) {
        ViewAnimator.setVisibleOrGone(binding.itemList, true);
        binding.rightPanel.setEnabled(true);
        binding.leftPanel.setEnabled(true);
        binding.submitButton.setEnabled(true);
        dataLoaded = true;
        binding.inputField.setEnabled(true);
        binding.inputField.setText("");
        fromPlatformId = "";
        fromPlatformName = "";
        binding.labelFive.setText("");
        toPlatformId = "";
        toPlatformName = "";
        binding.labelFour.setText("");
        if (platformAdapter != null) {
            platformAdapter.replaceItems(result);
        }
    }

    /**
     * Parses the field again; an unparsable value is printed and the presenter is not called.
     */
    @Override
    public void onConfirmed() {
        try {
            presenter.showConfirmDialog(Double.parseDouble(binding.inputField.getText().toString()), fromPlatformId, toPlatformId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded by isAdded because the parent pager may call this for a page that is not attached. A
     * load happens only when the page is visible, the user is logged in and nothing has been
     * loaded yet; isCount is passed straight to setLoading.
     */
    public void loadPlatforms(boolean isCount) {
        if (!isAdded()) return;

        if (PrefKeys.transferBlocked.load(requireContext())) {
            ToastUtils.show(R.string.transfer_unavailable, requireContext());
            return;
        }

        if (isVisible() && !TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext())) && !dataLoaded) {
            presenter.setLoading(isCount);
        }
    }


    /**
     * A null rate is ignored, so the previous rate and icon stay in place.
     */
    @Override
    public void showChargeResult(CurrencyRate currencyRate) {
        if (currencyRate != null) {
            exchangeRateInfo = currencyRate;
            binding.labelThree.setText(currencyRate.getIcon());
        }
    }

    /**
     * Cancels the countdown timers started by showTotal and releases the presenter along with the
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (platformAdapter != null) {
            platformAdapter.cancelAllTimers();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Requires the presenter's list to be set already. Each incoming item takes its currency and
     * currency icon from the old item with the same platform id, and the local icon is refreshed.
     * Items with no match keep their own values. For example, with new items [A, B] and old items
     * [A], only A is updated.
     */
    @Override
    public void appendItems(List<ChessAccountBalance> result) {
        List<ChessAccountBalance> newResult = new ArrayList<>(result);
        for (ChessAccountBalance item : newResult) {
            for (ChessAccountBalance old : presenter.getItems()) {
                if (TextUtils.equals(old.getPlatformId(), item.getPlatformId())) {
                    item.setCurrency(old.getCurrency());
                    item.setCurrencyIcon(old.getCurrencyIcon());
                    item.setLocalCurrencyIcon(PrefKeys.localCurrencyIcon.load(requireContext()));
                    break;
                }
            }
        }
        presenter.setItems(newResult);
        if (platformAdapter != null) {
            platformAdapter.replaceItems(presenter.getItems());
        }
    }

    @Override
    public void onClick(View view) {
        // The right panel picks the source into labelFive and the left panel picks the target into
        // labelFour.
        if (view.getId() == binding.rightPanel.getId()) {
            BrowserLauncher.hideKeyboard(requireContext(), binding.inputField);
            showPlatformPicker(binding.labelFive, 1);
        } else if (view.getId() == binding.leftPanel.getId()) {
            BrowserLauncher.hideKeyboard(requireContext(), binding.inputField);
            showPlatformPicker(binding.labelFour, 2);
        }
    }
}
