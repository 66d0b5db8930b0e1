/*
 * Shows a red-packet dialog whose state comes from a saved bundle. The packet info, blessing and
 * ids are restored, and the status code picks an unopened, emptied or closed look. Tapping the
 * open button, throttled to one tap per second, spins it and asks a RedPacketPresenter to receive
 * the packet. A received record closes the dialog and opens the detail screen. A missing record
 * stops the spin, and an error marks the packet closed.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import app.commonbinding.RedPacketDialogBinding;
import app.chat.ChatConfig;
import app.helper.ImageLoader;
import app.helper.SpinAnimation;
import app.helper.ViewAnimator;
import app.ui.BaseDialogFragment2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.alpha.common.ui.activity.chat.EnvelopesDetailActivity;
import com.alpha.expansion.iMlib.UserInfoHelper;
import com.alpha.origin.entity.chat.RedPacketDetail;
import com.alpha.origin.entity.chat.RedpacketReceiveRecord;

import java.util.concurrent.TimeUnit;

import app.util.CurrencyUtils;
import app.util.DeviceUtils2;

public class RedPacketDialogFragment extends BaseDialogFragment2<RedPacketDialogBinding> implements HistoryView, View.OnClickListener {
    private String avatarUrl;
    private String userName;
    /**
     * Restored with the bundle. Its status decides whether the open button acts, and
     * onHistoryError changes it to "03".
     */
    private RedPacketDetail info;
    private String envelopeId;
    private String blessing;
    private String redpacketId;
    private RoomIdView presenter;


    private void showUnopenedState() {
        binding.hintText.setVisibility(View.VISIBLE);
        binding.statusText.setVisibility(View.INVISIBLE);
        binding.blessingText.setVisibility(View.VISIBLE);
        binding.blessingText.setText(blessing);
        binding.openButton.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText(requireActivity().getString(R.string.F9));
    }

    private void showClosedState() {
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText(getString(R.string.Q7));
        binding.openButton.setVisibility(View.INVISIBLE);
    }

    private void startOpenAnimation() {
        Animation anim = new SpinAnimation();
        anim.setRepeatCount(Animation.INFINITE);
        binding.openButton.startAnimation(anim);
    }

    private void onRedpacketClick(Object object) throws Exception {
        // Only status "00" sends a request, so after onHistoryError sets "03" further taps do
        // nothing.
        if ("00".equals(info.getRedpacketStatus())) {
            startOpenAnimation();
            // envelopeId and redpacketId are passed in that order, and the presenter sends them as
            // chat id and room id.
            presenter.setChatIds(envelopeId, redpacketId);
        }
    }

    @Override
    public void onHistoryLoaded(RedpacketReceiveRecord record) {
        // Closes first, then opens the detail screen with the id from the received record rather
        // than envelopeId. The "type" extra is left out when info is null.
        dismissAllowingStateLoss();
        Bundle bundle = new Bundle();
        bundle.putString("id", record.getRedpacketChatId());
        bundle.putString("name", userName);
        bundle.putString("url", avatarUrl);
        if (info != null) {
            bundle.putBoolean("type", info.isSelf());
        }
        launchActivity(EnvelopesDetailActivity.class, bundle);
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        // With no bundle, nothing is restored or drawn. With a bundle, info must be non-null,
        // since isSelf and the status are read from it.
        if (savedInstanceState != null) {
            envelopeId = savedInstanceState.getString("envelopeId");
            blessing = savedInstanceState.getString("blessing");
            info = savedInstanceState.getParcelable("rpInfoModel");
            userName = savedInstanceState.getString("name");
            avatarUrl = savedInstanceState.getString("url");
            // The avatar and name come from the default chat target's user info, not from the
            // restored name and url.
            if (CurrencyUtils.isValid(UserInfoHelper.getUserPortraitUri(ChatConfig.defaultTargetId))) {
                ImageLoader.loadImageNoPlaceholder(binding.avatarImage, UserInfoHelper.getUserPortraitUri(ChatConfig.defaultTargetId), requireActivity());
            }
            binding.nameText.setText(UserInfoHelper.getUserName(ChatConfig.defaultTargetId));
            redpacketId = savedInstanceState.getString("id");
            // The details link is shown only when info.isSelf() is true and is hidden otherwise.
            if (info.isSelf()) {
                binding.detailText.setText(R.string.o9);
                ViewAnimator.setVisibleOrGone(binding.detailText,true);
            } else {
                binding.detailText.setText(R.string.p9);
                ViewAnimator.setVisibleOrGone(binding.detailText, false);
            }

            String status = info.getRedpacketStatus();

            // Any status other than "00", "01" or "03" leaves the layout's default visibility as
            // it is.
            if ("00".equals(status)) {
                showUnopenedState();
            } else if ("01".equals(status)) {
                showEmptyState();
            } else if ("03".equals(status)) {
                showClosedState();
            }
        }
    }

    @Override
    public void onHistoryEmpty() {
        // Stopping the spin leaves the status at "00", so the user can tap open again.
        binding.openButton.clearAnimation();

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        if (DeviceUtils2.isVg(requireContext())) {
            binding.openButton.setImageResource(R.drawable.z6);
        } else {
            binding.openButton.setImageResource(R.drawable.y6);
        }

        binding.closeButton.setOnClickListener(this);
        binding.detailText.setOnClickListener(this);
        presenter = new RedPacketPresenter(requireActivity(), this);
        // throttleFirst keeps the first tap and drops any others within the next 1000 ms, so one
        // spin sends one request. The returned subscription is not stored.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.openButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onRedpacketClick);
    }

    @Override
    protected RedPacketDialogBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RedPacketDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.closeButton.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.detailText.getId()) {
            // Uses the same extras as onHistoryLoaded, but the id is envelopeId because no record
            // has been received.
            dismissAllowingStateLoss();
            Bundle bundle = new Bundle();
            bundle.putString("id", envelopeId);
            bundle.putString("name", userName);
            bundle.putString("url", avatarUrl);
            if (info != null) {
                bundle.putBoolean("type", info.isSelf());
            }
            launchActivity(EnvelopesDetailActivity.class, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in initView, so this relies on initView having run. onDestroy
        // disposes the pending request and drops this view.
        presenter.onDestroy();
    }

    @Override
    public void onHistoryError() {
        info.setRedpacketStatus("03");
        onHistoryEmpty();
        // Gives the same look as showClosedState, and also hides the hint and blessing that the
        // unopened state showed.
        binding.hintText.setVisibility(View.INVISIBLE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText(getString(R.string.Q7));
        binding.blessingText.setVisibility(View.INVISIBLE);
        binding.openButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void prepareDialog() {

    }
}
