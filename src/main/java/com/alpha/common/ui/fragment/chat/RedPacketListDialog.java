/*
 * A dialog listing the red packet messages passed in the arguments, where the type argument
 * decides what tapping an item does. initView applies the night or day look, creates a
 * RedPacketPresenter2 and the list, then loads the type, description, room id and items. A claim
 * request goes through the presenter, which reports back through onItemUpdated, onItemRemoved,
 * onListRefreshed or onItemSelected. Each of these rewrites a status string on one item or on the
 * whole adapter and redraws. For some types a tap instead reports to the RedPacketListener and
 * closes the dialog.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.RedPacketAdapter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import com.alpha.origin.entity.chat.RedPacketMessage2;
import com.alpha.origin.entity.chat.RedpacketReceiveRecord;

import app.commonbinding.ScrollDetailBinding;

import app.base.PrefKeys;

import app.ui.BaseDialogFragment;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class RedPacketListDialog
        extends BaseDialogFragment<ScrollDetailBinding>
        implements MessageActionListener, ItemClickListener, View.OnClickListener {

    private ChatActionView presenter;
    private RedPacketAdapter adapter;
    /**
     * type selects the tap behaviour in onItemClick; roomId is sent with every claim request.
     */
    private String type, description, roomId;

    private RedPacketListener listener;

    private void initRecyclerView() {
        binding.relatedList.setHasFixedSize(true);
        binding.relatedList.setItemAnimator(new DefaultItemAnimator());
        binding.relatedList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RedPacketAdapter();
        adapter.setClickListener(this);
        binding.relatedList.setAdapter(adapter);
    }

    /**
     * The subtitle and date are visible only in night mode.
     */
    private void applyNightMode(boolean isNightMode) {

        ViewAnimator.setVisibleOrGone(binding.subtitleText, isNightMode);
        ViewAnimator.setVisibleOrGone(binding.dateText, isNightMode);

        if (isNightMode){
            binding.overlayView.setBackgroundResource(R.drawable.bg_night_mode);
        }else {
            binding.overlayView.setBackgroundResource(R.drawable.bg_day_mode);
        }
    }

    public static RedPacketListDialog newInstance(String type, ArrayList<RedPacketMessage2> data, String description, String roomId){
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("des", description);
        bundle.putParcelableArrayList("data", data);
        bundle.putString("id", roomId);
        final RedPacketListDialog fragment = new RedPacketListDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A successful claim sets the item's status to 2. Positions outside 0 to itemCount minus 1 are
     * ignored.
     */
    @Override
    public void onItemUpdated(int position, RedpacketReceiveRecord record) {
        if (adapter != null && adapter.getItemCount() > position && position > -1) {
            adapter.getItem(position).setStatus("2");
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Called by the presenter for error code 179. The item's status becomes 1, the same status
     * onItemClick treats as already received when the type is 1.
     */
    @Override
    public void onItemRemoved(int position) {
        if (adapter != null && adapter.getItemCount() > position && position > -1) {
            adapter.getItem(position).setStatus("1");
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Called by the presenter for error code 307. The adapter-wide status is set to -1 and every
     * row is redrawn, while an empty list is left untouched.
     */
    @Override
    public void onListRefreshed() {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setStatus("-1");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called for any other error code. Only this item's status becomes -1, so with type 1 or no
     * type, a further tap on it sends nothing.
     */
    @Override
    public void onItemSelected(int position) {
        if (adapter != null && adapter.getItemCount() > position && position > -1) {
            adapter.getItem(position).setStatus("-1");
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected ScrollDetailBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ScrollDetailBinding.inflate(inflater, container, false);
    }

    public void setListener(RedPacketListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {

        // Positions outside the adapter are rejected before the login and chat-restriction checks,
        // and each of those checks ends with a toast.
        if (adapter == null || adapter.getItemCount() <= position || position <= -1){
            return;
        }

        if (TextUtils.isEmpty(PrefKeys.userIdPref.load(requireContext()))){
            ToastUtils.showToast(R.string.login_required,requireContext());
            return;
        }

        if (PrefKeys.chatRestricted.load(requireContext())){
            ToastUtils.showToast(R.string.forbidden_chat_msg,requireContext());
            return;
        }

        // A non-empty type decides what the tap does, and an unlisted value falls to default and
        // does nothing. With no type, only an item with status 0 is claimed.
        if (!TextUtils.isEmpty(this.type)) {
            switch (type) {
                // Types 0 and 4 only show their toast and mark the whole list -1.
                case "0":
                    ToastUtils.showToast(R.string.red_packet_expire, requireContext());
                    adapter.setStatus("-1");
                    adapter.notifyDataSetChanged();
                    break;
                case "1":
                    //领取红包
                    if ("0".equals(adapter.getItem(position).getStatus())) {
                        presenter.onItemAction(position, adapter.getItem(position).getRedpacketChatId(), roomId);
                    } else if ("1".equals(adapter.getItem(position).getStatus())) {
                        ToastUtils.showToast(R.string.red_packet_already_get, requireContext());
                        adapter.getItem(position).setStatus("-1");
                        adapter.notifyItemChanged(position);
                    }
                    break;
                case "2":
                    // Types 2, 3 and 5 report to the listener if one is set, and always close the
                    // dialog: 2 calls onFinished, 3 calls onResult(false) and 5 calls
                    // onResult(true).
                    if (listener != null) {
                        listener.onFinished();
                    }
                    ////点击按钮默认关闭红包弹窗
                    dismissAllowingStateLoss();
                    break;
                case "3":
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    ////点击按钮默认关闭红包弹窗
                    dismissAllowingStateLoss();
                    break;
                case "4":
                    ToastUtils.showToast(R.string.red_packet_close, requireContext());
                    adapter.setStatus("-1");
                    adapter.notifyDataSetChanged();
                    break;
                case "5":
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    ////点击按钮默认关闭红包弹窗
                    dismissAllowingStateLoss();
                    break;
                default:
                    break;
            }
        } else {
            if ("0".equals(adapter.getItem(position).getStatus())) {
                presenter.onItemAction(position, adapter.getItem(position).getRedpacketChatId(), roomId);
            }
        }
    }

    @Override
    public void initView() {

        applyNightMode(DeviceUtils2.isNightMode(requireContext()));

        binding.coverImage.setOnClickListener(this);

        // Created here so that onItemClick can send claims and onDestroyView can release it. The
        // list is built before the arguments are applied to the adapter.
        presenter = new RedPacketPresenter2(requireActivity(), this);
        initRecyclerView();
        if (getArguments() != null) {
            type = getArguments().getString("type");
            description = getArguments().getString("des");
            roomId = getArguments().getString("id");
            final ArrayList<RedPacketMessage2> data = getArguments().getParcelableArrayList("data");
            if (adapter != null) {
                // The type also becomes the adapter-wide status, the same field that
                // onListRefreshed and types 0 and 4 set to -1.
                adapter.setStatus(type);
                adapter.replaceItems(data);
            }
            if (data != null && data.size() > 0) {
                // Shows the item count, so three items show 3, and a null or empty list shows 0.
                binding.bodyText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", data.size()));
            } else {
                binding.bodyText.setText("0");
            }
        }
        // Runs even without arguments, in which case description is null.
        binding.titleText.setText(description);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cover image is registered with this listener in initView, and tapping it closes
        // the dialog.
        if (v.getId() == binding.coverImage.getId()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes claim requests still pending and clears the presenter's reference to this
        // dialog.
        presenter.onDestroy();
    }

    public interface RedPacketListener {

        void onResult(boolean isSuccess);

        void onFinished();
    }
}
