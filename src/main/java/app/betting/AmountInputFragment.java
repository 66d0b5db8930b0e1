/*
 * Presents an amount-entry sheet where the user either types a stake or toggles preset amount
 * icons, then reports the choice through AmountInputListener. initView reads the arguments, sets
 * up the input field, installs a TextWatcher that caps typed values at singleBetLimit and mirrors
 * a typed value onto the matching preset, and builds the horizontal preset list. The userEditing
 * flag keeps the text field and the presets from undoing each other: tapping a preset clears any
 * typed text, and the watcher skips its reaction to that one clearing. onClick confirms with the
 * sum of the selected presets if any are selected, otherwise with the typed amount raised to
 * minAmount.
 */
package app.betting;

import com.alpha.book.R;

import app.adapter.IconOptionAdapter;
import app.base.PrefKeys;
import app.commonbinding.FragmentAmountInputBinding;
import app.helper.BrowserLauncher;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.SelectableItem;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.ItemClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.content.res.TypedArray;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AmountInputFragment
        extends BaseBindingFragment<FragmentAmountInputBinding>
        implements ItemClickListener, View.OnClickListener {
    private IconOptionAdapter presetAdapter;
    /**
     * Values are matched by index to the icon list built in initView. getTotalSelected parses
     * presetAmounts[i] for each selected icon, so the icon array must not hold more entries than
     * this one. The watcher matches typed text against these exact strings.
     */
    private final String[] presetAmounts = new String[]{"1", "10", "100", "1000", "5000", "10000", "50000"};
    private AmountInputListener listener;
    /**
     * Read from the "value" argument; initView writes it into the field unless its formatted text
     * matches a preset or it equals 2.
     */
    private double initialAmount;
    private String code;
    /**
     * False only between a preset click clearing the text and the watcher call that clearing
     * triggers; the watcher sets it back to true.
     */
    private boolean userEditing;
    /**
     * A cap is applied only when this is above zero, so a missing argument (0) means no cap.
     */
    private double singleBetLimit;
    private double minAmount;

    /**
     * Applies only when the field is empty and the inserted text is exactly "0": that zero becomes
     * "1", so the amount never starts with zero. Returning null accepts the input as typed, e.g.
     * "1" followed by "0" gives "10".
     */
    private static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals("0") && dest.toString().length() == 0) {
            return "1";
        }
        return null;
    }

    /**
     * setText("") runs the watcher synchronously; with userEditing false the watcher only resets
     * the flag instead of calling clearSelection, so preset selections survive. The toggle comes
     * after, and indices out of range are ignored.
     */
    private void onPresetClicked(int index) {
        if (!TextUtils.isEmpty(binding.amountInput.getText())) {
            userEditing = false;
            binding.amountInput.setText("");
        } else {
            userEditing = true;
        }
        if (presetAdapter != null && presetAdapter.getItemCount() > index && index > -1) {
            presetAdapter.getItem(index).setSelected(!presetAdapter.getItem(index).isSelected());
            presetAdapter.notifyDataSetChanged();
        }
    }

    public static AmountInputFragment newInstance(
            String code,
            double initAmount,
            int requiredPick,
            double singleBetLimit,
            double minAmount
    ) {

        // Keys here must match the ones initView reads.
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putDouble("value", initAmount);
        args.putInt("data", requiredPick);
        args.putDouble("singleBetLimit", singleBetLimit);
        args.putDouble("min", minAmount);
        AmountInputFragment fragment = new AmountInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 计算选择项总和
     **/
    private double getTotalSelected() {
        // Adds the preset value of each selected position, e.g. icons 1 and 2 selected give 10 +
        // 100 = 110. presetAdapter must already exist; onClick checks this before calling.
        List<SelectableItem> list = presetAdapter.getItems();
        if (list != null) {
            double subTotal = 0;
            for (int i = 0; i < presetAdapter.getItems().size(); i++) {
                if (presetAdapter.getItems().get(i).isSelected()) {
                    subTotal += Integer.parseInt(presetAmounts[i]);
                }
            }
            return subTotal;
        }
        return 0;
    }

    public void clearSelection() {
        // Does nothing before initView has created the adapter.
        if (presetAdapter != null && presetAdapter.getItems() != null) {
            for (SelectableItem item : presetAdapter.getItems()) {
                item.setSelected(false);
            }

            presetAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public FragmentAmountInputBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup root) {
        return FragmentAmountInputBinding.inflate(inflater, root, false);
    }

    public void setListener(AmountInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initView() {
        // The hint fills the format string with one of two preference values, picked by
        // DeviceUtils2.isVg.
        binding.amountInput.setHint(String.format(
                Locale.SIMPLIFIED_CHINESE,
                getString(R.string.amountHintFormat),
                (
                        DeviceUtils2.isVg(requireContext()) ?
                                PrefKeys.hintValueVg.getValue(requireContext()) : (
                                PrefKeys.hintValue.getValue(requireContext())
                         )
                )
        ));
        binding.closeButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // Without arguments the fields stay 0, so there is no cap and no minimum.
        if (getArguments() != null) {
            code = getArguments().getString("code");
            //默认值
            initialAmount = getArguments().getDouble("value");
            singleBetLimit = getArguments().getDouble("singleBetLimit");
            minAmount = getArguments().getDouble("min");
        }
        List<String> presetAmountsList = Arrays.asList(presetAmounts);
        EditText view = binding.amountInput;
        // One branch gives a decimal number keyboard; the other adds the leading-zero filter
        // instead.
        if (DeviceUtils2.isVg(requireContext())){
            view.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            view.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend)});
        }
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text above the limit is replaced by the formatted limit. That setText
                    // re-enters this watcher with a value that passes, and the return skips preset
                    // syncing for the oversized text. Unparsable text such as "." throws, is
                    // caught and falls through.
                    if (singleBetLimit > 0 && !TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > singleBetLimit) {
                        String newText = MoneyFormatter.format(singleBetLimit);
                        binding.amountInput.setText(newText);
                        binding.amountInput.setSelection(newText.length());
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // text cleared by a preset click is skipped once
                if (userEditing) {
                    if (presetAdapter != null) {
                        if (!TextUtils.isEmpty(s)) {
                            // Exact string match: typing "100" makes index 2 the only selected
                            // preset, so confirming uses the preset sum. Text such as "100.5"
                            // clears every selection.
                            int index = presetAmountsList.indexOf(s.toString());
                            if (
                                    index > -1 &&
                                            index < presetAmountsList.size()
                            ) {
                                for (int i = 0; i < presetAdapter.getItemCount(); i++) {
                                    presetAdapter.getItem(i).setSelected(i == index);
                                }
                                presetAdapter.notifyDataSetChanged();
                            } else {
                                clearSelection();
                            }
                        } else {
                            clearSelection();
                        }
                    }
                } else {
                    userEditing = true;
                }
            }
        });
        // 初始化选项
        int index = presetAmountsList.indexOf(MoneyFormatter.format(initialAmount));
        if (
                index > -1 &&
                        index < presetAmountsList.size()
        ) {
        } else if (initialAmount != 2){
            binding.amountInput.setText(MoneyFormatter.format(initialAmount));
        }
        List<SelectableItem> icons = new ArrayList<>();
        TypedArray arrayIcons;
        // The icon array differs by device type. Each entry becomes an unselected item, and the
        // TypedArray is recycled once read.
        if (DeviceUtils2.isVg(requireContext())) {
            arrayIcons = getResources().obtainTypedArray(R.array.presetAmountIconsVg);
        } else {
            arrayIcons = getResources().obtainTypedArray(R.array.presetAmountIcons);
        }
        int loops = arrayIcons.length();
        for (int i = 0; i < loops; i++) {
            SelectableItem player = new SelectableItem();
            player.setResId(arrayIcons.getResourceId(i, 0));
            player.setSelected(false);
            icons.add(player);
        }
        arrayIcons.recycle();

        binding.presetList.setHasFixedSize(true);
        binding.presetList.setItemAnimator(null); //取消动画
        binding.presetList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider_color).sizeResId(R.dimen.presetListDivider).build());
        binding.presetList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        presetAdapter = new IconOptionAdapter(0);
        presetAdapter.replaceItems(icons);
        // Icon clicks go to onPresetClicked, not onItemClick.
        presetAdapter.setClickListener(this::onPresetClicked);
        binding.presetList.setAdapter(presetAdapter);
    }

    @Override
    public void onClick(View view) {

        // Close and cancel both hide the keyboard and report onClear.
        if (view.getId() == binding.closeButton.getId() || view.getId() == binding.cancelButton.getId()){
            BrowserLauncher.hideKeyboard(requireContext(), binding.amountInput);
            if (listener != null) {
                listener.onClear();
            }
        } else if (view.getId() == binding.confirmButton.getId()){
            BrowserLauncher.hideKeyboard(requireContext(), binding.amountInput);
            if (presetAdapter != null) {
                // Selected presets take priority over typed text. Their sum is sent with count 1
                // and the selected indices.
                double amount = getTotalSelected();
                if (amount > 0) {
                    List<Integer> inSelected = new ArrayList<>(); //建立已選項

                    if (presetAdapter.getItems() != null) {
                        for (int i = 0; i < presetAdapter.getItems().size(); i++) {
                            if (presetAdapter.getItems().get(i).isSelected()) {
                                inSelected.add(i);
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onConfirm(amount, 1, inSelected);
                    }
                } else {
                    if (TextUtils.isEmpty(binding.amountInput.getText())) {
                        ToastUtils.show(R.string.amountRequiredTip, requireContext());
                    } else {
                        // The typed amount is raised to at least minAmount. Text that does not
                        // parse as a number, such as ".", shows the required-amount tip.
                        double typed;
                        try {
                            typed = Double.parseDouble(binding.amountInput.getText().toString());
                        } catch (NumberFormatException e) {
                            typed = 0;
                        }
                        // Typed amounts go out with count 1 and no index list. Example: typed 0.5
                        // with minAmount 2 sends 2.
                        if (typed > 0) {
                            if (listener != null) {
                                listener.onConfirm(
                                        Math.max(
                                                typed,
                                                minAmount
                                        ), 1, null);
                            }
                        } else {
                            ToastUtils.show(R.string.amountRequiredTip, requireContext());
                        }
                    }
                }

            }
        }
    }

    /**
     * Receives the outcome of the sheet: onConfirm carries the amount, a count that this class
     * always sets to 1, and preset indices (null for a typed amount). onClear follows close or
     * cancel.
     */
    public interface AmountInputListener {

        void onConfirm(double amount, int requiredSelectCount, List<Integer> selectedIndexList);

        void onClear();
    }
}
