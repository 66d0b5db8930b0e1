/*
 * Shows the bet slips handed in through the launching Intent, lets the user set each slip's cost
 * from a grid of preset chip amounts or a typed amount, and submits them through a presenter. The
 * activity is the presenter's view. Each change to the slip list is passed back through
 * recalculate, and the presenter answers through setSummaryText, setResultText, startCountdown,
 * updateBetOrder and onSubmitFinished. onCreate must run first, because it builds the binding, the
 * presenter and slipAdapter that the other handlers use. Going back returns the current slips to
 * the caller as the "data" extra, while a finished submission returns an empty list.
 */
package com.alpha.common.ui.activity.bettingSlips;

import app.betting.BettingSlipsView;
import app.betting.BetSlipPresenter;
import app.betting.BetSlipView;
import app.base.PrefKeys;
import app.base.StoragePaths;
import databinding.ActivityBettingSlipsBinding;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import app.adapter.AmountInputAdapter;
import adapters.SlipAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ThemeActivity;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.SelectableItem;

import app.event.BalanceEvent;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.listener.ItemClickListener;

import org.greenrobot.eventbus.ThreadMode;

import app.util.DeviceUtils2;
import app.util.TextSizeUtils;
import app.util.ToastUtils;

import dialog.SimpleBetDialog;

public class BettingSlipsLiuheActivity extends ThemeActivity implements BettingSlipsView, ItemClickListener, SlipAdapter.SlipClickListener, View.OnClickListener, AmountInputAdapter.AmountChangeListener, SlipAdapter.SlipChangeListener {

    private ActivityBettingSlipsBinding binding;

    private BetSlipView presenter;
    private SlipAdapter slipAdapter;

    /**
     * True between onResume and onPause; the period-changed toast in startCountdown is only shown
     * while this is set.
     */
    private boolean resumed;
    /**
     * Last visible window height seen by checkKeyboardVisibility, not the keyboard's own height;
     * zero until the first layout pass records it.
     */
    private int keyboardHeight;
    private String recordId;
    private double minBet;
    /**
     * Set by onPeriodLoaded; onResume reloads the period only when this is set and the countdown
     * has reached zero.
     */
    private boolean needReload = false;
    /**
     * Position of the slip whose cost the chip grid edits, or -1 when no slip is open;
     * updateSelectedCost indexes the adapter with it directly.
     */
    private int selectedIndex = -1;
    private AmountInputAdapter amountAdapter;
    /**
     * Preset amounts as text, kept in the same order as amountItems and the chip icons, and
     * written back to preferences as a comma-joined list.
     */
    private String[] amountTexts;
    private List<SelectableItem> amountItems;

    /**
     * Hands back a copy of the current slips so that cost edits made on this screen reach the
     * caller when the user goes back.
     */
    private void setResultWithSlips() {
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("data", new ArrayList<>(slipAdapter.getItems()));
        Intent intent = new Intent();
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
    }

    /**
     * Callers mutate slipAdapter first and then pass its items here, so the presenter always
     * receives the list as it now stands.
     */
    private void pushSlipsToPresenter(List<BetOrderEntity> entities) {
        presenter.recalculate(entities);
    }

    private void clearAmountFocus() {
        binding.amountInput.clearFocus();
    }

