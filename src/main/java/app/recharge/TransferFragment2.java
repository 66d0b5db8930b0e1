/*
 * Lets a signed-in user move an amount from one platform balance to another. initView reads stored
 * preferences, creates a TransferPresenter with this fragment as its view, and wires the two
 * platform rows, the amount field and a throttled submit button. Tapping a row opens an options
 * picker over presenter.getItems(). Choosing an entry stores that side's id, name and currency and
 * may pass a currency to presenter.showMessage; exchange rates arrive through showChargeResult.
 * Submitting opens a ConfirmDialog, and its onConfirmed hands the amount and both ids to
 * presenter.showConfirmDialog. Presenter callbacks reset or refill the selections and the
 * three-column balance grid, and dataLoaded decides whether refreshPlatforms asks for another
 * load.
 */
package app.recharge;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alpha.book.R;

import app.adapter.CountdownAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

import app.commonbinding.TransferFragmentBinding;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.listener.ItemClickListener;

import app.records.ConfirmDialog;
import app.records.TransferPresenter;
import app.records.TransferView;
import app.records.PaymentView;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

public class TransferFragment2 extends BaseBindingFragment<TransferFragmentBinding> implements PaymentView, ConfirmDialog.ConfirmListener, ItemClickListener, View.OnClickListener {
    /**
     * Set true by showProgress and showItems, and set false by clearDataLoaded and disableInputs.
     * While it is true, refreshPlatforms returns without asking the presenter to load again.
     */
    private boolean dataLoaded = false;
    /**
     * Created in initView and null before that. onResume and showTotal call it without a null
     * check, so initView must run before either of them.
     */
    private TransferView presenter;
    private CountdownAdapter platformAdapter;
    /**
     * fromPlatformId and toPlatformId are emptied by showProgress and showItems. hasValidInput
     * needs both to be non-empty, and the picker callbacks reject a choice that equals the other
     * side's id.
     */
    private String fromPlatformId;
    private String toPlatformId;
    private String fromPlatformName;
    private String toPlatformName;
    /**
     * fromCurrency and toCurrency hold mainCurrency when the chosen item's isMain is "1", and
     * otherwise the item's own currency. showProgress and showItems do not clear them.
     */
    private String fromCurrency;
    private String toCurrency;
    /**
     * Read from a preference in initView. showPlatformPicker will not open while this is empty.
     */
    private String mainCurrency;
    /**
     * A new picker is built each time one opens. The confirm and cancel handlers reach it through
     * this field, so they always act on the most recently built picker.
     */
    private OptionsPickerView<ChessAccountBalance> platformPicker;
    /**
     * Only showChargeResult sets this, and only with a non-null value. updateConvertedAmount does
     * nothing while it is null or its rate is not positive.
     */
    private CurrencyRate exchangeRate;
    /**
     * When true, initView asks the presenter to load even if no login token is stored.
     */
    private boolean refreshOnStart;

    public TransferFragment2(boolean refreshOnStart) {
        this.refreshOnStart = refreshOnStart;
    }

    /**
     * The framework re-creates fragments through this constructor, so a re-created instance has
     * refreshOnStart false.
     */
    public TransferFragment2() {
        refreshOnStart = false;
    }

