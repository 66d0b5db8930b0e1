/*
 * Dialog where a user enters a stake and picks one of three modes to open a banker room for a
 * lottery, then enters that room. A throttled tap on the submit button passes the lottery id,
 * amount and mode to a GrabBankerPresenter created in onCreate. The presenter answers through
 * onBankerLoaded, which checks the room's minimum stake against the stored balance and, if the
 * balance covers it, starts GrabBankerRoomActivity. An input filter and a text watcher limit the
 * amount field to two decimals and reformat whole numbers as they are typed. The mode is held in
 * betType and starts at "0".
 */
package com.alpha.common.ui.fragment.banker;

import app.helper.BrowserLauncher;

import com.alpha.book.R;

import app.base.PrefKeys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.ui.BaseDialogFragment;

import com.alpha.common.ui.activity.banker.GrabBankerRoomActivity;

import app.commonbinding.DialogInputBinding;

import com.alpha.origin.entity.banker.BankerRoom;

import app.util.Logger;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

public class GrabBankerDialog extends BaseDialogFragment<DialogInputBinding> implements BankerCallback, View.OnClickListener {

    /**
     * Saved in onAttach for the toast and keyboard calls made later from clicks.
     */
    private Context context;
    /**
     * amount holds the last typed text with commas removed; submitBet parses this value, not the
     * displayed text.
     */
    private String lotteryId, lotteryCode, title, status, betType, amount;
    private BankerRequestListener presenter;
    private DismissCallback dismissCallback;