    /**
     * The grid is rebuilt from the stored presets each time the panel is hidden. Whether rebuilt
     * or already shown, every chip is then deselected, so opening a slip starts with no chips
     * chosen.
     */
    private void showAmountGrid() {
        if (!ViewAnimator.isVisible(binding.amountPanel)) {
            amountTexts = PrefKeys.betAmountPresets.load(this).split(",");
            ViewAnimator.setVisibleOrGone(binding.amountPanel, true);
            TypedArray drawable = getResources().obtainTypedArray(R.array.betChipIcons);
            int itemCount = drawable.length();
            amountItems = new ArrayList<>();
            // One chip per icon in betChipIcons, with its amount parsed from the preset at the
            // same index, so the preset list needs at least as many numeric entries as there are
            // icons.
            for (int i = 0; i < itemCount; i++) {
                SelectableItem amountItem = new SelectableItem();
                amountItem.setAmount(Double.parseDouble(amountTexts[i]));
                amountItem.setResId(drawable.getResourceId(i, 0));
                amountItems.add(amountItem);
            }
            // A TypedArray must be recycled once its resource ids have been read.
            drawable.recycle();
            binding.amountGrid.setLayoutManager(new GridLayoutManager(BettingSlipsLiuheActivity.this, 3, GridLayoutManager.VERTICAL, false));
            amountAdapter = new AmountInputAdapter(0);
            amountAdapter.setChangeListener(this);
            // The chips are capped by the "singleBetLimit" extra, the same value onCreate passes
            // to the presenter as the available balance.
            amountAdapter.setMaxAmount(getIntent().getDoubleExtra("singleBetLimit", 0));
            amountAdapter.replaceItems(amountItems);
            amountAdapter.setClickListener(position -> BettingSlipsLiuheActivity.this.toggleAmountItem(position));
            binding.amountGrid.setAdapter(amountAdapter);
            binding.editToggle.setOnClickListener(view -> BettingSlipsLiuheActivity.this.onToggleAllClick(view));
        }

        for (SelectableItem selectableItem : amountAdapter.getItems()) {
            selectableItem.setSelected(false);
        }
        amountAdapter.notifyDataSetChanged();

    }


