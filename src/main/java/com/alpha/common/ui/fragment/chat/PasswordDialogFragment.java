/*
 * Asks for a password before joining the room named by the "targetId" argument. The confirm button
 * is throttled and sends the typed password to a room-join presenter. That presenter reports back
 * through onJoinSuccess, which notifies an optional ResultListener and closes the dialog. Both
 * dismiss overrides hide the keyboard after closing. Tearing down the view releases the presenter
 * and, inside ChatRoomActivity, also hides that activity's input.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.BrowserLauncher;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.common.ui.activity.chat.ChatRoomActivity;

import app.commonbinding.CardPasswordBinding;

import com.jakewharton.rxbinding2.view.RxView;

import app.ui.BaseDialogFragment2;

import java.util.concurrent.TimeUnit;

import app.util.Logger;
import app.util.ToastUtils;

public class PasswordDialogFragment extends BaseDialogFragment2<CardPasswordBinding> implements app.room.RoomJoinListener, View.OnClickListener {
    private app.room.RoomJoinView chatPresenter;
    private String targetId;
    private String name;
    private ResultListener listener;

    /**
     * Despite its name, this only hides the soft keyboard attached to passwordView.
     */
    private void openChat() {
        BrowserLauncher.hideKeyboard(requireActivity(), binding.passwordView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.cancelButton.setOnClickListener(this);
        binding.passwordView.setOnClickListener(this);
        // The presenter gets this fragment as its RoomJoinListener, so a successful join arrives
        // at onJoinSuccess.
        chatPresenter = new app.room.RoomJoinPresenter(requireActivity(), this);
        if (getArguments() != null) {
            // The keys match those written by newInstance; without arguments both fields stay
            // null.
            targetId = getArguments().getString("targetId");
            name = getArguments().getString("name");
        }
        // Ignore repeated taps on the confirm button within one second
        RxView.clicks(binding.confirmButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> confirmPassword(o));
    }

    private void confirmPassword(Object o) throws Exception {
        // A non-empty password is sent to the presenter and an empty one shows a toast; either way
        // the loading state is cleared and the keyboard hidden.
        if (!TextUtils.isEmpty(binding.passwordView.getPassWord())) {
            chatPresenter.joinRoom(targetId, binding.passwordView.getPassWord());
        } else {
            ToastUtils.show(getString(R.string.password_empty), requireContext());
        }
        binding.passwordView.setLoading(false);
        openChat();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.cancelButton.getId()) {
            openChat();
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.passwordView.getId()) {
            // Tapping the password view turns its loading state on and wipes what was typed.
            binding.passwordView.setLoading(true);
            binding.passwordView.clear();
        }
    }

    public static PasswordDialogFragment newInstance(String targetId, String name) {
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putString("name", name);
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onJoinSuccess() {
        // The callbacks run only when setListener was called; an exception from the second call is
        // logged instead of stopping the dismiss.
        if (listener != null) {
            listener.onSuccess();
        }
        try {
            if (listener != null) {
                listener.onError();
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        dismiss();  // 关闭弹窗后自动 openChat
    }

    @Override
    public float getDialogWidth() {
        return 250f;
    }

    @Override
    public void dismiss() {
        // Each dismiss override calls super first and then hides the keyboard, so closing by any
        // path leaves no keyboard open.
        super.dismiss();
        openChat();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        openChat();
    }

    @Override
    protected CardPasswordBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return CardPasswordBinding.inflate(inflater, container, false);
    }

    public interface ResultListener {
        void onSuccess();
        void onError();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs before super.onDestroyView.
        if (chatPresenter != null) {
            chatPresenter.onDestroy();
        }
        if (requireActivity() instanceof ChatRoomActivity) {
            ((ChatRoomActivity) requireActivity()).hideInput();
        }
        super.onDestroyView();
    }
}
