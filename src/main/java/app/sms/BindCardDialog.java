/*
 * Dialog that drives a two-step SMS flow through SmsPresenter, in a mode chosen by whether a
 * "code" argument was given. Without a code it shows a masked phone number; the secondary button
 * requests an SMS code, and the primary button sends the typed code for verification and opens
 * BindDigitalActivity on success. With a code it shows a second input; the secondary button
 * submits the code with that input, and the primary button binds with both inputs. A successful
 * bind posts a fragment result under "requestKey". The presenter reports back through SmsView and
 * is destroyed together with the view.
 */
package app.sms;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.base.PrefKeys;
import app.commonbinding.LoginFormBinding;
import app.ui.BaseDialogFragment;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.WalletResult;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BindCardDialog extends BaseDialogFragment<LoginFormBinding> implements View.OnClickListener, SmsView {

    /**
     * Captured in onAttach and handed to the presenter in initView.
     */
    private Context context;
    /**
     * Card configs from newInstance, forwarded to BindDigitalActivity. They are null when the
     * dialog was built with newInstanceWithCode, because the Bundle has no "data" key.
     */
    private ArrayList<DigiccyConfig> cards;
    /**
     * Mode switch: a non-empty value selects the bind flow, and null or empty selects the verify
     * flow.
     */
    private String code;
    /**
     * Passed back unchanged in the fragment result, together with value.
     */
    private int bindType;
    private int value;

    private SmsActions presenter;

    /**
     * The arguments are read back in onCreate.
     */
    public static BindCardDialog newInstanceWithCode(String code, int type, int value) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putInt("type", type);
        args.putInt("value", value);
        BindCardDialog fragment = new BindCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static BindCardDialog newInstance(ArrayList<DigiccyConfig> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        BindCardDialog fragment = new BindCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCountdown() {
        if (!TextUtils.isEmpty(binding.tag2.getText().toString())) {
            ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.MASKED_PHONE_HINT), binding.tag2.getText().toString()), requireContext());
        }
        binding.inputOne.setEnabled(true);
        binding.secondaryButton.setEnabled(false);
        binding.secondaryButton.setBackgroundResource(R.drawable.button_disabled_bg);
        if (ViewAnimator.isVisible(binding.inputTwo)) {
            binding.inputTwo.setFocusable(false);
            binding.inputTwo.clearFocus();
            binding.inputTwo.setFocusable(false);
            binding.inputTwo.setClickable(false);
        }
    }

    @Override
    protected LoginFormBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return LoginFormBinding.inflate(inflater, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The presenter exists only after initView, and onDestroyView releases it.
        presenter = new SmsPresenter(context, this);
        binding.imageView.setOnClickListener(this);
        binding.dividerThree.setOnClickListener(this);
        binding.constraintLayout.setOnClickListener(this);
        // The second input is shown only in bind mode, and the masked phone only in verify mode.
        ViewAnimator.setVisibleOrGone(binding.inputTwo, !TextUtils.isEmpty(code));
        ViewAnimator.setVisibleOrGone(binding.tag2, TextUtils.isEmpty(code));
        String phone = PrefKeys.PhoneStore.get(requireContext());
        if (!TextUtils.isEmpty(phone)) {
            // Mask the phone number, keeping the first three and last four digits when long enough
            String telNum = "";
            if (!TextUtils.isEmpty(phone)) {
                int length = phone.length();
                // For example, 12345678901 (11 digits) keeps "123", gets 11 - 7 = 4 stars and ends
                // with "8901": "123****8901". A number of seven or fewer characters keeps no
                // digits, so "12345" becomes "****".
                if (length > 7) {
                    StringBuilder headChar = new StringBuilder(phone.substring(0, 3));
                    for (int i = 0; i < phone.length() - 7; i++) {
                        headChar.append("*");
                    }
                    telNum = headChar.append(phone.substring(phone.length() - 4)).toString();
                } else {
                    StringBuilder headChar = new StringBuilder();
                    for (int i = 0; i < phone.length() - 1; i++) {
                        headChar.append("*");
                    }
                    telNum = headChar.toString();
                }
            }
            binding.tag2.setText(telNum);
        }
        // throttleFirst passes only the first click in each 500 ms window, so a double tap sends
        // one request.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.secondaryButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> onVerifyClick(unit));
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.primaryButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(x -> onBindClick(x));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.imageView.getId() || id == binding.dividerThree.getId() || id == binding.constraintLayout.getId()) {
            dismiss();
            BrowserLauncher.hideKeyboard(context, binding.inputOne);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme);
        // Starts empty and is replaced by the "data" argument whenever arguments exist.
        cards = new ArrayList<>();
        if (getArguments() != null) {
            cards = getArguments().getParcelableArrayList("data");
            code = getArguments().getString("code");
            bindType = getArguments().getInt("type");
            value = getArguments().getInt("value");
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying the presenter first disposes its pending requests and drops its reference to
        // this dialog.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void openBindDigital() {
        try {
            // Started from the host activity, so result code 101 goes to that activity and not to
            // this fragment. dismissAllowingStateLoss does not throw if the state was already
            // saved. Any exception is only logged, and the dialog stays open.
            Intent intent = new Intent(requireContext(), BindDigitalActivity.class);
            Bundle data = new Bundle();
            data.putParcelableArrayList("data", cards);
            intent.putExtras(data);
            requireActivity().startActivityForResult(intent, 101);
            requireActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onVerifySuccess(WalletResult data) {
        // The response data is unused. The result carries verify=true plus the type and value from
        // the arguments, for a listener on the parent fragment manager.
        Bundle result = new Bundle();
        result.putBoolean("verify", true);
        result.putInt("type", bindType);
        result.putInt("value", value);
        getParentFragmentManager().setFragmentResult("requestKey", result);
        dismissAllowingStateLoss();
    }

    private void onBindClick(Object unit) throws Exception {
        // An empty first input stops with a toast. Otherwise bind mode submits code, second input
        // and first input, while verify mode sends only the first input.
        if (TextUtils.isEmpty(binding.inputOne.getText().toString())) {
            Toast.makeText(context, R.string.CODE_REQUIRED, Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(code))
                presenter.submitVerifyCode(code, binding.inputTwo.getText().toString(), binding.inputOne.getText().toString());
            else
                presenter.requestVerifyCode(binding.inputOne.getText().toString());
        }
    }

    private void onVerifyClick(Object unit) throws Exception {
        // Bind mode submits the code with the second input; verify mode requests an SMS code for
        // the stored phone.
        if (!TextUtils.isEmpty(code)) {
            presenter.submitBindCode(code, binding.inputTwo.getText().toString());
        } else {
            presenter.requestSmsCode();
        }
    }
}
