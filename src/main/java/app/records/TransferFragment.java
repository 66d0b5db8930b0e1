/*
 * Screen for moving money between two platform accounts: the user picks a source and a target from
 * a picker filled with the presenter's balance list, types an amount of at most two decimals,
 * confirms in a dialog, and the presenter sends the transfer. The fragment holds the chosen ids,
 * names and currencies in fields, while the presenter owns the platform list and reports back
 * through PaymentView methods such as showItems, appendItems, showTotal and showChargeResult. When
 * DeviceUtils2.isVg is true, each pick also records a currency and may fetch an exchange rate, and
 * the typed amount is shown converted. The other methods rely on the presenter and adapter that
 * initView creates.
 */
package app.records;

import app.helper.BrowserLauncher;

import com.alpha.book.R;

import app.adapter.CountdownAdapter2;

import app.base.PrefKeys;

import app.commonbinding.CommentListBinding;

import app.ui.BaseBindingFragment;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.chess.ChessAccountBalance;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.listener.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

public class TransferFragment extends BaseBindingFragment<CommentListBinding>
        implements PaymentView, ConfirmDialog.ConfirmListener, ItemClickListener, View.OnClickListener {
    /**
     * Created in initView; it sends every network request and owns the platform list that the
     * pickers index into.
     */
    private TransferView presenter;
    /**
     * Shows one row per platform and runs the per-row countdowns started by showTotal and
     * cancelled in onDestroyView.
     */
    private CountdownAdapter2 adapter;
    /**
     * Copy of the last list passed to appendItems, exposed through getPlatforms.
     */
    private ArrayList<ChessAccountBalance> platforms;
    /**
     * Set to true once appendItems has run after a transfer.
     */
    private boolean hasLoaded = false;
    /**
     * An empty string counts as "not chosen" in isInputValid; showProgress and showItems reset the
     * ids and names to empty, but the currencies keep their last values.
     */
    private String fromPlatformId,fromPlatformName, toPlatformId, toPlatformName,fromCurrency,toCurrency,localCurrency;
    /**
     * Last rate returned for the selected currency pair; updateRateText converts the amount only
     * when this is set and its rate is above zero.
     */
    private CurrencyRate rateInfo ;

    /**
     * Caps how many digits may follow the decimal point in an edit field.
     */
    public static class DecimalInputFilter implements InputFilter {
        private final int regulatedDigit;

        public DecimalInputFilter(int digit) {
            this.regulatedDigit = digit;
        }

        /**
         * Returns null to accept the edit unchanged, or a shortened part of the source to drop the
         * digits that would pass the limit.
         */
        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {

            // Empty source means a deletion, which can never add decimals, so it is always
            // accepted.
            if ("".equals(source.toString())) {
                return null;
            }
            String dStr = dest.toString();
            String[] splitArray = dStr.split("\\.");
            int dotIndex = dStr.indexOf('.');
            // Only insertions after an existing dot are checked; edits at or before the dot, and
            // the first dot itself, pass unchanged.
            if (dotIndex >= 0 && dstart > dotIndex) {
                String dPointStr = dStr.substring(dotIndex + 1);
                // Decimal length after the edit minus the limit. Example: dest "12.3", limit 2,
                // typing "45" at the end: 1 + 2 - 0 - 2 = 1, so one character is cut.
                int diff = dPointStr.length() + (end - start) - (dend - dstart) - this.regulatedDigit;
                if (diff > 0) {
                    // Keeps the first (end - start - diff) characters of the insertion, never
                    // fewer than none; in the example this returns "4", giving "12.34".
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    }


    /**
     * Wires the two pick buttons, the confirm button and the amount field, then starts the first
     * list request with the loading indicator on.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        binding.rightContainer.setOnClickListener(this);
        binding.leftContainer.setOnClickListener(this);
        presenter = new TransferPresenter(requireContext(), this);

        // Local currency code used to decide which side of a pick needs a rate lookup; labelOne
        // starts with the matching icon.
        localCurrency = PrefKeys.localCurrency.load(requireContext());
        binding.labelOne.setText(PrefKeys.localCurrencyIcon.load(requireContext()));

        setupRecyclerView();

        // Handle Confirmation
        RxView.clicks(binding.actionButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::showCreditConfirm);

        //小数点后面规定2位
        binding.inputField.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        // After every change the confirm button's look is refreshed, and on the isVg path the
        // converted-amount line is rewritten.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
                if (DeviceUtils2.isVg(requireContext())) {
                    updateRateText(s);
                }
            }
        });

        // Loads the full platform list; the response reaches showItems through the presenter.
        presenter.setLoading(true);
    }

    /**
     * Rewrites titleText with the converted amount, for example "100" at rate 7.2 becomes 100, the
     * rate's source currency, "≈", 100 × 7.2 = 720 formatted with 2 decimals, and a currency code.
     * Nothing changes until a positive rate is known.
     */
    private void updateRateText(Editable s) {
        if(rateInfo!=null && rateInfo.getExchangeRate() > 0) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency) && !TextUtils.isEmpty(localCurrency)) {
                    // Same currency on both sides needs no conversion, so the plain hint is shown.
                    if (fromCurrency.equals(toCurrency)) {
                        binding.titleText.setText(getString(R.string.exchangeRateHint));
                    } else {
                        // The code after "≈" is fromCurrency when the source is local, else
                        // toCurrency when the target is local; when neither is local the text is
                        // left as it was. Input that does not parse, such as "." alone, is caught
                        // and only logged.
                        if (fromCurrency.equals(localCurrency)) {
                            try {
                                binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), rateInfo.getScur(), MoneyFormatter.formatDecimals(2, Double.parseDouble(s.toString()) * rateInfo.getExchangeRate()), fromCurrency));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (toCurrency.equals(localCurrency)) {
                            try {
                                binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), rateInfo.getScur(), MoneyFormatter.formatDecimals(2, Double.parseDouble(s.toString()) * rateInfo.getExchangeRate()), toCurrency));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                // Clearing the field brings back the hint.
                binding.titleText.setText(getString(R.string.exchangeRateHint));
            }
        }
    }


    /**
     * Only the background changes; the click handler checks the input again itself, so taps are
     * not blocked here.
     */
    private void updateConfirmButton() {
        if (isInputValid()) {
            binding.actionButton.setBackgroundResource(R.drawable.button_enabled);
        } else {
            binding.actionButton.setBackgroundResource(R.drawable.button_disabled);
        }
    }


    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(requireActivity())
                        .colorResId(R.color.divider)
                        .sizeResId(R.dimen.divider_height)
                        .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                        .build());
        adapter = new CountdownAdapter2();
        adapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }


    // Confirmation
    private void showCreditConfirm(Object event) throws Exception {
        // A non-parsable or zero amount never opens the dialog; zero shows a toast, parse errors
        // are logged.
        if (isInputValid()) {
            try {
                if (Double.parseDouble(binding.inputField.getText().toString()) == 0) {
                    ToastUtils.showToast(R.string.invalidAmount, requireContext());
                    return;
                }
                // The amount is parsed again from the field, so ConfirmDialog gets the value as
                // typed at the moment of the tap.
                ConfirmDialog dialog = ConfirmDialog.newInstance(fromPlatformName, toPlatformName, Double.parseDouble(binding.inputField.getText().toString()));
                dialog.setListener(this);
                final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(dialog, "tg_chess_credit_confirm");
                // Allowing state loss lets the dialog be added even after the fragment's state is
                // saved, where a plain commit would throw.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Non-isVg pick: stores the id and name for type 1 (source) or type 2 (target) from the row at
     * options1 and shows its name and balance; picking the platform already chosen on the other
     * side only shows a toast.
     */
    private void onPlatformSelectedSimple(int type, TextView view, int options1, int options2, int options3, View v) {
        if (type == 1) {
            if (!TextUtils.isEmpty(toPlatformId) && toPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.showToast(R.string.samePlatform, requireContext());
            } else {
                fromPlatformId = presenter.getItems().get(options1).getPlatformId();
                fromPlatformName = presenter.getItems().get(options1).getPlatformName();
                view.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s       %s", presenter.getItems().get(options1).getPlatformName(), MoneyFormatter.formatAmount(presenter.getItems().get(options1).getBalance())));
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(fromPlatformId) && fromPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.showToast(R.string.samePlatform, requireContext());
            } else {
                toPlatformId = presenter.getItems().get(options1).getPlatformId();
                toPlatformName = presenter.getItems().get(options1).getPlatformName();
                view.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s       %s", presenter.getItems().get(options1).getPlatformName(), MoneyFormatter.formatAmount(presenter.getItems().get(options1).getBalance())));
            }
        }

        updateConfirmButton();
    }


    /**
     * isVg pick: as the simple version, but also records the side's currency (local for the main
     * account), shows the balance with the local currency icon, requests a rate when both
     * currencies are known and differ, and clears the amount afterwards.
     */
    private void onPlatformSelected(int type, TextView view, int options1, int options2, int options3, View v) {
        if (type == 1) {
            if (!TextUtils.isEmpty(toPlatformId) && toPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.showToast(R.string.samePlatform, requireContext());
            } else {
                fromPlatformId = presenter.getItems().get(options1).getPlatformId();
                fromPlatformName = presenter.getItems().get(options1).getPlatformName();
                // The main account, marked by "1", is taken to be in the local currency rather
                // than the currency it reports.
                if("1".equals(presenter.getItems().get(options1).getIsMain())){
                    fromCurrency = localCurrency;
                }else {
                    fromCurrency = presenter.getItems().get(options1).getCurrency();
                }
                view.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s       %s", presenter.getItems().get(options1).getPlatformName(),MoneyFormatter.formatDecimals(2, presenter.getItems().get(options1).getBalance()) + PrefKeys.localCurrencyIcon.load(requireContext())));
                if(!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    // The rate is asked for the non-local side: local source with USD target asks
                    // for USD; USD source with EUR target also asks for USD. Equal currencies only
                    // reset labelOne to the local icon.
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(localCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.labelOne.setText(PrefKeys.localCurrencyIcon.load(requireContext()));
                    }
                }
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(fromPlatformId) && fromPlatformId.equals(presenter.getItems().get(options1).getPlatformId())) {
                ToastUtils.showToast(R.string.samePlatform, requireContext());
            } else {
                toPlatformId = presenter.getItems().get(options1).getPlatformId();
                toPlatformName = presenter.getItems().get(options1).getPlatformName();
                if("1".equals(presenter.getItems().get(options1).getIsMain())){
                    toCurrency = localCurrency;
                }else {
                    toCurrency = presenter.getItems().get(options1).getCurrency();
                }
                view.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s       %s", presenter.getItems().get(options1).getPlatformName(), MoneyFormatter.formatDecimals(2, presenter.getItems().get(options1).getBalance()) + PrefKeys.localCurrencyIcon.load(requireContext())));
                if(!TextUtils.isEmpty(fromCurrency) && !TextUtils.isEmpty(toCurrency)) {
                    if (!fromCurrency.equals(toCurrency)) {
                        if (fromCurrency.equals(localCurrency)) {
                            presenter.showMessage(toCurrency);
                        } else {
                            presenter.showMessage(fromCurrency);
                        }
                    } else {
                        binding.labelOne.setText(PrefKeys.localCurrencyIcon.load(requireContext()));
                    }
                }
            }
        }

        // These run even when the pick was rejected as a duplicate; setting empty text fires
        // afterTextChanged, which refreshes the button and the rate line.
        updateConfirmButton();
        binding.inputField.setText("");
        binding.titleText.setText(R.string.exchangeRateHint);
    }


    public static TransferFragment newInstance() {
        Bundle args = new Bundle();

        TransferFragment fragment = new TransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 1 writes into labelThree and type 2 into labelTwo; the picker lists
     * presenter.getItems(), so options1 is an index into that same list.
     */
    private void showPlatformPicker(final TextView view, int type) {
        boolean isVg = DeviceUtils2.isVg(requireContext());
        if(isVg){
            // The isVg picker also needs the local currency, because a pick compares against it.
            if (presenter.getItems() != null && !TextUtils.isEmpty(localCurrency)) {
                OptionsPickerView pickerView = new OptionsPickerBuilder(requireContext(), (options1, options2, options3, v) -> {
                    onPlatformSelected(type, view, options1, options2, options3, v);
                })
                        .setTitleText(getString(R.string.selectPlatform))
                        .setTitleColor(ContextCompat.getColor(requireContext(), R.color.picker_title))
                        .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.picker_submit))
                        .setTextGravity(Gravity.CENTER)
                        .setSubmitText(getString(R.string.confirm))
                        .setCancelText(getString(R.string.cancel))
                        .build();
                pickerView.setPicker(presenter.getItems());
                pickerView.show();
            } else if (presenter.getItems() == null) {
                // getItems already starts a silent reload when the list is null; this asks once
                // more with the loading indicator shown. When the list exists but the local
                // currency is empty, nothing happens.
                presenter.setLoading(true);
            }
        }else{
            // With no list yet, the tap does nothing; the getItems call has already started a
            // reload.
            if (presenter.getItems() == null) return;
            OptionsPickerView pickerView = new OptionsPickerBuilder(requireContext(), (options1, options2, options3, v) -> {
                onPlatformSelectedSimple(type, view, options1, options2, options3, v);
            })
                    .setTitleText(getString(R.string.selectPlatform))
                    .setTitleColor(ContextCompat.getColor(requireContext(), R.color.picker_title))
                    .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.picker_submit))
                    .setTextGravity(Gravity.CENTER)
                    .setSubmitText(getString(R.string.confirm))
                    .setCancelText(getString(R.string.cancel))
                    .build();
            pickerView.setPicker(presenter.getItems());
            pickerView.show();
        }
    }


    // 校驗輸入框內容
    private boolean isInputValid() {
        // Checks only that text exists and both sides are chosen; a zero amount passes here and is
        // rejected in showCreditConfirm.
        if (TextUtils.isEmpty(binding.inputField.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(fromPlatformId)) {
            return false;
        }
        if (TextUtils.isEmpty(toPlatformId)) {
            return false;
        }
        return true;
    }

    /**
     * Called by the presenter after a transfer on the isVg path: clears the amount and both picks
     * so the next transfer starts fresh.
     */
    @Override
    public void showProgress() {
        binding.inputField.setText("");
        fromPlatformId = "";
        fromPlatformName = "";
        binding.labelThree.setText("");
        toPlatformId = "";
        toPlatformName = "";
        binding.labelTwo.setText("");
    }

    public ArrayList<ChessAccountBalance> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(ArrayList<ChessAccountBalance> platforms) {
        this.platforms = platforms;
    }

    @Override
    public void onItemClick(int position) {
        // The position check skips clicks on rows that no longer exist after a list replacement.
        if (adapter != null && adapter.getItemCount() > position) {
            String platformId = adapter.getItem(position).getPlatformId();
            // showError here sends a balance query for this one platform; its result comes back
            // through showTotal with the row's index.
            presenter.showError(platformId);
        }
    }


    public boolean isLoaded() {
        return hasLoaded;
    }

    public void setLoaded(boolean loaded) {
        hasLoaded = loaded;
    }


    /**
     * Clears any previous pick, because the picker indexes may now point at other platforms.
     */
    @Override
    public void showItems(List<ChessAccountBalance> items) {
        binding.inputField.setText("");
        fromPlatformId = "";
        fromPlatformName = "";
        binding.labelThree.setText("");
        toPlatformId = "";
        toPlatformName = "";
        binding.labelTwo.setText("");
        if (adapter != null) {
            // A null or empty list leaves the old rows on screen.
            if (items != null && items.size() > 0) {
                adapter.replaceItems(items);
            }
        }
    }


    /**
     * Called by ConfirmDialog when the user accepts; a parse failure is logged and no transfer is
     * sent.
     */
    @Override
    public void onConfirmed() {
        try {
            presenter.showConfirmDialog(Double.parseDouble(binding.inputField.getText().toString()), fromPlatformId, toPlatformId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CommentListBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        return CommentListBinding.inflate(inflater, group, false);
    }


    /**
     * On the isVg path, currency data is copied onto each incoming item from the item of the
     * presenter's current list with the same platform id.
     */
    @Override
    public void appendItems(List<ChessAccountBalance> items) {
        // Marks that at least one transfer result has been received.
        setLoaded(true);
        // A separate list is needed because presenter.setItems clears its own list before copying,
        // and on the non-isVg path that list is the same object as items.
        ArrayList<ChessAccountBalance> tempList = new ArrayList<>();
        boolean isVg = DeviceUtils2.isVg(requireContext());
        if(isVg){
            tempList.addAll(items);
            for (ChessAccountBalance item : tempList) {
                // Currency data must be copied before setItems below, since setItems empties the
                // presenter's list that serves as the source here.
                for (ChessAccountBalance old : presenter.getItems()) {
                    if (TextUtils.equals(old.getPlatformId(), item.getPlatformId())) {
                        item.setCurrency(old.getCurrency());
                        item.setCurrencyIcon(old.getCurrencyIcon());
                        item.setLocalCurrencyIcon(PrefKeys.localCurrencyIcon.load(requireContext()));
                        break;
                    }
                }
            }
        }else {
            tempList.addAll(items);
        }
        presenter.setItems(tempList);
        setPlatforms(tempList);
        if (adapter != null) {
            adapter.replaceItems(tempList);
        }
    }



    /**
     * Stops the row timers and cancels pending requests so no callback reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) adapter.cancelAllTimers();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Starts the countdown on the row whose balance was just refreshed, then redraws from the
     * presenter's list, which already holds the new balance.
     */
    @Override
    public void showTotal(int selectedIndex) {
        if (presenter.getItems() != null) {
            adapter.startCountdown(selectedIndex);
            adapter.replaceItems(presenter.getItems());
        }
    }




    /**
     * The right container picks the source (type 1) and the left one the target (type 2); the
     * keyboard is hidden first so it does not cover the picker.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.rightContainer.getId()) {
            BrowserLauncher.hideKeyboard(requireContext(), binding.inputField);
            showPlatformPicker(binding.labelThree, 1);
        } else if (v.getId() == binding.leftContainer.getId()) {
            BrowserLauncher.hideKeyboard(requireContext(), binding.inputField);
            showPlatformPicker(binding.labelTwo, 2);
        }
    }

    /**
     * A null rate keeps the previous rate and icon.
     */
    @Override
    public void showChargeResult(CurrencyRate rateResult) {
        if(rateResult!=null) {
            rateInfo = rateResult;
            binding.labelOne.setText(rateInfo.getIcon());
        }
    }

}