    public static GrabBankerDialog newInstance(String id, String name, String code, String status) {
        Bundle bundle = new Bundle();
        GrabBankerDialog dialog = new GrabBankerDialog();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("code", code);
        bundle.putString("status", status);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected DialogInputBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogInputBinding.inflate(inflater, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.firstButton.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.bottomDivider.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.errorText.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        // throttleFirst passes the first tap and ignores further taps for 500 ms, so a double tap
        // sends one request.
        RxView.clicks(binding.secondButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::submitBet);
        //监听输入框，限制只能输入两位小数点
        binding.inputText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterAmountInput(source, start, end, dest, dstart, dend), new InputFilter.LengthFilter(11)});
        //监听输入框，格式化输入的金额
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //解除监听，防止设置text后重复afterTextChanged方法
                binding.inputText.removeTextChangedListener(this);
                try {
                    // amount is updated before parsing, so it also keeps text that fails to parse,
                    // such as "12.5", which submitBet later reads as a double.
                    amount = s.toString();
                    if (amount.contains(",")) {
                        amount = amount.replaceAll(",", "");
                    }
                    // Only whole numbers parse here; text with a decimal point throws and is left
                    // as typed.
                    long parsedValue = Long.parseLong(amount);
                    binding.inputText.setText(MoneyFormatter.format(parsedValue));
                    // Keeps the cursor at the end after the text is replaced.
                    binding.inputText.setSelection(binding.inputText.getText().length());
                    // Dropping a leading zero keeps the field from holding text that submitBet
                    // would refuse.
                    if (binding.inputText.getText().toString().startsWith("0")) {
                        binding.inputText.setText(binding.inputText.getText().toString().substring(1));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The watcher is re-added after the try block, so it is restored even when parsing
                // fails.
                binding.inputText.addTextChangedListener(this);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Any of these four views closes the dialog and hides the keyboard.
        if (v.getId() == binding.firstButton.getId() || v.getId() == binding.iconImage.getId()
                || v.getId() == binding.bottomDivider.getId() || v.getId() == binding.contentLayout.getId()) {
            dismiss();
            BrowserLauncher.hideKeyboard(context, binding.inputText);
        } else if (v.getId() == binding.footerText.getId()) {
            binding.footerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selected_icon, 0, 0, 0);
            binding.errorText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselected_icon, 0, 0, 0);
            binding.captionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselected_icon, 0, 0, 0);
            betType = "0";
        } else if (v.getId() == binding.errorText.getId()) {
            binding.footerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselected_icon, 0, 0, 0);
            binding.errorText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selected_icon, 0, 0, 0);
            binding.captionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselected_icon, 0, 0, 0);
            betType = "2";
        } else if (v.getId() == binding.captionText.getId()) {
            binding.footerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselected_icon, 0, 0, 0);
            binding.errorText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselected_icon, 0, 0, 0);
            binding.captionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selected_icon, 0, 0, 0);
            betType = "1";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogStyle);
        // The presenter reports back through this dialog's onBankerLoaded.
        presenter = new GrabBankerPresenter(requireContext(), this);
        // "0" matches the footerText option.
        betType = "0";
        if (getArguments() != null) {
            lotteryId = getArguments().getString("id");
            lotteryCode = getArguments().getString("code");
            title = getArguments().getString("name");
            status = getArguments().getString("status");
        }
    }

    /**
     * Empty text, or text starting with "0", is refused with a toast, so an amount below 1 such as
     * "0.5" cannot be sent. Otherwise lotteryId has to be a numeric string for Long.parseLong.
     */
    private void submitBet(Object o) throws Exception {
        if (TextUtils.isEmpty(binding.inputText.getText().toString())
                || binding.inputText.getText().toString().startsWith("0")) {
            Toast.makeText(context, R.string.invalidAmount, Toast.LENGTH_SHORT).show();
        } else {
            presenter.requestBanker(Long.parseLong(lotteryId), Double.parseDouble(amount), betType);
        }
    }

    //保留两位小数并以 0., 0. 开头的方法
    private static CharSequence filterAmountInput(CharSequence source, int start, int end,
                                                  Spanned dest, int dstart, int dend) {
        // Typing "0" into an empty field inserts "1" instead, and "." into an empty field inserts
        // "0.". Returning null keeps the typed text unchanged; returning "" drops it.
        if (source.equals("0") && dest.toString().length() == 0) {
            return "1";
        }
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        // Blocks input after the point once two decimals exist. For "12.34" the point is at 2 and
        // ".34" has length 3, so any insertion past position 2 is rejected. For "12.3", ".3" has
        // length 2, so one more digit is still accepted.
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            int mlength = dest.toString().substring(index).length();
            if (mlength > 2 && dstart > index) {
                return "";
            }
        }
        return null;
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    @Override
    public void onBankerLoaded(BankerRoom bankerRoom) {
        // The dismiss callback runs first, whether or not a room came back.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        if (bankerRoom != null) {
            try {
                // Example: a minimum of 100 against a stored balance of "80" shows the
                // not-enough-balance toast and opens nothing. A balance that does not parse lands
                // in the catch and is only logged.
                if (bankerRoom.getMinMoney() > Double.parseDouble(PrefKeys.balance.load(requireContext()))) {
                    ToastUtils.showToast(R.string.notEnoughBalance, requireContext());
                } else {
                    // The room id, chat-room target, lottery code, a title of the dialog name plus
                    // " - " and the room number, the room's speech mode and the status given at
                    // creation all travel as extras.
                    Intent intent = new Intent(requireActivity(), GrabBankerRoomActivity.class);
                    Bundle data = new Bundle();
                    data.putString("value", bankerRoom.getRoomId());
                    data.putString("", String.valueOf(bankerRoom.getLotteryId()));
                    data.putString("targetId", bankerRoom.getRongyunChatRoomId());
                    data.putString("code", lotteryCode);
                    data.putString("title", title + " - " + bankerRoom.getRoomNo());
                    data.putString("number", bankerRoom.getRoomNo());
                    data.putString("type", "0");
                    data.putString("speakMode", bankerRoom.getSpeechMode());
                    data.putString("status", status);
                    intent.putExtras(data);
                    requireActivity().startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                }
            } catch (Exception e) {
                Logger.error(e.toString());
            }

        }
        // The dialog closes in every case, including a null room or a failed check.
        dismiss();
    }
}
