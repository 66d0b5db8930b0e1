/*
 * A fragment that collects a bet as an amount, an optional count and multiple, and shows the
 * chosen numbers in a horizontal list, either as zodiac icons or as plain text. newInstance packs
 * the lot code, minimum amount, single-bet cap and numbers into arguments, which initView reads.
 * initView then wires filters, focus handlers and text watchers that clamp the inputs and forward
 * parsed values to a BetInputListener. When DeviceUtils2.isVg holds and PrefKeys.UserStore is
 * non-empty, the amount accepts decimals and converted-currency lines are shown. The count and
 * multiple watchers are attached only while the multiple layout is visible.
 */
package app.betting;

import app.helper.ViewAnimator;
import app.helper.LotteryUtils;

import app.adapter.ZodiacAdapter;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alpha.origin.entity.betting.BallEntity;

import app.commonbinding.BetInputBinding;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.model.EnvelopeStyle;
import app.helper.SpanUtils;
import com.alpha.book.R;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.MoneyFormatter;

/**
 * Callers must call setListener before edits and clicks reach them; until then every watcher and
 * click handler skips the listener.
 */
public class BetInputFragment extends BaseBindingFragment<BetInputBinding> implements View.OnClickListener {

    /**
     * Holds the lot code passed to setBetData, and showNumbers checks it with
     * LotteryUtils.is6hcCode.
     */
    private String numbers;
    /**
     * Lower bound for the amount; focus loss raises smaller values to it.
     */
    private double minAmount;

    private boolean zodiacMode = false;
    private ZodiacAdapter adapter;
    /**
     * The index of a name in this list selects the icon in the same slot of zodiacResIds, so both
     * must follow the same order.
     */
    private final List<String> zodiacNames = Arrays.asList(LotteryUtils.zodiacNames);
    /**
     * Filled from R.array.zodiacIcons only in zodiac mode; otherwise every slot stays 0.
     */
    private final int[] zodiacResIds = new int[12];

    /**
     * A value of 0 or less turns off the amount cap in amountWatcher.
     */
    private double singleBetLimit;

