/*
 * Dialog that collects a room password and asks JoinRoomPresenterImpl to check it for the room id
 * passed in its arguments. A click on the title submits the typed password, at most once per
 * second. A successful check comes back through onSuccess, which notifies the optional
 * PasswordInputListener and closes the dialog. Both dismiss paths also hide the soft keyboard.
 * onDestroyView releases the presenter so late responses do not reach a destroyed view.
 */
package app.redenvelope;

import app.commonbinding.CardPasswordBinding;
import app.helper.BrowserLauncher;
import app.ui.BaseDialogFragment2;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.common.ui.activity.chat.ChatRoomActivity;

import app.util.Logger;
import app.util.ToastUtils;

public class PasswordInputDialog extends BaseDialogFragment2<CardPasswordBinding> implements JoinRoomView, View.OnClickListener {
    private PasswordInputListener listener;

    private String roomName, roomId;
    private JoinRoomPresenter presenter;


    /**
     * The keys "id" and "name" must match the ones read back in initView.
     */
    public static PasswordInputDialog newPasswordInputDialog(String roomId, String roomName) {
        Bundle args = new Bundle();
        args.putString("id", roomId);
        args.putString("name", roomName);
        PasswordInputDialog dialog = new PasswordInputDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onComplete();
        }
        try {
            if (listener != null) {
                listener.onFailure();
            }
        } catch (Exception ex) {
            Logger.logError(ex.toString());
        }

        // The state-loss variant lets the dialog close even if the response arrives after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public float getDialogWidth() {
        return 250;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The keyboard is hidden after the dialog itself is dismissed, on every programmatic
        // close.
        hidePasswordInput();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        hidePasswordInput();
    }

    @Override
    protected CardPasswordBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return CardPasswordBinding.inflate(inflater, viewGroup, false);
    }

    public void setListener(PasswordInputListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.image.setOnClickListener(this);
        binding.passwordView.setOnClickListener(this);
        // Built with the host activity as Context, which the presenter also uses for toasts,
        // headers and the URL.
        presenter = new JoinRoomPresenterImpl(requireActivity(), this);
        if (getArguments() != null) {
            roomId = getArguments().getString("id");
            roomName = getArguments().getString("name");
        }
        // throttleFirst drops further title clicks for one second after each accepted click, so a
        // double tap sends one request.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.title)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(this::submitPassword);
    }

    /**
     * Empty input shows a toast instead of sending a request. In both cases the keyboard is
     * disabled and hidden, so it stays closed until the password view is tapped again.
     */
    private void submitPassword(Object event) throws Exception {
        if (!TextUtils.isEmpty(binding.passwordView.getPassWord())) {
            presenter.joinRoom(roomId, binding.passwordView.getPassWord());
        } else {
            ToastUtils.showToast(getString(R.string.password_empty), requireContext());
        }
        binding.passwordView.setKeyboardEnabled(false);
        hidePasswordInput();
    }

    private void hidePasswordInput() {
        BrowserLauncher.hideKeyboard(requireActivity(), binding.passwordView);
    }


    @Override
    public void onClick(View v) {
        // The image closes the dialog; tapping the password view re-enables the keyboard that
        // submitPassword disabled.
        if (v.getId() == binding.image.getId()) {
            hidePasswordInput();
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.passwordView.getId()) {
            binding.passwordView.setKeyboardEnabled(true);
            binding.passwordView.showKeyboard();
        }
    }

    @Override
    public void onDestroyView() {
        // Releasing the presenter cancels a pending check and clears its view reference.
        if (presenter != null) presenter.onDestroy();
        // Also closes the chat input when the host is a ChatRoomActivity.
        if (requireActivity() instanceof ChatRoomActivity) {
            ((ChatRoomActivity) requireActivity()).hideInput();
        }
        super.onDestroyView();
    }

    /**
     * Optional host callbacks; setListener may never be called, so each use is null-checked.
     */
    public interface PasswordInputListener {
        void onComplete();

        void onFailure();
    }
}