    /**
     * The maximum comes from the caller's value and the minimum from minBet, so minBet must
     * already be read; onCreate reads it before calling this.
     */
    private void setupSlipList(ArrayList<BetOrderEntity> slips, double value) {
        binding.slipList.setHasFixedSize(true);
        binding.slipList.setItemAnimator(new DefaultItemAnimator());
        binding.slipList.setLayoutManager(new LinearLayoutManager(BettingSlipsLiuheActivity.this));
        slipAdapter = new SlipAdapter(this);
        slipAdapter.replaceItems(slips);
        slipAdapter.setMaxAmount(value);
        slipAdapter.setMinAmount(minBet);
        slipAdapter.setSlipClickListener(this);
        slipAdapter.setSlipChangeListener(this);
        binding.slipList.setAdapter(slipAdapter);
        binding.slipList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.slipDivider).sizeResId(R.dimen.divider_height).marginResId(R.dimen.divider_margin, R.dimen.divider_margin).build());
    }


    /**
     * Bounds-checks the position, flips that chip, then recomputes the slip cost from every
     * selected chip.
     */
    private void toggleAmountItem(int position) {
        if (amountAdapter != null && amountAdapter.getItemCount() > position && position > -1) {

            amountAdapter.getItem(position).setSelected(!amountAdapter.getItem(position).isSelected());
            amountAdapter.notifyDataSetChanged();

            double total = 0;

            int index = 0;

            // The sum uses amountTexts at the same index rather than the item's own amount; for
            // presets "10,50,100", choosing the first and third chips gives 110.
            for (SelectableItem selectableItem : amountAdapter.getItems()) {

                if (selectableItem.isSelected()) {
                    total += Double.parseDouble(amountTexts[index]);
                }

                index++;
            }

            // A total below minBet is raised to it, so deselecting every chip still leaves the
            // minimum; with minBet 20 and only the 10 chip selected, the cost becomes 20.
            total = total < minBet ? minBet : total;
            updateSelectedCost(total);

        }
    }

    private void onToggleAllClick(View view) {
        toggleSelectAll();
    }

    /**
     * Empties the slip list and passes the empty list to the presenter.
     */
    private void clearSlipsConfirmed(SimpleBetDialog dialog, View view) {
        dialog.close();
        if (slipAdapter != null) {
            slipAdapter.replaceItems(new ArrayList<>());
            pushSlipsToPresenter(slipAdapter.getItems());
        }
    }

    private static void dismissDialog(SimpleBetDialog dialog, View view) {
        dialog.close();
    }

    // tracks the visible height; when it grows again (keyboard closed) focus moves to the root layout
    private void checkKeyboardVisibility() {
        Rect r = new Rect();
        binding.rootLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = r.height();
        // The first layout pass only records the height.
        if (keyboardHeight == 0) {
            keyboardHeight = screenHeight;
            return;
        } else if (keyboardHeight == screenHeight) {
            return;
        } else if (keyboardHeight - screenHeight > 200) {
            keyboardHeight = screenHeight;
            return;
        } else if (screenHeight - keyboardHeight > 200) {
            keyboardHeight = screenHeight;
            binding.rootLayout.requestFocus();
        }
    }

    // filter decimal input up to 2 fraction digits
    private static CharSequence filterDecimalInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the inserted text and returning "" rejects it. A "0" typed into an
        // empty field becomes "1", and a leading "." becomes "0.". Both checks compare the whole
        // inserted text, so a pasted "05" does not match them.
        if (source.equals("0") && dest.toString().length() == 0) {
            return "1";
        } else if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        } else if (dest.toString().contains(".")) {
            int decimalIndex = dest.toString().indexOf(".");
            // The substring starts at the point itself, so a length above 2 means two fraction
            // digits already exist. For dest "3.45", decimalIndex is 1 and ".45" has length 3, so
            // an insertion at dstart 4 is rejected, while digits inserted before the point are
            // still accepted.
            if (dest.toString().substring(decimalIndex).length() > 2 && dstart > decimalIndex) {
                return "";
            }
        }
        return null;
    }

    private void onAmountFocusChanged(View view, boolean hasFocus) {
        // Runs only when the field loses focus and is not empty; an empty field is left as it is.
        if (!hasFocus && !TextUtils.isEmpty(binding.amountInput.getText())) {
            double amount;
            try {
                amount = Double.parseDouble(binding.amountInput.getText().toString());
            } catch (NumberFormatException e) {
                // Unparsable text becomes negative infinity, which is always below the floor, so
                // it is replaced just like a too-small amount.
                amount = Double.NEGATIVE_INFINITY;
            }
            // Any amount under StoragePaths.retryLimit is replaced by that value, with the cursor
            // placed at the end.
            if (amount < StoragePaths.retryLimit) {
                String minAmount = String.valueOf(StoragePaths.retryLimit);
                binding.amountInput.setText(minAmount);
                binding.amountInput.setSelection(minAmount.length());
            }
        }
    }

    private void onCountdownEnd(CountdownView countdownView) {
        // Uses the same arguments as the reload in onResume.
        presenter.loadPeriod(recordId, 1, false, true);
    }

    private void validateAndSubmit(Object object) throws Exception {
        // Clearing focus first lets onAmountFocusChanged apply the minimum to a typed amount
        // before the checks run.
        clearAmountFocus();
        if (slipAdapter == null || slipAdapter.getItems() == null || slipAdapter.getItems().size() <= 0) {
            ToastUtils.showMessage(R.string.emptySlipsMessage, this);
            return;
        }
        // any slip without a positive cost blocks the submission
        for (BetOrderEntity slip : slipAdapter.getItems()) {
            if (slip.getCostAmount() <= 0) {
                ToastUtils.showMessage(R.string.invalidAmountMessage, this);
                return;
            }
        }
        presenter.submitBets(slipAdapter.getItems());
    }


    /**
     * Switches the chip grid between edit mode and normal mode, choosing the branch by comparing
     * the button label with the editLabel string, so the label text itself holds the mode.
     */
    private void toggleSelectAll() {
        String text = binding.editToggle.getText().toString();
        if (text.equals(getString(R.string.editLabel))) {
            binding.editToggle.setText(getString(R.string.confirmLabel));
            binding.editToggle.setTextColor(ContextCompat.getColor(this, R.color.editingText));
            // Entering edit mode deselects every chip and calls setReadOnly(true) on the adapter.
            for (SelectableItem item : amountAdapter.getItems()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
            amountAdapter.setReadOnly(true);
        } else {
            binding.editToggle.setText(getString(R.string.editLabel));
            BrowserLauncher.hideKeyboard(this, binding.amountPanel);
            binding.editToggle.setTextColor(ContextCompat.getColor(this, R.color.normalText));
            amountAdapter.setReadOnly(false);
            // Leaving edit mode reloads amountItems, which onAmountChanged keeps in step with
            // every edited amount.
            amountAdapter.replaceItems(amountItems);
        }
        amountAdapter.notifyDataSetChanged();
    }

    @Override
    public void evaluate(String text) {

    }

    @Override
    public void setSummaryText(SpannableStringBuilder text) {
        binding.totalText.setText(text);
    }

    @Override
    public void setResultText(SpannableStringBuilder text) {
        // Focus moves to amountText before its text is set; if the amount field had focus, this
        // runs the minimum check in onAmountFocusChanged.
        binding.amountText.requestFocus();
        binding.amountText.setText(text);
    }

    @Override
    public void onPeriodLoaded() {
        // Only marks that a period has been loaded; the reload itself happens in onResume.
        this.needReload = true;
    }

    @Override
    public void onAmountChanged(int position) {
        StringBuilder itemAmountTxt = new StringBuilder();
        // The edited amount is compared to the stored text as a string. For texts
        // ["10","50","100"], editing the second chip to 60 stores "10,60.0,100", because
        // String.valueOf on a double gives "60.0".
        if (!String.valueOf(amountAdapter.getItems().get(position).getAmount()).equals(amountTexts[position])) {
            amountTexts[position] = String.valueOf(amountAdapter.getItems().get(position).getAmount());
            amountItems.get(position).setAmount(amountAdapter.getItems().get(position).getAmount());
        }
        for (int i = 0; i < amountTexts.length; i++) {
            if (i == amountTexts.length - 1) {
                itemAmountTxt.append(amountTexts[i]);
            } else {
                itemAmountTxt.append(amountTexts[i]).append(",");
            }
        }

        // The full list is written back to preferences on every change, even when the compared
        // text matched.
        PrefKeys.betAmountPresets.store(itemAmountTxt.toString(), this);
    }


    @Override
    public void setStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            Drawable background;
            // On isVGolden devices the golden background and theme are applied; other devices get
            // the default background. Both get a transparent status bar.
            if (DeviceUtils2.isVGolden(this)) {
                background = ContextCompat.getDrawable(activity, R.drawable.golden_background);
                setTheme(R.style.golden_theme);
            } else {
                background = ContextCompat.getDrawable(activity, R.drawable.default_background);
            }
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onSubmitFinished() {
        // An empty "data" list tells the caller its slips were submitted, and the screen then
        // closes.
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("data", new ArrayList<>());
        Intent intent = new Intent();
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void startCountdown(String period, long remain_time, boolean showDialog) {
        // Periods longer than four characters show only their last four; for example "1234567"
        // shows as "4567".
        binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.period_format), !TextUtils.isEmpty(period) && period.length() > 4 ? period.substring(period.length() - 4) : period));
        binding.countdown.start(remain_time);
        // The period-changed toast appears only when the presenter asks for it and the screen is
        // resumed.
        if (showDialog && resumed) {
            ToastUtils.showText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.period_changed_format), period), Toast.LENGTH_LONG, this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.back.getId()) {
            onBackPressed();
        } else if (view.getId() == binding.clearAll.getId()) {
            // Clearing all slips first hides the chip panel and drops input focus, then asks for
            // confirmation; the slips are only emptied from the confirm button.
            ViewAnimator.setVisibleOrGone(binding.amountPanel, false);
            clearAmountFocus();
            final SimpleBetDialog dialog = new SimpleBetDialog(this);
            dialog.setMessageRes(R.string.clearSlipsPrompt);
            dialog.setConfirmButton(R.string.confirmLabel, v -> clearSlipsConfirmed(dialog, v));
            dialog.setCancelButton(R.string.cancelLabel, v -> dismissDialog(dialog, v));
            dialog.showDialog();
        } else if (view.getId() == binding.clearAmount.getId()) {
            binding.amountInput.setText("");
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBettingSlipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(this);
        binding.clearAll.setOnClickListener(this);
        binding.clearAmount.setOnClickListener(this);
        // The presenter must exist before any of the Intent values below are passed to it.
        presenter = new BetSlipPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // The extra layout is hidden on devices where DeviceUtils2.isVg is true.
        ViewAnimator.setVisibleOrGone(binding.extraLayout, !DeviceUtils2.isVg(this));
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> BettingSlipsLiuheActivity.this.checkKeyboardVisibility());
        recordId = getIntent().getStringExtra("id");
        LotteryRecord record = getIntent().getParcelableExtra("record");
        presenter.updatePeriod(record);
        minBet = getIntent().getDoubleExtra("min", 0);
        ArrayList<BetOrderEntity> slips = getIntent().getParcelableArrayListExtra("data");
        // Only the first incoming slip is given to the presenter as the current bet.
        if (slips != null && slips.size() > 0) {
            presenter.setCurrentBet(slips.get(0));
        }
        binding.amountInput.clearFocus();
        // A stored last amount ticks the remember box and fills the field; otherwise the field
        // starts at the StoragePaths.retryLimit floor.
        if (!TextUtils.isEmpty(PrefKeys.lastBetAmount.load(BettingSlipsLiuheActivity.this))) {
            binding.rememberAmount.setChecked(true);
            String amountString = PrefKeys.lastBetAmount.load(BettingSlipsLiuheActivity.this);
            binding.amountInput.setText(amountString);
            binding.amountInput.setSelection(amountString.length());
        } else {
            String amountString = String.valueOf(StoragePaths.retryLimit);
            binding.amountInput.setText(amountString);
            binding.amountInput.setSelection(amountString.length());
        }
        double betLimit = getIntent().getDoubleExtra("value", 0);
        presenter.setBetLimit(betLimit);
        double balance = getIntent().getDoubleExtra("singleBetLimit", 0);
        presenter.setAvailableBalance(balance);
        boolean preset = getIntent().getBooleanExtra("preset", false);
        presenter.setForceShowDetail(preset);
        ArrayList odds = getIntent().getParcelableArrayListExtra("rates");
        presenter.setOddsByBall(odds);

        binding.amountInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterDecimalInput(source, start, end, dest, dstart, dend)});
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (presenter.getAvailableBalance() > 0 && !TextUtils.isEmpty(s)) {
                        if (Double.parseDouble(s.toString()) > presenter.getAvailableBalance()) {
                            String textString = String.valueOf(presenter.getAvailableBalance());
                            binding.amountInput.setText(textString);
                            binding.amountInput.setSelection(textString.length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.amountInput.setOnFocusChangeListener((view, hasFocus) -> BettingSlipsLiuheActivity.this.onAmountFocusChanged(view, hasFocus));
        binding.amountInput.clearFocus();
        // The slip list's maximum is the same "singleBetLimit" value the presenter received as the
        // available balance.
        setupSlipList(slips, balance);
        pushSlipsToPresenter(slips);
        binding.countdown.setOnCountdownEndListener(countdownView -> BettingSlipsLiuheActivity.this.onCountdownEnd(countdownView));
        // throttleFirst keeps only the first submit click in each one-second window, so rapid taps
        // submit once.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.submit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> BettingSlipsLiuheActivity.this.validateAndSubmit(o));
        presenter.showTitle();
        // Registration is last, and onDestroy unregisters, so onBalanceChange only runs while the
        // presenter exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        presenter.onStop();
        this.resumed = false;
        // The typed amount is stored only when the remember box is ticked and the field is not
        // empty, and only if it differs from the stored value; in every other case the stored
        // amount is cleared.
        if (binding.rememberAmount.isChecked()) {
            if (!TextUtils.isEmpty(binding.amountInput.getText())) {
                if (!binding.amountInput.getText().toString().equals(PrefKeys.lastBetAmount.load(BettingSlipsLiuheActivity.this)))
                    PrefKeys.lastBetAmount.store(binding.amountInput.getText().toString(), BettingSlipsLiuheActivity.this);
            } else {
                PrefKeys.lastBetAmount.reset(BettingSlipsLiuheActivity.this);
            }
        } else {
            PrefKeys.lastBetAmount.reset(BettingSlipsLiuheActivity.this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        // Reloads only when the countdown has run out and a period was loaded earlier, so a period
        // that expired while paused is fetched again.
        if (binding.countdown.getRemainTime() == 0 && needReload) {
            presenter.loadPeriod(recordId, 1, false, true);
        }
        presenter.onResume();
    }

    @Override
    public void onBackPressed() {
        // Clearing focus applies the amount minimum, and the result is set before
        // super.onBackPressed closes the screen.
        clearAmountFocus();
        if (getCurrentFocus() != null) {
            BrowserLauncher.hideKeyboard(this, getCurrentFocus());
        }
        setResultWithSlips();
        super.onBackPressed();
    }

    @Override
    public void setTitle(String id, SpannableStringBuilder text) {
        TextSizeUtils.fitTextSizeLarge(binding.recordText, id);
        binding.recordText.setText(text);
    }

    @Override
    public String getLotteryId() {
        return recordId;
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

    @Override
    public void onItemClick(int position) {
        // Clicking a different slip opens or resets the chip grid for it; clicking the open slip
        // again closes the panel and clears the selection.
        if (selectedIndex != position) {
            selectedIndex = position;
            showAmountGrid();
        } else {
            selectedIndex = -1;
            ViewAnimator.setVisibleOrGone(binding.amountPanel, false);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent nothing) {
        // Each balance event asks the presenter to rebuild the title.
        if (presenter != null) {
            presenter.showTitle();
        }
    }


    @Override
    public void updateBetOrder(BetOrderEntity entity) {
        // A new slip is inserted at the top, the presenter receives the updated list, and the list
        // scrolls to show it.
        slipAdapter.addItemFirst(entity);
        pushSlipsToPresenter(slipAdapter.getItems());
        binding.slipList.smoothScrollToPosition(0);
    }

    @Override
    public void onSlipRemoved(int position) {
        // The selection is cleared and the panel closed before removal, because positions shift
        // once an item is removed.
        selectedIndex = -1;
        ViewAnimator.setVisibleOrGone(binding.amountPanel, false);
        if (slipAdapter.getItemCount() > 0) {
            slipAdapter.removeItem(position);
            pushSlipsToPresenter(slipAdapter.getItems());
        }
    }

    /**
     * The cost is capped at the available balance, and the bet amount is cost times bet count; for
     * example, amount 110, balance 100 and count 3 give cost 100 and bet amount 300. It writes to
     * the slip at selectedIndex, so a slip must have been opened through onItemClick.
     */
    public void updateSelectedCost(double amount) {
        if (slipAdapter != null) {
            slipAdapter.getItem(selectedIndex).setCostAmount(Math.min(amount, presenter.getAvailableBalance()));
            slipAdapter.getItem(selectedIndex).setBetAmount(slipAdapter.getItem(selectedIndex).getCostAmount() * slipAdapter.getItem(selectedIndex).getBetCount());
            pushSlipsToPresenter(slipAdapter.getItems());
            slipAdapter.notifyDataSetChanged();
        }
    }
}
