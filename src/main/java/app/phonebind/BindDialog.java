/*
 * Runs a dialog where the user enters a phone number, a password twice and an SMS code to bind the
 * phone to an account. Text watchers repaint the send-code and confirm button backgrounds as the
 * fields change, and throttled clicks ask the presenter to request a code or submit the binding.
 * The presenter calls back onCodeSent, which starts a five-minute countdown that locks the send
 * button until onFinish unlocks it. It also calls back onSuccess, which is passed on to the
 * listener given through setListener. initView reads the user id, code and address stored by
 * newInstance and creates the presenter, and onDestroyView releases the presenter and cancels the
 * timer.
 */
package app.phonebind;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.commonbinding.BindDialogBinding;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.ui.BaseDialogFragment;

import app.util.DeviceUtils2;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BindDialog extends BaseDialogFragment<BindDialogBinding>
        implements BindView, View.OnClickListener {

    public interface SuccessListener {
        void onSuccess();
    }

    /**
     * Created in initView and null before it runs, which is why onDestroyView checks for null.
     */
    private BindPresenter presenter;
    private SuccessListener listener;
    /**
     * These three are read in initView from the keys "id", "code" and "address" and stay null if
     * the fragment has no arguments; address is shown in addressText and sent as the area code
     * with sendSmsCode, and code is sent as the user code with bindPhone.
     */
    private String userId;
    private String code;
    private String address;

    // Padrões: 300 segundos = 5 minutos, intervalo de 1 segundo
    private final CountDownTimer countDownTimer = new CountDownTimer(300000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 299,500 ms left the label reads "299S".
            long seconds = millisUntilFinished / 1000;
            binding.countdownText.setText(String.format(
                    Locale.SIMPLIFIED_CHINESE,
                    "%dS",
                    seconds
            ));
        }

        @Override
        public void onFinish() {
            // Undoes what onCodeSent did: the send button looks enabled and takes clicks again,
            // and the label returns to the get-code text.
            binding.sendCodeButton.setBackgroundResource(R.drawable.button_enabled);
            binding.countdownText.setText(R.string.GET_CODE_TEXT);
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setClickable(true);
        }
    };

    @Override
    protected BindDialogBinding createBinding(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup container) {
        return BindDialogBinding.inflate(inflater, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Must run before the click streams below are subscribed, because both click handlers call
        // methods on presenter.
        presenter = new BindPresenterImpl(requireActivity(), this);

        // Clique no botão de fechar
        binding.closeButton.setOnClickListener(this);

        // Argumentos passados para o fragmento
        Bundle args = getArguments();
        if (args != null) {
            userId  = args.getString("id");
            code    = args.getString("code");
            address = args.getString("address");
        }
        binding.addressText.setText(address);

        // Controla visibilidade do prefixo internacional
        ViewAnimator.setVisibleOrGone(binding.addressText, DeviceUtils2.isVg(requireContext()));

        // Watchers para atualizar o fundo dos botões
        binding.phoneInput.addTextChangedListener(new PhoneWatcher(this));
        // One stateless FormWatcher serves the three non-phone fields; the phone field gets
        // PhoneWatcher, which also repaints the send button.
        FormWatcher formWatcher = new FormWatcher();
        binding.passwordInput.addTextChangedListener(formWatcher);
        binding.confirmPasswordInput.addTextChangedListener(formWatcher);
        binding.smsCodeInput.addTextChangedListener(formWatcher);

        // Botão enviar código com limitação de cliques de 1s
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.sendCodeButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::sendVerifyCode);

        // Botão confirmar com limitação de cliques de 1s
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.confirmButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::submitBinding);
    }

    /**
     * Reached through the click stream throttled to one emission per second; the parameter is the
     * click event and is not used.
     */
    private void sendVerifyCode(Object view) throws Exception {
        String phone = binding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResToast(R.string.PHONE_EMPTY_ERROR, requireContext());
            return;
        }
        // When DeviceUtils2.isVg returns false the number must have exactly 11 characters, so a
        // 10-digit entry only shows the length toast; when it returns true any non-empty number is
        // sent.
        if (!DeviceUtils2.isVg(requireContext())) {
            if (phone.length() == 11) {
                presenter.sendSmsCode(userId, phone, address);
            } else {
                ToastUtils.showResToast(R.string.PHONE_LENGTH_ERROR, requireContext());
            }
        } else {
            presenter.sendSmsCode(userId, phone, address);
        }
    }

    private void submitBinding(Object view) throws Exception {
        // Re-checks the same rule that paints the confirm button, since that button still takes
        // clicks when it only looks disabled.
        if (!isFormValid()) return;

        // Both passwords pass through PasswordEncoder before leaving the dialog, while the phone
        // number and SMS code are sent as typed.
        presenter.bindPhone(
                binding.phoneInput.getText().toString(),
                PasswordEncoder.encode(binding.passwordInput.getText().toString()),
                PasswordEncoder.encode(binding.confirmPasswordInput.getText().toString()),
                binding.smsCodeInput.getText().toString(),
                code
        );
    }

    /**
     * Stores the values under the keys that initView reads back.
     */
    public static BindDialog newInstance(String userId, String address, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("id", userId);
        bundle.putString("code", code);
        BindDialog dialog = new BindDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCodeSent() {
        // code_sent_format receives the typed phone number as its only argument.
        String statusText = String.format(
                Locale.SIMPLIFIED_CHINESE,
                getString(R.string.code_sent_format),
                binding.phoneInput.getText().toString()
        );
        ToastUtils.showToast(statusText, requireContext());
        // The send button is locked until the timer's onFinish, 300 seconds after this call, so no
        // second code can be requested through it meanwhile.
        countDownTimer.start();
        binding.sendCodeButton.setEnabled(false);
        binding.sendCodeButton.setClickable(false);
        binding.sendCodeButton.setBackgroundResource(R.drawable.button_disabled);
    }

    @Override
    public void onSuccess() {
        // With no listener set, success produces only the presenter's toast.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives the dialog window a transparent background and full screen width, with height
        // fitting the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button registers this class as its click listener.
        if (v.getId() == binding.closeButton.getId()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Observa as alterações no número de telefone e atualiza o fundo do botão de envio de OTP.
     */
    class PhoneWatcher extends FormWatcher {
        /**
         * Keeps the dialog so that requireContext and updateConfirmButton can be reached;
         * beforeTextChanged and onTextChanged are inherited as empty methods.
         */
        BindDialog dialog;

        PhoneWatcher(BindDialog fragment) {
            dialog = fragment;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Follows the same rule as sendVerifyCode: any non-empty number when DeviceUtils2.isVg
            // is true, otherwise exactly 11 characters.
            if (DeviceUtils2.isVg(dialog.requireContext())) {
                if (!TextUtils.isEmpty(s)) {
                    binding.sendCodeButton.setBackgroundResource(R.drawable.button_enabled);
                } else {
                    binding.sendCodeButton.setBackgroundResource(R.drawable.button_disabled);
                }
            } else {
                if (!TextUtils.isEmpty(s) && s.toString().length() == 11) {
                    binding.sendCodeButton.setBackgroundResource(R.drawable.button_enabled);
                } else {
                    binding.sendCodeButton.setBackgroundResource(R.drawable.button_disabled);
                }
            }
            // The phone number is also part of isFormValid, so the confirm button is repainted
            // here too.
            dialog.updateConfirmButton();
        }
    }

    /**
     * Watcher genérico para atualizar o estado do botão de confirmação.
     */
    class FormWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit in any watched field recomputes the whole form rule.
            updateConfirmButton();
        }
    }

    /** Atualiza o fundo do botão de confirmação com base na validação do formulário. */
    private void updateConfirmButton() {
        if (isFormValid()) {
            binding.confirmButton.setBackgroundResource(R.drawable.confirm_enabled);
        } else {
            binding.confirmButton.setBackgroundResource(R.drawable.confirm_disabled);
        }
    }

    /**
     * Retorna true se todos os campos obrigatórios estiverem preenchidos corretamente.
     */
    private boolean isFormValid() {
        // Checks run in order and stop at the first failure; each password needs at least 6
        // characters, so "12345" fails.
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordInput.getText())) {
            return false;
        }
        if (binding.passwordInput.getText().length() < 6) {
            return false;
        }
        if (TextUtils.isEmpty(binding.confirmPasswordInput.getText())) {
            return false;
        }
        if (binding.confirmPasswordInput.getText().length() < 6) {
            return false;
        }
        if (TextUtils.isEmpty(binding.smsCodeInput.getText())) {
            return false;
        }
        // Without the DeviceUtils2.isVg condition, the phone number must also be exactly 11
        // characters.
        if (!DeviceUtils2.isVg(requireContext())) {
            return binding.phoneInput.getText().toString().length() == 11;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // onDestroy clears the presenter's pending requests and drops its view reference, and
        // cancelling the timer stops onTick from writing to the view after it is gone.
        if (presenter != null) {
            presenter.onDestroy();
        }
        countDownTimer.cancel();
        super.onDestroyView();
    }

    public void setListener(SuccessListener listener) {
        this.listener = listener;
    }
}