    /**
     * The minimum amount is stored under "count". An empty number is left out, so initView reads
     * null and shows no numbers.
     */
    public static BetInputFragment newInstance(String lotCode, double minAmount, double singleBetLimit, String number) {
        BetInputFragment fragment = new BetInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", lotCode);
        bundle.putDouble("count", minAmount);
        bundle.putDouble("singleBetLimit", singleBetLimit);
        if (!TextUtils.isEmpty(number)) {
            bundle.putString("number", number);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty field is reported as 0.
     */
    private void notifyCountChanged(Editable editable) {
        if (listener != null) {
            listener.onCountChanged(TextUtils.isEmpty(editable) ? 0 : Integer.parseInt(editable.toString()));
        }
    }

    /**
     * A lone "0" typed into an empty field becomes "1". Once the field holds six characters, or an
     * edit would push it past six, the new text is replaced by "". For example, "12345" plus one
     * digit gives length 5 - 0 + 1 = 6 and is kept.
     */
    private static CharSequence countInputFilter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        if (source.equals("0") && spanned.toString().length() == 0) {
            return "1";
        } else {
            if (spanned.toString().length() > 5 || spanned.length() - (dend - dstart) + (end - start) > 6) {
                return "";
            }
        }
        return null;
    }

    /**
     * Leaving the field empty puts "1" back when focus is lost.
     */
    private void onCountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (TextUtils.isEmpty(binding.countInput.getText())) {
                binding.countInput.setText("1");  // keep at least 1
            }
        }
    }

    private void onMultipleFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (TextUtils.isEmpty(binding.multipleInput.getText())) {
                binding.multipleInput.setText("1");  // keep at least 1
            }
        }
    }

    /**
     * Same rules as countInputFilter: a leading "0" becomes "1" and the length is capped at six
     * characters.
     */
    private static CharSequence multipleInputFilter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        if (source.equals("0") && spanned.toString().length() == 0) {
            return "1";
        } else {
            if (spanned.toString().length() > 5 || spanned.length() - (dend - dstart) + (end - start) > 6) {
                return "";
            }
        }
        return null;
    }

    // allows at most one digit after the decimal point
    private static CharSequence amountInputFilter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        // Inserted text that carries a dot followed by two or more characters is dropped whole.
        if (source.toString().contains(".")) {
            String data = source.toString().substring(source.toString().indexOf("."));
            if (data.length() > 2) {
                return "";
            }
        }

        // With "3.57" in the field, data1 is ".57", so a character typed after the dot is dropped
        // while one typed before the dot is kept.
        if (spanned.toString().contains(".")) {
            int indexPoint = spanned.toString().indexOf(".");
            String data1 = spanned.toString().substring(indexPoint);
            if (data1.length() > 2 && dstart > indexPoint) {
                return "";
            }
        }
        return null;
    }

    /**
     * On focus loss, an empty field gets the formatted minimum (Vg) or "2", and a smaller parsed
     * value is raised to minAmount. Text that does not parse is left as it is.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (TextUtils.isEmpty(binding.amountInput.getText())) {
                if (DeviceUtils2.isVg(requireContext())) {
                    binding.amountInput.setText(MoneyFormatter.format(minAmount));
                } else {
                    binding.amountInput.setText("2");
                }
            } else {
                try {
                    double v1 = Double.parseDouble(binding.amountInput.getText().toString());
                    if (v1 < minAmount) {
                        binding.amountInput.setText(MoneyFormatter.format(minAmount));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Gaining focus empties the field, and amountWatcher then reports 0 to the listener.
            binding.amountInput.setText("");
        }
    }

    /**
     * Runs on each setBetData call and sets the same focus listener again. The one-decimal filter
     * is installed only outside Vg.
     */
    private void setupAmountInput() {
        binding.amountInput.setFocusable(true);
        binding.amountInput.setFocusableInTouchMode(true);
        binding.amountInput.setOnFocusChangeListener(this::onAmountFocusChanged);
        if (!DeviceUtils2.isVg(requireContext())) {
            binding.amountInput.setFilters(new InputFilter[]{BetInputFragment::amountInputFilter});
        }
    }

    private void setNumbers(String numbers) {
        this.numbers = numbers;
        setupAmountInput();
    }

    /**
     * Produces the line "amount, currency = , converted, converted currency name", with the
     * numbers highlighted. Text that does not parse counts as 0.
     */
    private SpannableStringBuilder buildDetailSpan(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }
        float d = PrefKeys.exchangeRate.get(requireActivity());
        float amountD = 0;
        try {
            amountD = Float.parseFloat(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a rate of 2.5 and "4" entered, the value 10.0 is passed to MoneyFormatter.format.
        amountD = d * amountD;
        String pks = MoneyFormatter.format(amountD);
        String currency = PrefKeys.currencyName.get(requireActivity());
        String at = currency + " = ";
        String rule = PrefKeys.convertedCurrencyName.get(requireActivity());
        String[] strings = {amount, at, pks, rule};
        int[] colors = {R.color.text_highlight, R.color.text_normal, R.color.text_highlight, R.color.text_normal};
        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(strings[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, requireContext());
    }

    private SpannableStringBuilder buildCountSpan(String count) {
        String used = getString(R.string.totalLabel);
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        String currency;
        // The user's currency name is used only for Vg with a stored user; otherwise the default
        // currency name is used.
        if (DeviceUtils2.isVg(requireContext()) && !TextUtils.isEmpty(PrefKeys.UserStore.get(requireContext()))) {
            currency = PrefKeys.currencyName.get(requireActivity());
        } else {
            currency = PrefKeys.defaultCurrencyName.get(requireActivity());
        }
        String[] strings = {used, count, currency};
        int[] colors = {R.color.text_normal, R.color.text_highlight, R.color.text_normal};
        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(strings[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, requireContext());
    }

    /**
     * The total is multiplied by the stored exchange rate and followed by the converted currency
     * name.
     */
    private SpannableStringBuilder buildPayoutSpan(double amount) {
        float d = PrefKeys.exchangeRate.get(requireActivity());
        String pks = MoneyFormatter.format(d * amount);
        String rule = PrefKeys.convertedCurrencyName.get(requireActivity());
        String[] strings = {pks, rule};
        int[] colors = {R.color.text_highlight, R.color.text_normal};
        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(strings[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.build(styles, requireContext());
    }

    /**
     * Connects the arrow views to the list and installs a fresh ZodiacAdapter. showNumbers and
     * clearNumberList do nothing until this has run.
     */
    private void initAdapter() {
        binding.numberList.setLeftView(binding.leftArrow);
        binding.numberList.setRightView(binding.rightArrow);
        binding.numberList.setHasFixedSize(true);
        binding.numberList.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZodiacAdapter();
        binding.numberList.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    public void toggleMultipleMode() {
        // Clearing focus first runs the focus-lost handlers, so an empty field is filled before
        // the layout changes.
        clearFocusAll();
        // The watchers live only while the layout is shown. Hiding removes them, so the hidden
        // fields stop notifying the listener.
        if (ViewAnimator.isVisible(binding.multipleLayout)) {
            binding.countInput.removeTextChangedListener(countWatcher);
            binding.multipleInput.removeTextChangedListener(multipleWatcher);
            ViewAnimator.setVisibleOrGone(binding.multipleLayout, false);
        } else {
            binding.countInput.addTextChangedListener(countWatcher);
            binding.multipleInput.addTextChangedListener(multipleWatcher);
            // The watchers are added before this text is set, so multipleWatcher fires at once and
            // reports 10.
            binding.multipleInput.setText("10");
            ViewAnimator.setVisibleOrGone(binding.multipleLayout, true);
        }
    }

    /**
     * Does nothing while the multiple layout is hidden. The value steps down by one and never goes
     * below "0"; text set here passes through multipleInputFilter.
     */
    public void decrementMultiple() {
        if (isMultipleEnabled()) {
            if (TextUtils.isEmpty(binding.multipleInput.getText())) {
                binding.multipleInput.setText("0");
            } else {
                if (getMultiple() > 0) {
                    binding.multipleInput.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", getMultiple() - 1));
                } else {
                    binding.multipleInput.setText("0");
                }
            }
        }
    }

    /**
     * In zodiac mode with a lot code that is6hcCode accepts, the comma-separated names become icon
     * entries. Otherwise the whole string becomes one text entry, and empty input clears the list.
     */
    public void showNumbers(String number) {
        List<BallEntity> ballEntities = new ArrayList<>();
        if (zodiacMode && LotteryUtils.is6hcCode(numbers)) {
            if (!TextUtils.isEmpty(number)) {
                String[] strings = number.split(",");
                for (String s : strings) {
                    int i = zodiacNames.indexOf(s);
                    BallEntity zodiacEntity = new BallEntity();
                    // Names found in zodiacNames get the icon from the matching slot. For "A,B"
                    // with only A known, the list becomes icon A, text B, text ",", and the
                    // trailing comma is removed below.
                    if (i > -1 && i < zodiacResIds.length) {
                        zodiacEntity.setZodiacResId(zodiacResIds[i]);
                    } else {
                        // names without an icon are shown as text followed by a comma
                        zodiacEntity.setText(s);
                        ballEntities.add(zodiacEntity);
                        zodiacEntity = new BallEntity();
                        zodiacEntity.setText(",");
                    }
                    ballEntities.add(zodiacEntity);
                }
                // Only a trailing comma entry without an icon is dropped, so the list never ends
                // with a separator.
                if (ballEntities.get(ballEntities.size() - 1).getZodiacResId() <= 0 && ballEntities.get(ballEntities.size() - 1).getText().equals(",")) {
                    ballEntities.remove(ballEntities.size() - 1);
                }
            }
        } else {
            BallEntity ballEntity = new BallEntity();
            if (!TextUtils.isEmpty(number)) {
                ballEntity.setText(number);
                ballEntities.add(ballEntity);
            }
        }
        // Before initAdapter runs, the built list is discarded.
        if (adapter != null) {
            adapter.replaceItems(ballEntities);
        }
    }

    /**
     * Hides the multiple layout without removing its text watchers, which toggleMultipleMode does.
     */
    public void reset() {
        clearNumberList();
        if (ViewAnimator.isVisible(binding.multipleLayout)) {
            ViewAnimator.setVisibleOrGone(binding.multipleLayout, false);
        }
        onMultipleChanged(false);
    }

    public void clearSelection() {
        clearNumberList();
    }

    public void onMultipleChanged(boolean enabled) {

    }

    public void setListener(BetInputListener listener) {
        this.listener = listener;
    }

    /**
     * The amount shown uses the larger of the new minimum and the old one, because the fields are
     * updated only afterwards. For example, old 5 and new 1 shows 5. The setText call runs
     * amountWatcher against the previous singleBetLimit.
     */
    public void setLimits(double minAmount, double singleBetLimit) {
        if (DeviceUtils2.isVg(requireContext())) {
            binding.amountInput.setText(MoneyFormatter.format(Math.max(minAmount, this.minAmount)));
        } else {
            binding.amountInput.setText("2");
        }
        this.minAmount = minAmount;
        this.singleBetLimit = singleBetLimit;
    }

    /**
     * Ignored while the multiple layout is hidden; the cursor moves to the end of the new text.
     */
    public void setMultiple(int multiple) {
        if (isMultipleEnabled()) {
            binding.multipleInput.setText(String.valueOf(multiple));
            binding.multipleInput.setSelection(String.valueOf(multiple).length());
        }
    }

    private BetInputListener listener;

    /**
     * minAmount is stored before the amount text is set, and setNumbers then stores the lot code
     * and runs setupAmountInput again.
     */
    public void setBetData(String numbers, double minAmount) {
        this.minAmount = minAmount;
        if (DeviceUtils2.isVg(requireContext())) {
            binding.amountInput.setText(MoneyFormatter.format(Math.max(minAmount, this.minAmount)));
        } else {
            binding.amountInput.setText("2");
        }
        setNumbers(numbers);
    }

    /**
     * The total goes through Double.toString and MoneyFormatter.formatText. The converted payout
     * line is updated only for Vg with a stored user.
     */
    public void updateTotal(double total) {
        binding.totalText.setText(buildCountSpan(MoneyFormatter.formatText(Double.toString(total))));
        if (DeviceUtils2.isVg(requireActivity()) && !TextUtils.isEmpty(PrefKeys.UserStore.get(requireContext()))) {
            binding.payoutText.setText(buildPayoutSpan(total));
        }
    }

    public boolean isAutoConfirmChecked() {
        return binding.autoConfirmCheckbox.isChecked();
    }

    /**
     * Multiple mode is on exactly when the multiple layout is visible.
     */
    public boolean isMultipleEnabled() {
        return ViewAnimator.isVisible(binding.multipleLayout);
    }

    /**
     * Replaces the items with an empty list, but only once the adapter exists.
     */
    public void clearNumberList() {
        if (adapter != null) {
            List<BallEntity> ballEntities = new ArrayList<>();
            adapter.replaceItems(ballEntities);
        }
    }

    /**
     * Order matters: the zodiac icons load before showNumbers, initAdapter runs before showNumbers
     * so the items are not discarded, and amountWatcher is attached before setBetData so the
     * initial amount is capped and reported.
     */
    @Override
    public void initView() {
        binding.confirmButton.setOnClickListener(this);
        binding.confirmRememberButton.setOnClickListener(this);

        zodiacMode = LotteryUtils.isNonChineseLocale(requireActivity());

        if (zodiacMode) {
            // R.array.zodiacIcons must have at most 12 entries, because the loop writes into the
            // fixed 12-slot array. A missing resource yields id 0.
            TypedArray typedArray = getResources().obtainTypedArray(R.array.zodiacIcons);
            for (int k = 0; k < typedArray.length(); k++) {
                zodiacResIds[k] = typedArray.getResourceId(k, 0);
            }
            typedArray.recycle();
        }

        final String lotCode;
        final double minAmount;
        final String number;

        if (getArguments() != null) {
            lotCode = getArguments().getString("code");
            number = getArguments().getString("number");
            // The minimum defaults to 2 when the bundle lacks "count".
            minAmount = getArguments().getDouble("count", 2);
            double bundleLimit = getArguments().getDouble("singleBetLimit", 0);
            // Only a positive bundled cap replaces the current singleBetLimit.
            if (bundleLimit > 0) {
                singleBetLimit = bundleLimit;
            }
        } else {
            number = null;
            lotCode = "";
            minAmount = 0;
        }

        // Vg allows decimal amounts; elsewhere the amount is limited by amountInputFilter set in
        // setupAmountInput.
        if (DeviceUtils2.isVg(requireContext())) {
            binding.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (!TextUtils.isEmpty(PrefKeys.UserStore.get(requireContext()))) {
                binding.currencyText.setText(PrefKeys.currencyName.get(requireActivity()));
            }
        } else {
            binding.currencyText.setText(PrefKeys.defaultCurrencyName.get(requireActivity()));
        }
        binding.titleText.setText(R.string.betTitle);
        binding.confirmButton.setText(R.string.confirm);

        initAdapter();

        binding.amountInput.addTextChangedListener(amountWatcher);

        binding.countInput.setFocusable(true);
        binding.countInput.setFocusableInTouchMode(true);
        binding.countInput.setOnFocusChangeListener(this::onCountFocusChanged);
        binding.countInput.setFilters(new InputFilter[]{BetInputFragment::countInputFilter});

        binding.multipleInput.setFocusable(true);
        binding.multipleInput.setFocusableInTouchMode(true);
        binding.multipleInput.setOnFocusChangeListener(this::onMultipleFocusChanged);
        binding.multipleInput.setFilters(new InputFilter[]{BetInputFragment::multipleInputFilter});

        if (!TextUtils.isEmpty(number))
            showNumbers(number);
        setBetData(lotCode, minAmount);
        // The converted-amount detail row is shown only for Vg with a stored user, matching the
        // condition in amountWatcher.
        ViewAnimator.setVisibleOrGone(binding.detailLayout, DeviceUtils2.isVg(requireContext()) && !TextUtils.isEmpty(PrefKeys.UserStore.get(requireContext())));
    }

    /**
     * Each field that loses focus runs its focus-lost handler, which fills an empty count or
     * multiple with "1" and checks the amount.
     */
    public void clearFocusAll() {
        binding.countInput.clearFocus();
        binding.multipleInput.clearFocus();
        binding.amountInput.clearFocus();
    }

    /**
     * Attached only while multiple mode is on. It reports the count field's parsed value through
     * onMultipleChanged, with an empty field giving 0.
     */
    private final TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null)
                listener.onMultipleChanged(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()));
        }
    };

    /**
     * Reports the multiple field through notifyCountChanged and caps it at 10.
     */
    private final TextWatcher multipleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                // Typing "15" sets "10", which re-enters this watcher. The nested call is not
                // above 10, so it reports 10, and the outer call then ends without reporting 15.
                if (Integer.parseInt(s.toString()) > 10) {
                    binding.multipleInput.setText("10");
                    binding.multipleInput.setSelection(binding.multipleInput.getText().length());
                } else {
                    notifyCountChanged(s);
                }
            } else {
                notifyCountChanged(s);
            }
        }
    };

    /**
     * Caps the amount, refreshes the converted detail line and reports the value. Text that fails
     * to parse, such as a lone ".", is caught, so nothing is reported.
     */
    private final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Setting the capped text re-enters this watcher. The nested call sees the cap and
                // does the detail update and listener call, and this call returns.
                if (singleBetLimit > 0 && !TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > singleBetLimit) {
                    String pks = MoneyFormatter.format(singleBetLimit);
                    binding.amountInput.setText(pks);
                    binding.amountInput.setSelection(pks.length());
                    return;
                }
                // An empty field shows the detail line for "0".
                if (DeviceUtils2.isVg(requireActivity()) && !TextUtils.isEmpty(PrefKeys.UserStore.get(requireContext()))) {
                    if (!TextUtils.isEmpty(s)) {
                        binding.detailText.setText(buildDetailSpan(s.toString()));
                    } else {
                        binding.detailText.setText(buildDetailSpan("0"));
                    }
                }
                if (listener != null)
                    listener.onAmountChanged(TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Returns 0 for an empty field or text that does not parse.
     */
    public double getAmount() {
        if (!TextUtils.isEmpty(binding.amountInput.getText())) {
            try {
                return Double.parseDouble(binding.amountInput.getText().toString());
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Returns 1, not 0, when the field is empty or does not parse.
     */
    public int getCount() {
        if (!TextUtils.isEmpty(binding.countInput.getText())) {
            try {
                return Integer.parseInt(binding.countInput.getText().toString());
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
        return 1;
    }

    /**
     * The remember button also saves "1" under confirmSetting before confirming.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.confirmButton.getId()) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else {
            if (v.getId() == binding.confirmRememberButton.getId()) {
                PrefKeys.confirmSetting.set("1", requireContext());
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }
    }

    /**
     * Returns 0 for an empty field or text that does not parse.
     */
    public int getMultiple() {
        if (!TextUtils.isEmpty(binding.multipleInput.getText())) {
            try {
                return Integer.parseInt(binding.multipleInput.getText().toString());
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
        return 0;
    }

    /**
     * The view is not attached here; attachToRoot is false.
     */
    @Override
    public BetInputBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BetInputBinding.inflate(inflater, container, false);
    }

    /**
     * Receives the parsed values from the input watchers and the confirm clicks from onClick.
     */
    public interface BetInputListener {
        void onCountChanged(int count);
        void onMultipleChanged(int multiple);
        void onConfirm();
        void onAmountChanged(double amount);
    }
}
