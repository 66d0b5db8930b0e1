/*
 * Dialog that shows one envelope passed in its arguments and lets the user open it or jump to its
 * detail screen. initView fills the sender line, then uses the status and value strings to show
 * either the amount and quantity or a cleared state. The open button asks
 * RedEnvelopeDetailPresenterImpl to claim the envelope or open its detail, and the presenter
 * answers through RedEnvelopeDetailView. Each outcome posts a MessageStatus on the EventBus
 * carrying the message argument. openDetail dismisses the dialog and starts
 * EnvelopeWarDetailActivity with the envelope id and game type.
 */
package app.redenvelope;

import app.commonbinding.RedEnvelopeResultBinding;
import app.helper.ViewAnimator;
import app.base.PrefKeys;
import app.model.MessageStatus;
import app.ui.BaseDialogFragment;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alpha.common.ui.activity.redEnvelope.EnvelopeWarDetailActivity;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeInfo;

import app.util.MoneyFormatter;

import java.util.Locale;

public class RedEnvelopeResultDialog extends BaseDialogFragment<RedEnvelopeResultBinding> implements RedEnvelopeDetailView, View.OnClickListener {

    private RedEnvelopeDetailPresenter presenter;
    /**
     * Copied from the arguments in initView; gameType comes from the envelope data and is passed
     * to the detail screen.
     */
    private String status, value, message, gameType;

    public static RedEnvelopeResultDialog newRedEnvelopeResultDialog(RedEnvelopeInfo data, String status, String value, String message) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putString("status", status);
        args.putString("value", value);
        args.putString("message", message);
        RedEnvelopeResultDialog fragment = new RedEnvelopeResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared reset for every state where nothing can be claimed. It blanks the texts, hides the
     * open and secondary buttons, and leaves only the detail button visible.
     */
    private void clearResultViews() {
        binding.amountText.setText("");
        binding.hintText.setText("");
        binding.quantityText.setText("");
        ViewAnimator.setVisibleOrGone(binding.openButton, false);
        ViewAnimator.setVisibleOrGone(binding.secondaryButton, false);
        ViewAnimator.setVisibleOrGone(binding.detailButton, true);
    }

    @Override
    public void showEnvelopeEmpty() {
        clearResultViews();
        binding.statusText.setText(R.string.envelope_empty);
        // Posts the message argument with a status code to EventBus subscribers; the empty,
        // expired and opened paths each use their own code.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageStatus(message, "00"));
    }

    @Override
    public void showEnvelopeExpired() {
        clearResultViews();
        binding.statusText.setText(R.string.envelope_expired);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageStatus(message, "03"));
    }

    @Override
    public void onOpened() {
        // Only the event is posted here; the presenter follows with openDetail, which closes the
        // dialog.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageStatus(message, "02"));
    }

    @Override
    public void openDetail(String mainId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mainId);
        // gameType is null if initView found no envelope data.
        bundle.putString("type", gameType);
        Intent intent = new Intent(requireContext(), EnvelopeWarDetailActivity.class);
        intent.putExtras(bundle);
        // The dialog is dismissed before the activity starts, using the state-loss variant so it
        // also closes after the host has saved its state.
        dismissAllowingStateLoss();
        requireActivity().startActivity(intent);
    }

    @Override
    protected RedEnvelopeResultBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return RedEnvelopeResultBinding.inflate(inflater, viewGroup, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.closeButton.setOnClickListener(this);
        // The presenter and the open button are set up before the argument checks, so they exist
        // even when the dialog has no data.
        presenter = new RedEnvelopeDetailPresenterImpl(requireActivity(), this);
        // throttleFirst lets one open tap through per second, so quick repeats do not send
        // duplicate claims.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.openButton).throttleFirst(1000, java.util.concurrent.TimeUnit.MILLISECONDS).subscribe(this::onAutoOpen);
        binding.hintText.setText(PrefKeys.envelopeHint.getValue(requireContext()));
        if (getArguments() == null) {
            return;
        }
        RedEnvelopeInfo data = getArguments().getParcelable("data");
        status = getArguments().getString("status");
        value = getArguments().getString("value");
        message = getArguments().getString("message");
        if (data == null) {
            return;
        }
        gameType = data.getHbGameType();
        presenter.setMainId(data.getMainId());
        // User-sent envelopes show the sender's nickname passed through
        // ChatRoomUtil.maskOrFallback with the user code. Others show a period label built from
        // the period number.
        if (data.isUserSendRedPacket()) {
            if (data.getSenderUser() != null) {
                binding.senderText.setText(ChatRoomUtil.maskOrFallback(data.getSenderUser().getNickName(), data.getSenderUser().getUserCode()));
            }
        } else {
            if (!TextUtils.isEmpty(data.getPeriodNo())) {
                // Longer period numbers are cut to their last four characters, so "123456" shows
                // as "3456", while "12" is used whole.
                if (data.getPeriodNo().length() > 4) {
                    binding.senderText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.period_format), data.getPeriodNo().substring(data.getPeriodNo().length() - 4)));
                } else {
                    binding.senderText.setText(String.format(java.util.Locale.SIMPLIFIED_CHINESE, getString(R.string.period_format), data.getPeriodNo()));
                }
            }
        }
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.detailButton).throttleFirst(1000, java.util.concurrent.TimeUnit.MILLISECONDS).subscribe(it -> onAutoNavigate(data, it));
        // The same status and value pair that makes the presenter send a claim shows the amount
        // and quantity here. Any other pair clears the views, and status "0" also shows the empty
        // text.
        if ("1".equals(status) && "0".equals(value)) {
            binding.amountText.setText(MoneyFormatter.format(data.getMoney()));
            binding.quantityText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.quantity_format), data.getQuantity()));
        } else {
            clearResultViews();
            if ("0".equals(status)) {
                binding.statusText.setText(R.string.envelope_empty);
            }
        }
    }

    private void onAutoOpen(Object event) throws Exception {
        if (presenter != null) {
            presenter.openEnvelope(status, value);
        }
    }

    /**
     * Navigates with the envelope's own id rather than the id stored in the presenter.
     */
    private void onAutoNavigate(RedEnvelopeInfo data, Object event) throws Exception {
        dismissAllowingStateLoss();
        openDetail(data.getMainId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && (getDialog().getWindow() != null)) {
            Window window = getDialog().getWindow();
            // A transparent window background with full width and wrapped height leaves only the
            // layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.closeButton.getId()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Releasing the presenter cancels a pending claim, and its view null checks then stop
        // callbacks into this dialog.
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
