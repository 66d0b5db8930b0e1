/*
 * Shows the bet-amount panel. It has a free-text amount field, a checkbox that keeps the typed
 * value in PrefKeys.fixedAmountPref, a three-column grid of preset amounts loaded from
 * PrefKeys.betAmountsPref, and a strip showing the picked numbers, as zodiac icons where that
 * applies. initView seeds the field before it wires the text watcher and listeners and builds both
 * lists, so the seed is not written back to preferences. Selection totals, the fixed amount and
 * close requests go out through BetListener, and edits to preset amounts are saved back as one
 * comma-joined preference. The preset grid relies on amounts, bets and the adapter items sharing
 * the same index order.
 */
package app.betting;

import com.alpha.book.R;

import app.adapter.AmountInputAdapter;
import app.adapter.ZodiacAdapter;
import app.base.PrefKeys;
import app.base.StoragePaths;
import app.commonbinding.CheckableRecyclerBinding;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.SelectableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BetAmountFragment extends BaseBindingFragment<CheckableRecyclerBinding> implements View.OnClickListener, AmountInputAdapter.AmountChangeListener {

    private AmountInputAdapter betAdapter;
    private ZodiacAdapter zodiacAdapter;
    private String code;
    /**
     * Set in initView from the locale check; together with a 6hc code it makes showZodiacs draw
     * icons rather than text.
     */
    private boolean zodiacMode = false;
    private final List<String> zodiacNames = Arrays.asList(LotteryUtils.zodiacNames);
    /**
     * Icon resource ids from R.array.zodiacIcons, indexed like zodiacNames, so a name found at
     * index i is drawn with zodiacResIds[i]; the array stays all zero unless zodiacMode is on.
     */
    private final int[] zodiacResIds = new int[12];
    private BetListener listener;
    /**
     * Preset amount strings as split from betAmountsPref; entry i belongs to bets item i and
     * adapter position i, and both the total in toggleBetItem and the preference rewrite in
     * onAmountChanged read from it.
     */
    private String[] amounts;
    /**
     * The list handed to the adapter; resetBets and toggleAllSelection give this same list back to
     * it.
     */
    private List<SelectableItem> bets;
    /**
     * Stays 0 unless a positive limit arrives in the arguments; 0 turns off the cap in the text
     * watcher, and the value is also passed to the adapter as its max amount.
     */
    private double singleBetLimit;

    /**
     * One item is built per icon in R.array.amountIcons, taking its amount from the same index of
     * the preference string, so the preference must hold at least as many comma-separated numbers
     * as there are icons. It runs from initView and again on every resume on vg devices, each time
     * rebuilding bets and the adapter from the stored preference.
     */
    private void setupBetList() {
        amounts = PrefKeys.betAmountsPref.load(requireContext()).split(",");
        ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
        ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
        TypedArray iconArray = getResources().obtainTypedArray(R.array.amountIcons);
        int count = iconArray.length();
        bets = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SelectableItem item = new SelectableItem();
            item.setAmount(Double.parseDouble(amounts[i]));
            item.setResId(iconArray.getResourceId(i, 0));
            bets.add(item);
        }
        iconArray.recycle();
        binding.secondList.setLayoutManager(new GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false));
        betAdapter = new AmountInputAdapter(0);
        betAdapter.setChangeListener(this);
        betAdapter.setMaxAmount(singleBetLimit);
        betAdapter.replaceItems(bets);
        // Clicks toggle one item; amount edits come back through onAmountChanged because this
        // fragment is the change listener.
        betAdapter.setClickListener(this::toggleBetItem);
        binding.secondList.setAdapter(betAdapter);
        binding.countText.setOnClickListener(this::onSelectAllClick);
    }

    private void setupZodiacList() {
        binding.gridRecycler.setLeftView(binding.secondIcon);
        binding.gridRecycler.setRightView(binding.thirdIcon);
        binding.gridRecycler.setHasFixedSize(true);
        binding.gridRecycler.setItemAnimator(new DefaultItemAnimator());
        zodiacAdapter = new ZodiacAdapter();
        binding.gridRecycler.setAdapter(zodiacAdapter);
    }

    /**
     * Positions outside the adapter are ignored. After the flip, the total is summed from the
     * amounts strings of the selected items; for amounts 10,50,100 with items 0 and 2 selected the
     * listener gets "110.0", while an empty selection sends an empty string.
     */
    private void toggleBetItem(int position) {
        if (betAdapter != null && betAdapter.getItemCount() > position && position > -1) {
            AmountInputAdapter adapter = betAdapter;
            adapter.getItem(position).setSelected(!adapter.getItem(position).isSelected());
            adapter.notifyDataSetChanged();
            int i = 0;
            double total = 0;
            for (SelectableItem item : adapter.getItems()) {
                if (item.isSelected()) {
                    total += Double.parseDouble(amounts[i]);
                }
                i++;
            }
            if (listener != null) {
                listener.onBetChanged(false, total > 0 ? String.valueOf(total) : "");
            }
        }
    }

    private void onSelectAllClick(View v) {
        toggleAllSelection();
    }

    /**
     * Gaining focus empties the field; that change passes through the text watcher, which resets
     * fixedAmountPref while the checkbox is ticked, because the text is then empty.
     */
    private void onAmountFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (!TextUtils.isEmpty(binding.inputEdit.getText())) {
                double value;
                try {
                    value = Double.parseDouble(binding.inputEdit.getText().toString());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                // When focus leaves, a value below StoragePaths.retryLimit is raised to that
                // minimum. Non-numeric text is treated as 0, so it is raised as well.
                int minValue = StoragePaths.retryLimit;
                if (value < minValue) {
                    String minStr = String.valueOf(minValue);
                    binding.inputEdit.setText(minStr);
                    binding.inputEdit.setSelection(minStr.length());
                }
            }
        } else {
            binding.inputEdit.setText("");
        }
    }

    /**
     * hideKeyboard runs first and drops focus, so the focus handler can raise the value to the
     * minimum before it is stored. Ticking stores the current text in fixedAmountPref, skipping
     * the write when it already matches, or clears the preference if the field is empty; unticking
     * always clears it.
     */
    private void onModeChecked(CompoundButton buttonView, boolean isChecked) {
        hideKeyboard();
        if (isChecked) {
            if (!TextUtils.isEmpty(binding.inputEdit.getText())) {
                String text = binding.inputEdit.getText().toString();
                if (!text.equals(PrefKeys.fixedAmountPref.load(requireContext()))) {
                    PrefKeys.fixedAmountPref.store(binding.inputEdit.getText().toString(), requireContext());
                }
            } else {
                PrefKeys.fixedAmountPref.reset(requireContext());
            }
        } else {
            PrefKeys.fixedAmountPref.reset(requireContext());
        }
    }

    /**
     * number is put in the arguments only when non-empty, so initView otherwise reads null and
     * skips showZodiacs.
     */
    public static BetAmountFragment newInstance(String code, double defaultValue, double singleBetLimit, String number) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putDouble("count", defaultValue);
        args.putDouble("singleBetLimit", singleBetLimit);
        if (!TextUtils.isEmpty(number)) {
            args.putString("number", number);
        }
        BetAmountFragment fragment = new BetAmountFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void setupListeners() {
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A value above a positive singleBetLimit is replaced by the limit; that setText
            // re-enters this method, where the value now equals the limit, falls through to the
            // checkbox branch and is stored. With limit 500, typing 800 leaves "500.0" in the
            // field. When the limit is positive, non-numeric text throws in parseDouble and is
            // only logged, leaving the preference as it was.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (singleBetLimit > 0 && !TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > singleBetLimit) {
                        String value = String.valueOf(singleBetLimit);
                        binding.inputEdit.setText(value);
                        binding.inputEdit.setSelection(value.length());
                    } else if (binding.checkBox.isChecked()) {
                        if (!TextUtils.isEmpty(s)) {
                            String text = s.toString();
                            if (!text.equals(PrefKeys.fixedAmountPref.load(requireContext()))) {
                                PrefKeys.fixedAmountPref.store(s.toString(), requireContext());
                            }
                        } else {
                            PrefKeys.fixedAmountPref.reset(requireContext());
                        }
                    } else {
                        PrefKeys.fixedAmountPref.reset(requireContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.inputEdit.setOnFocusChangeListener(this::onAmountFocusChange);
        binding.checkBox.setOnCheckedChangeListener(this::onModeChecked);
    }

    /**
     * The label of countText holds the state. While it reads selectAll, a click deselects every
     * item, shows cancelSelectAll in the accent color and makes the adapter read-only; the next
     * click restores label and color, makes the grid editable, gives bets back to the adapter and
     * tells the listener to clear bets.
     */
    private void toggleAllSelection() {
        if (binding.countText.getText().toString().equals(getString(R.string.selectAll))) {
            binding.countText.setText(getString(R.string.cancelSelectAll));
            binding.countText.setTextColor(ContextCompat.getColor(requireContext(), R.color.accentColor));
            for (SelectableItem item : betAdapter.getItems()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
            betAdapter.setReadOnly(true);
        } else {
            binding.countText.setText(getString(R.string.selectAll));
            binding.countText.setTextColor(ContextCompat.getColor(requireContext(), R.color.normalColor));
            betAdapter.setReadOnly(false);
            betAdapter.replaceItems(bets);
            listener.onClearBets();
        }
        betAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter after the amount at position is edited. The new amount is copied into
     * amounts and bets only when its string form differs, then all entries are joined with commas
     * and saved, so the next setupBetList loads the edited presets. For 10,50,100 with position 1
     * changed to 60, the stored string becomes "10,60.0,100", since String.valueOf on a double
     * adds ".0".
     */
    @Override
    public void onAmountChanged(int position) {
        StringBuilder sb = new StringBuilder();
        if (!String.valueOf(betAdapter.getItems().get(position).getAmount()).equals(amounts[position])) {
            amounts[position] = String.valueOf(betAdapter.getItems().get(position).getAmount());
            bets.get(position).setAmount(betAdapter.getItems().get(position).getAmount());
        }
        for (int i = 0; i < amounts.length; i++) {
            if (i == amounts.length - 1) {
                sb.append(amounts[i]);
            } else {
                sb.append(amounts[i]).append(",");
            }
        }
        PrefKeys.betAmountsPref.store(sb.toString(), requireContext());
    }

    /**
     * Deselects without notifying the listener and without changing the read-only state.
     */
    public void clearSelection() {
        for (SelectableItem item : betAdapter.getItems()) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        betAdapter.notifyDataSetChanged();
    }

    public void clearZodiacs() {
        if (zodiacAdapter != null) {
            List<BallEntity> list = new ArrayList<>();
            zodiacAdapter.replaceItems(list);
        }
    }

    public void clearAmountFocus() {
        binding.inputEdit.clearFocus();
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Before setupBetList has run the adapter is null and nothing happens; afterwards every bets
     * item is deselected and the list is given back to the adapter.
     */
    public void resetBets() {
        if (betAdapter != null) {
            for (SelectableItem item : bets) {
                item.setSelected(false);
            }
            betAdapter.replaceItems(bets);
        }
    }

    /**
     * Only clears focus on the input field, which fires onAmountFocusChange and so may raise the
     * value to the minimum.
     */
    public void hideKeyboard() {
        binding.inputEdit.clearFocus();
    }

    @Override
    public CheckableRecyclerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return CheckableRecyclerBinding.inflate(inflater, container, false);
    }

    /**
     * The checkbox is set and the field seeded before setupListeners registers the watcher and
     * check listener, so neither writes this seed back to preferences. The seed is 0, or
     * StoragePaths.retryLimit when arguments exist, and a parseable fixedAmountPref value replaces
     * it; an unparseable one is logged but still ticks the box and is sent to the listener.
     * setupZodiacList must come before showZodiacs, which needs zodiacAdapter.
     */
    @Override
    public void initView() {
        binding.titleText.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);
        binding.firstIcon.setOnClickListener(this);
        zodiacMode = LotteryUtils.isNonChineseLocale(requireActivity());
        if (zodiacMode) {
            TypedArray iconArray = getResources().obtainTypedArray(R.array.zodiacIcons);
            for (int i = 0; i < iconArray.length(); i++) {
                zodiacResIds[i] = iconArray.getResourceId(i, 0);
            }
            iconArray.recycle();
        }
        double defaultValue = 0;
        String number = null;
        String code = "";
        if (getArguments() != null) {
            code = getArguments().getString("code");
            defaultValue = StoragePaths.retryLimit;
            number = getArguments().getString("number");
            double limit = getArguments().getDouble("singleBetLimit", 0);
            if (limit > 0) {
                singleBetLimit = limit;
            }
        }
        // On vg devices the right-hand layout is hidden and a different footer preference supplies
        // the footer text.
        if (DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.rightLayout, false);
            binding.footerText.setText(PrefKeys.vgFooterTextPref.load(requireActivity()));
        } else {
            ViewAnimator.setVisibleOrGone(binding.rightLayout, true);
            binding.footerText.setText(PrefKeys.footerTextPref.load(requireActivity()));
        }
        binding.subtitleText.setText(R.string.betSubtitle);
        binding.statusText.setText(R.string.betStatus);
        String cachedValueString = PrefKeys.fixedAmountPref.load(requireContext());
        if (!TextUtils.isEmpty(cachedValueString)) {
            binding.checkBox.setChecked(true);
            try {
                defaultValue = Double.parseDouble(cachedValueString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onBetChanged(false, cachedValueString);
            }
        } else {
            binding.checkBox.setChecked(false);
        }
        binding.inputEdit.setText(MoneyFormatter.format(defaultValue));
        setupZodiacList();
        setupListeners();
        setupBetList();
        setCode(code);
        if (!TextUtils.isEmpty(number)) {
            showZodiacs(number);
        }
    }

    /**
     * Outside zodiac mode, or for a code that is not 6hc, the whole string becomes one text ball.
     * Otherwise each comma-separated part found in zodiacNames becomes an icon ball, and an
     * unknown part becomes a text ball followed by a "," ball, with a trailing "," dropped
     * afterwards. If "A,B" has A at index 2 and B unknown, the result is icon zodiacResIds[2] then
     * text "B".
     */
    public void showZodiacs(String builder) {
        List<BallEntity> list = new ArrayList<>();
        if (!zodiacMode || !LotteryUtils.is6hcCode(code)) {
            BallEntity entity = new BallEntity();
            if (!TextUtils.isEmpty(builder)) {
                entity.setText(builder);
                list.add(entity);
            }
        } else {
            if (!TextUtils.isEmpty(builder)) {
                String[] numbers = builder.split(",");
                for (String number : numbers) {
                    int index = zodiacNames.indexOf(number);
                    BallEntity entity = new BallEntity();
                    if (index <= -1 || index >= zodiacResIds.length) {
                        entity.setText(number);
                        list.add(entity);
                        entity = new BallEntity();
                        entity.setText(",");
                    } else {
                        entity.setZodiacResId(zodiacResIds[index]);
                    }
                    list.add(entity);
                }
                // 检查最后一个元素并删除如果满足条件
                if (list.get(list.size() - 1).getZodiacResId() <= 0 && list.get(list.size() - 1).getText().equals(",")) {
                    list.remove(list.size() - 1);
                }
            }
        }
        if (zodiacAdapter != null) {
            zodiacAdapter.replaceItems(list);
        }
    }

    public void refresh() {
        clearZodiacs();
        onStateChanged(false);
    }

    public void onConfirm(boolean animate) {

    }

    /**
     * Each button clears focus first so the amount minimum applies. The first icon also stores "0"
     * in betTabPref, which BetPageFragment reads as its selected tab the next time its views are
     * set up; it and statusText both ask the listener to close.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleText.getId()) {
            hideKeyboard();
            onConfirm(true);
        } else if (v.getId() == binding.statusText.getId()) {
            hideKeyboard();
            if (listener != null) {
                listener.onClose();
            }
        } else if (v.getId() == binding.firstIcon.getId()) {
            hideKeyboard();
            PrefKeys.betTabPref.store("0", requireContext());
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    /**
     * Re-syncs with fixedAmountPref, which may have changed while paused. The text is rewritten
     * only when it differs, which avoids a watcher pass and a cursor jump. Changing the checkbox
     * here fires onModeChecked, since the check listener is registered by now. On vg devices the
     * preset grid is rebuilt from the stored amounts.
     */
    @Override
    public void onResume() {
        super.onResume();
        String cachedValueString = PrefKeys.fixedAmountPref.load(requireContext());
        if (!TextUtils.isEmpty(cachedValueString)) {
            binding.checkBox.setChecked(true);
            if (!TextUtils.isEmpty(binding.inputEdit.getText())) {
                if (!binding.inputEdit.getText().toString().equals(cachedValueString)) {
                    binding.inputEdit.setText(cachedValueString);
                    binding.inputEdit.setSelection(cachedValueString.length());
                }
            } else {
                binding.inputEdit.setText(cachedValueString);
                binding.inputEdit.setSelection(cachedValueString.length());
            }
        } else {
            binding.checkBox.setChecked(false);
        }
        if (DeviceUtils2.isVg(requireContext())) {
            setupBetList();
        }
    }

    public void onPrimaryRefresh() {
        clearZodiacs();
    }

    public void setListener(BetListener listener) {
        this.listener = listener;
    }

    public void onStateChanged(boolean animate) {

    }

    /**
     * onBetChanged carries either a selection total or the fixed amount as text, with an empty
     * string meaning none; onClearBets fires when the select-all mode is left; onClose asks the
     * host to switch away.
     */
    public interface BetListener {
        void onClose();

        void onBetChanged(boolean animate, String count);

        void onClearBets();
    }
}