    /**
     * Called after every edit of the amount. The result reads "amount, scur ≈ amount × rate to two
     * places, currency". For example, "100" with rate 0.5 formats MoneyFormatter.format(2, 50.0).
     * The trailing currency is whichever side equals mainCurrency. If neither side equals it, the
     * text is left as it was.
     */
    private void updateConvertedAmount(Editable s) {
        if (exchangeRate != null && exchangeRate.getExchangeRate() > 0) {
            if (!TextUtils.isEmpty(s.toString())) {
                // Returns before touching the text, so any earlier conversion stays visible until
                // both sides and the main currency are known.
                if (TextUtils.isEmpty(fromCurrency) || TextUtils.isEmpty(toCurrency) || TextUtils.isEmpty(mainCurrency)) {
                    return;
                }

                if (!fromCurrency.equals(toCurrency)) {
                    // When either of these DeviceUtils2 checks holds, the conversion is shown only
                    // if isVg also holds. Otherwise the view is hidden, and nothing in this method
                    // shows it again.
                    if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) {
                        if (DeviceUtils2.isVg(requireContext())) {
                            // The rate is applied the same way whichever side is the main
                            // currency. Only the currency written after the result changes.
                            if (fromCurrency.equals(mainCurrency)) {
                                // parseDouble throws on input such as "." or "-". The exception is
                                // only printed, so the previous text stays.
                                try {
                                    binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                                            "%s%s≈%s%s",
                                            s.toString(),
                                            exchangeRate.getScur(),
                                            MoneyFormatter.format(2, Double.parseDouble(s.toString()) * exchangeRate.getExchangeRate()),
                                            fromCurrency));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (toCurrency.equals(mainCurrency)) {
                                try {
                                    binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                                            "%s%s≈%s%s",
                                            s.toString(),
                                            exchangeRate.getScur(),
                                            MoneyFormatter.format(2, Double.parseDouble(s.toString()) * exchangeRate.getExchangeRate()),
                                            toCurrency));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ViewAnimator.setVisibleOrGone(binding.convertedText, false);
                        }
                    } else if (fromCurrency.equals(mainCurrency)) {
                        try {
                            binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                                    "%s%s≈%s%s",
                                    s.toString(),
                                    exchangeRate.getScur(),
                                    MoneyFormatter.format(2, Double.parseDouble(s.toString()) * exchangeRate.getExchangeRate()),
                                    fromCurrency));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (toCurrency.equals(mainCurrency)) {
                        try {
                            binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                                    "%s%s≈%s%s",
                                    s.toString(),
                                    exchangeRate.getScur(),
                                    MoneyFormatter.format(2, Double.parseDouble(s.toString()) * exchangeRate.getExchangeRate()),
                                    toCurrency));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Equal currencies need no conversion, so the hint is shown instead.
                    binding.convertedText.setText(getString(R.string.exchangeHint));
                }
            } else {
                binding.convertedText.setText(getString(R.string.exchangeHint));
            }
        }
    }

    /**
     * Changes only the background. The button stays clickable, and onSubmitClicked checks
     * hasValidInput again.
     */
    private void updateSubmitButton() {
        if (hasValidInput()) {
            binding.submitButton.setBackgroundResource(R.drawable.submit_enabled_bg);
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.submit_disabled_bg);
        }
    }

    /**
     * Shows the balances in three columns. The adapter reports taps to onItemClick through
     * setListener(this).
     */
    private void setupPlatformList() {
        binding.platformList.setHasFixedSize(true);
        binding.platformList.setItemAnimator(new DefaultItemAnimator());
        binding.platformList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        platformAdapter = new CountdownAdapter();
        platformAdapter.setListener(this);
        binding.platformList.setAdapter(platformAdapter);
    }

    /**
     * Reached through the throttled click stream in initView. Any exception inside is caught and
     * printed, so an unparsable amount does nothing visible. An amount that parses to zero, such
     * as "0" or "0.00", only shows a toast.
     */
    private void onSubmitClicked(Object s) throws Exception {
        if (hasValidInput()) {
            try {
                if (Double.parseDouble(binding.amountInput.getText().toString()) == 0) {
                    ToastUtils.show(R.string.amountZeroTip, requireContext());
                } else {
                    ConfirmDialog dialog = ConfirmDialog.newInstance(fromPlatformName, toPlatformName, Double.parseDouble(binding.amountInput.getText().toString()));
                    dialog.setListener(TransferFragment2.this);
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    // commitAllowingStateLoss does not throw if state was already saved. The
                    // dialog then calls onConfirmed on this fragment.
                    fragmentTransaction.add(dialog, "tg_chess_credit_confirm");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * mark 1 fills the "from" side and mark 2 fills the "to" side, matching onClick. options1
     * indexes presenter.getItems() rather than the picker's own copy, so the list must keep its
     * order while the picker is open.
     */
    private void onPlatformSelectedDark(int mark, TextView textView, int options1, int options2, int options3, View v) {
        if (mark == 1) {
            // A platform already chosen on the other side is rejected with a toast, and the stored
            // selection stays unchanged.
            if (!TextUtils.isEmpty(toPlatformId) && toPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.show(R.string.samePlatformTip, requireContext());
            } else {
                fromPlatformId = presenter.getItems().get(options1).getPlatformId();
                fromPlatformName = presenter.getItems().get(options1).getPlatformName();
                if ("1".equals(presenter.getItems().get(options1).getIsMain())) {
                    fromCurrency = mainCurrency;
                } else {
                    fromCurrency = presenter.getItems().get(options1).getCurrency();
                }
                // The label is the platform name, a run of spaces, then the balance to two places
                // followed by the stored currency icon.
                textView.setText(String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%s       %s",
                        presenter.getItems().get(options1).getPlatformName(),
                        MoneyFormatter.format(2, presenter.getItems().get(options1).getBalance()) + PrefKeys.currencyIconPref.load(requireContext())));
                // When the currencies differ, the non-main side's currency goes to showMessage. If
                // neither side is the main currency, fromCurrency is sent. When they match, the
                // currency label goes back to the stored icon.
                if (!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(mainCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.currencyText.setText(PrefKeys.currencyIconPref.load(requireContext()));
                    }
                }
            }
        } else if (mark == 2) {
            if (!TextUtils.isEmpty(fromPlatformId) && fromPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.show(R.string.samePlatformTip, requireContext());
            } else {
                toPlatformId = presenter.getItems().get(options1).getPlatformId();
                toPlatformName = presenter.getItems().get(options1).getPlatformName();
                if ("1".equals(presenter.getItems().get(options1).getIsMain())) {
                    toCurrency = mainCurrency;
                } else {
                    toCurrency = presenter.getItems().get(options1).getCurrency();
                }
                textView.setText(String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%s       %s",
                        presenter.getItems().get(options1).getPlatformName(),
                        MoneyFormatter.format(2, presenter.getItems().get(options1).getBalance()) + PrefKeys.currencyIconPref.load(requireContext())));
                if (!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(mainCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.currencyText.setText(PrefKeys.currencyIconPref.load(requireContext()));
                    }
                }
            }
        }
        // Runs whether the choice was accepted or rejected. Clearing the amount fires the text
        // watcher, and setting the hint directly covers the case where no rate is stored yet and
        // updateConvertedAmount returns early.
        updateSubmitButton();
        binding.amountInput.setText("");
        binding.convertedText.setText(R.string.exchangeHint);
    }

    /**
     * returnData passes the wheel's current position to the select callback given to the builder,
     * which then calls onPlatformSelectedDark.
     */
    private void onPickerConfirmedDark(View v) {
        platformPicker.returnData();
        platformPicker.dismiss();
    }

    private void onPickerDismissedDark(View v) {
        platformPicker.dismiss();
    }

    /**
     * Receives the inflated platform_picker layout from the picker builder. It colours the header,
     * title and buttons with the white-blue accent and attaches this fragment's confirm and cancel
     * handlers.
     */
    private void styleDarkPicker(View v) {
        View vi8 = v.findViewById(R.id.pickerDivider);
        vi8.setBackgroundResource(R.color.pickerMutedColor);
        TextView tv4 = v.findViewById(R.id.pickerConfirm);
        tv4.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_blue_accent));
        TextView tv5 = v.findViewById(R.id.pickerCancel);
        tv5.setTextColor(ContextCompat.getColor(requireContext(), R.color.pickerMutedColor));
        RelativeLayout rL = v.findViewById(R.id.pickerHeader);
        rL.setBackgroundResource(R.color.pickerHeaderBg);
        TextView tv = v.findViewById(R.id.pickerTitle);
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_blue_accent));
        tv.setText(getString(R.string.pickerTitleText));
        tv4.setOnClickListener(k -> onPickerConfirmedDark(k));
        tv5.setOnClickListener(k -> onPickerDismissedDark(k));
    }

    /**
     * Follows exactly the same steps as onPlatformSelectedDark; it differs only in which picker
     * calls it.
     */
    private void onPlatformSelectedLight(int mark, TextView textView, int options1, int options2, int options3, View v) {
        if (mark == 1) {
            if (!TextUtils.isEmpty(toPlatformId) && toPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.show(R.string.samePlatformTip, requireContext());
            } else {
                fromPlatformId = presenter.getItems().get(options1).getPlatformId();
                fromPlatformName = presenter.getItems().get(options1).getPlatformName();
                if ("1".equals(presenter.getItems().get(options1).getIsMain())) {
                    fromCurrency = mainCurrency;
                } else {
                    fromCurrency = presenter.getItems().get(options1).getCurrency();
                }
                textView.setText(String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%s       %s",
                        presenter.getItems().get(options1).getPlatformName(),
                        MoneyFormatter.format(2, presenter.getItems().get(options1).getBalance()) + PrefKeys.currencyIconPref.load(requireContext())));
                if (!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(mainCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.currencyText.setText(PrefKeys.currencyIconPref.load(requireContext()));
                    }
                }
            }
        } else if (mark == 2) {
            if (!TextUtils.isEmpty(fromPlatformId) && fromPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.show(R.string.samePlatformTip, requireContext());
            } else {
                toPlatformId = presenter.getItems().get(options1).getPlatformId();
                toPlatformName = presenter.getItems().get(options1).getPlatformName();
                if ("1".equals(presenter.getItems().get(options1).getIsMain())) {
                    toCurrency = mainCurrency;
                } else {
                    toCurrency = presenter.getItems().get(options1).getCurrency();
                }
                textView.setText(String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%s       %s",
                        presenter.getItems().get(options1).getPlatformName(),
                        MoneyFormatter.format(2, presenter.getItems().get(options1).getBalance()) + PrefKeys.currencyIconPref.load(requireContext())));
                if (!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(mainCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.currencyText.setText(PrefKeys.currencyIconPref.load(requireContext()));
                    }
                }
            }
        }
        updateSubmitButton();
        binding.amountInput.setText("");
        binding.convertedText.setText(R.string.exchangeHint);
    }

    private void onPickerConfirmedLight(View v) {
        platformPicker.returnData();
        platformPicker.dismiss();
    }

    private void onPickerDismissedLight(View v) {
        platformPicker.dismiss();
    }

    /**
     * Matches styleDarkPicker except that it uses the default accent colour and the light
     * handlers.
     */
    private void styleLightPicker(View v) {
        View vi8 = v.findViewById(R.id.pickerDivider);
        vi8.setBackgroundResource(R.color.pickerMutedColor);
        TextView tv4 = v.findViewById(R.id.pickerConfirm);
        tv4.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultAccent));
        TextView tv5 = v.findViewById(R.id.pickerCancel);
        tv5.setTextColor(ContextCompat.getColor(requireContext(), R.color.pickerMutedColor));
        RelativeLayout rL = v.findViewById(R.id.pickerHeader);
        rL.setBackgroundResource(R.color.pickerHeaderBg);
        TextView tv = v.findViewById(R.id.pickerTitle);
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultAccent));
        tv.setText(getString(R.string.pickerTitleText));
        tv4.setOnClickListener(k -> onPickerConfirmedLight(k));
        tv5.setOnClickListener(k -> onPickerDismissedLight(k));
    }

    /**
     * Each call builds a fresh picker whose callback captures tv and mark. Builds where
     * isVWhiteBlue holds get the dark handlers and colours. With no items loaded, it asks the
     * presenter to load instead of opening. With items but an empty mainCurrency, nothing happens.
     */
    private void showPlatformPicker(final TextView tv, final int mark) {
        if (presenter.getItems() != null && !TextUtils.isEmpty(mainCurrency)) {
            if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                platformPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(
                        requireContext(),
                        (options1, options2, options3, v) -> onPlatformSelectedDark(mark, tv, options1, options2, options3, v))
                        .setLayoutRes(R.layout.platform_picker, k -> styleDarkPicker(k)).setDividerColor(
                                ContextCompat.getColor(requireContext(),
                                        R.color.pickerLineColor)).setTextColorCenter(ContextCompat.getColor(requireContext(),
                                        R.color.white_blue_accent)).setTextColorOut(ContextCompat.getColor(requireContext(),
                                        R.color.pickerLineColor)).setBgColor(ContextCompat.getColor(requireContext(),
                                        R.color.pickerBgColor)).build();
            } else {
                platformPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(
                        requireContext(),
                        (options1, options2, options3, v) -> onPlatformSelectedLight(mark, tv, options1, options2, options3, v))
                        .setLayoutRes(R.layout.platform_picker, k -> styleLightPicker(k)).setDividerColor(
                                ContextCompat.getColor(requireContext(),
                                        R.color.pickerLineColor)).setTextColorCenter(ContextCompat.getColor(requireContext(),
                                        R.color.defaultPickerText)).setTextColorOut(ContextCompat.getColor(requireContext(),
                                        R.color.pickerLineColor)).setBgColor(ContextCompat.getColor(requireContext(),
                                        R.color.pickerBgColor)).build();
            }

            // The picker lists presenter.getItems() in order, so position options1 in the
            // callbacks matches that same list.
            platformPicker.setPicker(presenter.getItems());
            platformPicker.show();
        } else {
            if (presenter.getItems() == null) {
                presenter.setLoading(true);
            }
        }
    }

    /**
     * Checks only that the amount text and both ids are present. A zero amount passes this check
     * and is caught in onSubmitClicked.
     */
    private boolean hasValidInput() {
        if (TextUtils.isEmpty(binding.amountInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(fromPlatformId)) {
            return false;
        }
        return !TextUtils.isEmpty(toPlatformId);
    }

    /**
     * Enables every input, marks the data as loaded and clears the amount and both selections.
     * Clearing the amount fires the text watcher.
     */
    @Override
    public void showProgress() {
        ViewAnimator.setVisibleOrGone(binding.platformList, true);
        binding.fromPlatformLayout.setEnabled(true);
        binding.toPlatformLayout.setEnabled(true);
        binding.submitButton.setEnabled(true);
        dataLoaded = true;
        binding.amountInput.setEnabled(true);
        binding.amountInput.setText("");
        fromPlatformId = "";
        fromPlatformName = "";
        binding.fromPlatformText.setText("");
        toPlatformId = "";
        toPlatformName = "";
        binding.toPlatformText.setText("");
    }

    /**
     * Resets the same fields as showProgress, then fills the grid with the given balances once
     * setupPlatformList has created the adapter.
     */
    @Override
    public void showItems(List<ChessAccountBalance> balances) {
        ViewAnimator.setVisibleOrGone(binding.platformList, true);
        binding.fromPlatformLayout.setEnabled(true);
        binding.toPlatformLayout.setEnabled(true);
        binding.submitButton.setEnabled(true);
        dataLoaded = true;
        binding.amountInput.setEnabled(true);
        binding.amountInput.setText("");
        fromPlatformId = "";
        fromPlatformName = "";
        binding.fromPlatformText.setText("");
        toPlatformId = "";
        toPlatformName = "";
        binding.toPlatformText.setText("");
        if (platformAdapter != null) {
            platformAdapter.replaceItems(balances);
        }
    }

    /**
     * Called by ConfirmDialog. The amount is parsed again from the current text, and a parse
     * failure is only printed.
     */
    @Override
    public void onConfirmed() {
        try {
            presenter.showConfirmDialog(
                    Double.parseDouble(binding.amountInput.getText().toString()),
                    fromPlatformId,
                    toPlatformId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores a position at or past the adapter's item count. Otherwise it passes the tapped
     * item's platform id to presenter.showError.
     */
    @Override
    public void onItemClick(int position) {
        if (platformAdapter != null && platformAdapter.getItemCount() > position) {
            String platformId = platformAdapter.getItem(position).getPlatformId();
            presenter.showError(platformId);
        }
    }

    /**
     * The Disposable returned by subscribe is not kept. mainCurrency is loaded and the presenter
     * is created before any call that can open a picker or start a load.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        mainCurrency = PrefKeys.mainCurrencyPref.load(requireContext());
        binding.currencyText.setText(PrefKeys.currencyIconPref.load(requireContext()));
        binding.fromPlatformLayout.setOnClickListener(this);
        binding.toPlatformLayout.setOnClickListener(this);
        presenter = new TransferPresenter(requireContext(), TransferFragment2.this);
        setupPlatformList();
        // Throttle submit clicks to one per second
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.submitButton).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).subscribe(o -> onSubmitClicked(o));
        // Caps the text at nine characters, counting the decimal point, so "12345.678" is the
        // longest amount allowed.
        binding.amountInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(9)
        });
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The background is refreshed first, then the converted text is recomputed from
                // the same Editable.
                updateSubmitButton();
                updateConvertedAmount(s);
            }
        });
        // With no login token, all inputs are disabled and no load is requested here. With a
        // token, a load is requested only when one of the three DeviceUtils2 checks holds.
        if (TextUtils.isEmpty(PrefKeys.loginTokenPref.load(requireContext()))) {
            binding.fromPlatformLayout.setEnabled(false);
            binding.toPlatformLayout.setEnabled(false);
            binding.submitButton.setEnabled(false);
            binding.amountInput.setEnabled(false);
        } else if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
            presenter.setLoading(true);
        }
        // This check does not depend on the login token, so a load can be requested even while
        // signed out.
        if (refreshOnStart) {
            presenter.setLoading(true);
        }
        // The white-blue background and card elevation are applied after the inputs are wired.
        if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.contentLayout.setBackgroundResource(R.color.whiteBlueBg);
            binding.platformCard.setCardElevation(2);
            binding.amountCard.setCardElevation(2);
        }
    }

    /**
     * Does nothing while the locked preference is set. Otherwise it passes coupon to
     * refreshCountdown and pushes the presenter's list into the grid again. A null list only shows
     * a toast.
     */
    @Override
    public void showTotal(int coupon) {
        if (PrefKeys.lockedPref.load(requireContext())) {
            return;
        }
        if (presenter.getItems() != null) {
            platformAdapter.refreshCountdown(coupon);
            platformAdapter.replaceItems(presenter.getItems());
        } else {
            ToastUtils.show(R.string.unavailableTip, requireContext());
        }
    }

    @Override
    public TransferFragmentBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passes false for attachToParent because the fragment manager attaches the returned view
        // itself.
        return TransferFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before opening the picker so it does not cover the wheel. mark 1 is
        // the "from" row and mark 2 is the "to" row.
        if (v.getId() == binding.fromPlatformLayout.getId()) {
            BrowserLauncher.hideKeyboard(requireContext(), binding.amountInput);
            showPlatformPicker(binding.fromPlatformText, 1);
        } else if (v.getId() == binding.toPlatformLayout.getId()) {
            BrowserLauncher.hideKeyboard(requireContext(), binding.amountInput);
            showPlatformPicker(binding.toPlatformText, 2);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the adapter's timers and tells the presenter the view is going away. Both
        // references are kept afterwards.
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
     * Lets the next refreshPlatforms call request a load again.
     */
    public void clearDataLoaded() {
        dataLoaded = false;
    }

    /**
     * Does nothing once the view binding is gone. Setting "0" fires the text watcher, so the
     * submit background and converted text update for a zero amount.
     */
    public void disableInputs() {
        if (binding == null) {
            return;
        }
        binding.amountInput.setText("0");
        binding.submitButton.setEnabled(false);
        binding.fromPlatformLayout.setEnabled(false);
        binding.toPlatformLayout.setEnabled(false);
        binding.amountInput.setEnabled(false);
        ViewAnimator.setVisibleOrGone(binding.platformList, false);
        dataLoaded = false;
    }

    /**
     * The guards run in order. A detached fragment does nothing. A locked preference shows a toast
     * even while hidden. A hidden fragment, a missing login token, or data already loaded returns
     * silently. Otherwise the presenter loads with force.
     */
    public void refreshPlatforms(boolean force) {
        if (!isAdded()) {
            return;
        }
        if (PrefKeys.lockedPref.load(requireContext())) {
            ToastUtils.show(R.string.unavailableTip, requireContext());
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (TextUtils.isEmpty(PrefKeys.loginTokenPref.load(requireContext()))) {
            return;
        }
        if (dataLoaded) {
            return;
        }
        presenter.setLoading(force);
    }

    @Override
    public void appendItems(List<ChessAccountBalance> items) {
        // Copies the incoming list before changing its items. The current presenter.getItems()
        // list must be non-null, because the loop below reads it without a check.
        List<ChessAccountBalance> result = new ArrayList<>(items);
        // Carry the currency data of the current list over to the refreshed balances
        for (ChessAccountBalance item : result) {
            for (ChessAccountBalance old : presenter.getItems()) {
                // Matches on platform id. A new item with no match in the current list keeps its
                // own currency fields, and only the first match is used.
                if (TextUtils.equals(old.getPlatformId(), item.getPlatformId())) {
                    item.setCurrency(old.getCurrency());
                    item.setCurrencyIcon(old.getCurrencyIcon());
                    item.setLocalCurrencyIcon(PrefKeys.currencyIconPref.load(requireContext()));
                    break;
                }
            }
        }
        // The merged copy replaces the presenter's list, and the grid then shows that list.
        presenter.setItems(result);
        if (platformAdapter != null) {
            platformAdapter.replaceItems(presenter.getItems());
        }
    }

    /**
     * A null rate is ignored and the previous one is kept. The currency label shows the rate's
     * icon, but the converted text waits until the next edit of the amount.
     */
    @Override
    public void showChargeResult(CurrencyRate exchangeRate) {
        if (exchangeRate != null) {
            this.exchangeRate = exchangeRate;
            binding.currencyText.setText(exchangeRate.getIcon());
        }
    }
}
