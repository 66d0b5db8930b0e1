/*
 * Shows a dialog for following a bet shared in chat. parseArguments fills the view from the
 * BetMessage argument, works out a per-bet amount and hands the record, hint, message and count to
 * a FollowBetPresenter built in initView. The dialog implements the ChatView callbacks
 * onPrizeResult, showMessage and dismissLoading, and the presenter is given this dialog. A
 * preference decides whether the amount is fixed text or an editable field, limited to two
 * decimals and capped at the presenter's bet amount. Throttled submit taps validate the amount and
 * pass it to the presenter, while dismissLoading records the lottery as recently played and closes
 * the dialog.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ui.BaseDialogFragment2;

import app.commonbinding.FragmentFollowBetBinding;

import app.base.PrefKeys;

import com.alpha.origin.storage.playedRecently.DataSourceProvider;
import com.alpha.origin.storage.playedRecently.RecentlyPlayedSource;

import com.alpha.expansion.util.LocaleUtil;

import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FollowBetDialogFragment extends BaseDialogFragment2<FragmentFollowBetBinding> implements ChatView, View.OnClickListener {

    /**
     * Set true in initView, and submitFollowBet does nothing until then.
     */
    private boolean ready;
    /**
     * Read from the customFollowAmount preference in initView. It decides whether the amount shows
     * in amountInput (editable) or amountText (fixed).
     */
    private boolean amountEditable;
    /**
     * The "data" argument, kept so dismissLoading can record it as recently played.
     */
    private BetMessage lotteryInfo;

    private BetInputView presenter;
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private RecentlyPlayedSource favoriteApi;

    /**
     * Returning null accepts the edit and "" rejects it. Typing "." into an empty field becomes
     * "0.". With "3.45" already present, the point is at index 1 and ".45" has length 3, so an
     * insertion with dstart greater than 1 is rejected while digits before the point are still
     * allowed, which caps input at two decimals.
     */
    private static CharSequence filterAmount(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            String subString = dest.toString().substring(index);
            if (subString.length() > 2) {
                if (dstart > index) {
                    return "";
                }
            }
        }
        return null;
    }

    /**
     * The parameter is the click event from RxView and is not used. Empty text shows
     * amountRequired. Text that fails to parse becomes 0 and, like any value at or below 0, shows
     * amountInvalid. When the amount is not editable, 0 is sent to the presenter.
     */
    private void submitFollowBet(Object object1) throws Exception {
        if (ready) {
            if (amountEditable) {
                if (TextUtils.isEmpty(binding.amountInput.getText())) {
                    ToastUtils.show(R.string.amountRequired, requireContext());
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(binding.amountInput.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    amount = 0;
                }
                if (amount <= 0) {
                    ToastUtils.show(R.string.amountInvalid, requireContext());
                    return;
                }
                presenter.setBetAmount(amount);
            } else {
                presenter.setBetAmount(0);
            }
        }
    }

    /**
     * The lottery name goes under "targetId" and the code under "id". Empty values are left out,
     * so parseArguments reads null for them. The "value" and "multiple" keys are absent here, so
     * they fall back to false and 1.
     */
    public static FollowBetDialogFragment newInstance(BetMessage betMessage, String lotteryName, String lotteryCode) {
        Bundle args = new Bundle();
        if (betMessage != null) {
            args.putParcelable("data", betMessage);
        }
        if (!TextUtils.isEmpty(lotteryName)) {
            args.putString("targetId", lotteryName);
        }
        if (!TextUtils.isEmpty(lotteryCode)) {
            args.putString("id", lotteryCode);
        }
        FollowBetDialogFragment fragment = new FollowBetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * loop becomes the presenter's submit flag. count is stored raw, and parseArguments raises
     * anything below 1 to 1.
     */
    public static FollowBetDialogFragment newInstance(BetMessage betMessage, boolean loop, String lotteryName, String lotteryCode, int count) {
        Bundle args = new Bundle();
        if (betMessage != null) {
            args.putParcelable("data", betMessage);
        }
        args.putBoolean("value", loop);
        if (!TextUtils.isEmpty(lotteryName)) {
            args.putString("targetId", lotteryName);
        }
        if (!TextUtils.isEmpty(lotteryCode)) {
            args.putString("id", lotteryCode);
        }
        args.putInt("multiple", count);
        FollowBetDialogFragment fragment = new FollowBetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs initView to have run, since it uses presenter, amountEditable and the binding.
     */
    @Override
    protected void parseArguments(Bundle args) {
        if (args == null) return;
        lotteryInfo = args.getParcelable("data");
        BetMessage record = args.getParcelable("data");
        presenter.setSubmitEnabled(args.getBoolean("value", false));
        presenter.showBetRecordDetail(record);
        presenter.setBetHint(args.getString("targetId"));
        presenter.showBetMessage(args.getString("id"));
        // A missing or non-positive "multiple" gives 1, so the division below never uses a zero
        // count.
        int count = Math.max(args.getInt("multiple", 1), 1);
        presenter.setBetCount(count);
        if (record != null) {
            if (!TextUtils.isEmpty(record.getLotteryIcon())) {
                ImageLoader.loadImageNoPlaceholder(binding.lotteryIcon, record.getLotteryIcon(), requireContext());
            }
            binding.lotteryName.setText(record.getLotteryName());
            binding.playName.setText(record.getPlayName());
            // A bettingNum of 0 is treated as 1 for the division only; bettingNumText below still
            // shows the raw 0.
            int num = record.getBettingNum() != 0 ? record.getBettingNum() : 1;
            String amount;
            // Per-bet amount is buyMoney / (num * count). For example, buyMoney 60, bettingNum 3
            // and multiple 2 give 60 / 6 = 10; under isVg with an exchange rate of 2, buyMoney
            // first becomes 30, so the result is 5.
            if (DeviceUtils2.isVg(requireContext())) {
                amount = MoneyFormatter.format((record.getBuyMoney() / PrefKeys.exchangeRate.get(requireContext())) / (num * count));
            } else {
                amount = MoneyFormatter.format((record.getBuyMoney()) / (num * count));
            }
            if (amountEditable) {
                binding.amountInput.setText(amount);
                binding.amountInput.setSelection(amount.length());
            } else {
                binding.amountText.setText(amount);
            }
            // A period longer than three characters is cut to its last three, so "1234567" shows
            // as "567". Under isVg with an app language not containing "zh", the prefix string
            // goes first and periodLabel is hidden; every other case appends the suffix string.
            // Shorter periods keep their full text in the same layouts.
            if (!TextUtils.isEmpty(record.getPeriodNo()) && record.getPeriodNo().length() > 3) {
                if (DeviceUtils2.isVg(requireContext())) {
                    if (!LocaleUtil.getAppLanguage(requireContext()).contains("zh")) {
                        binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix), record.getPeriodNo().substring(record.getPeriodNo().length() - 3)));
                        ViewAnimator.setVisibleOrGone(binding.periodLabel, false);
                    } else {
                        binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", record.getPeriodNo().substring(record.getPeriodNo().length() - 3), getString(R.string.period_suffix)));
                    }
                } else {
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", record.getPeriodNo().substring(record.getPeriodNo().length() - 3), getString(R.string.period_suffix)));
                }
            } else {
                if (DeviceUtils2.isVg(requireContext())) {
                    if (!LocaleUtil.getAppLanguage(requireContext()).contains("zh")) {
                        binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix) ,record.getPeriodNo()));
                        ViewAnimator.setVisibleOrGone(binding.periodLabel, false);
                    } else {
                        binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", record.getPeriodNo(), getString(R.string.period_suffix)));
                    }
                } else {
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", record.getPeriodNo(), getString(R.string.period_suffix)));
                }
            }
            binding.lotteryNumber.setText(record.getLotteryNumber());
            binding.bettingNumText.setText(String.valueOf(record.getBettingNum()));
            if (DeviceUtils2.isVg(requireContext())) {
                // Shows the whole buyMoney, divided by the exchange rate under isVg, not the
                // per-bet amount.
                binding.summaryText.setText(MoneyFormatter.format(record.getBuyMoney() / PrefKeys.exchangeRate.get(requireContext())));
            } else {
                binding.summaryText.setText(MoneyFormatter.format(record.getBuyMoney()));
            }
            presenter.showBetRecord(record, true);
        }
    }

    @Override
    public void showMessage(String message) {
        // Replaces the total written into summaryText by parseArguments.
        binding.summaryText.setText(message);
    }

    @Override
    protected FragmentFollowBetBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentFollowBetBinding.inflate(inflater, parent, false);
    }

    @Override
    public void prepareDialog() {

    }

    /**
     * Starts the countdown, then formats the new period with the same rules as parseArguments: the
     * last three characters when longer than three, and the prefix or suffix chosen by isVg and
     * the app language.
     */
    @Override
    public void onPrizeResult(String periodNo, long countdown, boolean isReady) {
        binding.countdownTimer.start(countdown);
        if (!TextUtils.isEmpty(periodNo) && periodNo.length() > 3) {
            if (DeviceUtils2.isVg(requireContext())) {
                if (!LocaleUtil.getAppLanguage(requireContext()).contains("zh")) {
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix), periodNo.substring(periodNo.length() - 3)));
                    ViewAnimator.setVisibleOrGone(binding.periodLabel, false);
                } else {
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", periodNo.substring(periodNo.length() - 3), getString(R.string.period_suffix)));
                }
            } else {
                binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", periodNo.substring(periodNo.length() - 3), getString(R.string.period_suffix)));
            }
        } else {
            if (DeviceUtils2.isVg(requireContext())) {
                if (!LocaleUtil.getAppLanguage(requireContext()).contains("zh")) {
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix), periodNo));
                    ViewAnimator.setVisibleOrGone(binding.periodLabel, false);
                } else {
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", periodNo, getString(R.string.period_suffix)));
                }
            } else {
                binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", periodNo, getString(R.string.period_suffix)));
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // The containers and click listeners are set before the presenter is built, and ready is
        // set so throttled submits pass the check in submitFollowBet.
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        favoriteApi = DataSourceProvider.create(requireContext());
        binding.confirmButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        ready = true;
        presenter = new FollowBetPresenter(requireActivity(), this);
        amountEditable = PrefKeys.customFollowAmount.get(requireContext());
        // The three views switch together: fixed text when not editable, and input field with
        // clear button when editable.
        ViewAnimator.setVisibleOrGone(binding.amountText, !amountEditable);
        ViewAnimator.setVisibleOrGone(binding.amountInput, amountEditable);
        ViewAnimator.setVisibleOrGone(binding.clearButton, amountEditable);
        binding.modeLabel.setText(amountEditable ? R.string.betAmountLabel : R.string.followAmountLabel);
        binding.balanceText.setText(PrefKeys.balance.get(requireContext()));
        if (amountEditable) {
            // The filter limits the shape of the input, while the watcher below limits its value.
            binding.amountInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterAmount(source, start, end, dest, dstart, dend)});
            binding.amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // A value above the presenter's bet amount is replaced by that amount. The setText
                // call triggers this watcher again, and on that pass the value is no longer
                // greater, so it reaches setBetText. Text that does not parse is still passed to
                // setBetText.
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (!TextUtils.isEmpty(s) && (Double.parseDouble(s.toString())) > presenter.getBetAmount()) {
                            String amount = String.valueOf(presenter.getBetAmount());
                            binding.amountInput.setText(amount);
                            binding.amountInput.setSelection(amount.length());
                        } else {
                            presenter.setBetText(s);
                        }
                    } catch (Exception e) {
                        presenter.setBetText(s);
                        e.printStackTrace();
                    }
                }
            });
        }
        // Ignore repeated taps on the submit button within one second
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.submitButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(object -> submitFollowBet(object));
    }

    /**
     * The link is the lottery id followed by the fixed text ",NULL,1"; for example, id "7" gives
     * "7,NULL,1". ChatBetFragment2 instead writes the real code and status. The insert runs on the
     * io scheduler, and its subscription is held in disposables.
     */
    public void followLottery(BetMessage lotteryInfo) {
        PlayedRecentlyEntity data = new PlayedRecentlyEntity();
        data.setUserFavoritesId(lotteryInfo.getLotteryId());
        data.setParentId("0");
        data.setLinkName(lotteryInfo.getLotteryName());
        data.setLink(lotteryInfo.getLotteryId() + "," + "NULL" + "," + "1");
        data.setLinkIcon(lotteryInfo.getLotteryIcon());
        data.setProductType("2");
        data.setPlayedTime(System.currentTimeMillis());
        disposables.add(favoriteApi.insert(data).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onFollowSuccess(), e -> onFollowError(e)));
    }

    private static void onFollowSuccess() throws Throwable {

    }

    private static void onFollowError(Throwable e) throws Throwable {

    }

    /**
     * Records the lottery as recently played when the "data" argument was present, hides the
     * keyboard on amountInput and dismisses with state loss allowed.
     */
    @Override
    public void dismissLoading() {
        if (lotteryInfo != null) {
            followLottery(lotteryInfo);
        }
        BrowserLauncher.hideKeyboard(requireContext(), binding.amountInput);
        dismissAllowingStateLoss();
    }

    /**
     * Confirm closes the dialog through dismissLoading. Clear empties the input, which runs the
     * watcher with empty text.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.confirmButton.getId()) {
            dismissLoading();
        } else if (v.getId() == binding.clearButton.getId()) {
            binding.amountInput.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released after super.onDestroyView, and pending inserts are cleared
        // last.
        super.onDestroyView();
        presenter.onDestroy();
        if (disposables != null) disposables.clear();
    }
}
