/*
 * Confirmation dialog for sharing to chat rooms. It shows the room icons in a six-column grid
 * along with a count and two amounts, and a click on the subtitle sends the share through a
 * ShareService presenter. The room ids are joined into one comma-separated string in initView and
 * reused for every send. When the presenter reports completion through onShareDone, the dialog
 * closes and, if its host is the multi-share activity, restarts that activity's timer.
 */
package app.lottery.betting;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ChatIconAdapter;
import app.base.BaseListAdapter;
import app.commonbinding.ConstraintRecyclerBinding;
import app.ui.BaseDialogFragment;
import app.util.MoneyFormatter;
import com.alpha.common.ui.activity.lotteryOrder.LotteryOrderMultiShareActivity;
import com.alpha.origin.entity.chat.ChatRoom;

import com.alpha.book.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ShareDialog extends BaseDialogFragment<ConstraintRecyclerBinding> implements ShareListener, View.OnClickListener {
    private ShareService presenter;

    /**
     * Order id used by shareOrder; it may be null when the dialog only shares rooms.
     */
    private String orderId;
    /**
     * Comma-joined room ids; it stays empty when no rooms are passed.
     */
    private String roomIds = "";
    /**
     * Taken from the "type" argument: true sends shareRooms, false sends shareOrder with orderId.
     */
    private boolean shareRoomsOnly;

    /**
     * count is only shown in the subtitle. begin and end are amounts parsed as doubles, so each
     * must be numeric or empty.
     */
    public static ShareDialog newInstance(int count, ArrayList<ChatRoom> chatRooms, String begin,
                                          String end, boolean singleOrder, String orderId) {
        Bundle args = new Bundle();
        args.putInt("count", count);
        args.putParcelableArrayList("data", chatRooms);
        args.putString("begin", begin);
        args.putString("end", end);
        args.putBoolean("type", singleOrder);
        args.putString("id", orderId);

        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShareDone() {
        // Dismisses first, then restarts the host's timer only when the host is the multi-share
        // activity; any other host just sees the dialog close.
        dismissAllowingStateLoss();
        FragmentActivity activity = requireActivity();
        if (activity instanceof LotteryOrderMultiShareActivity) {
            ((LotteryOrderMultiShareActivity) activity).resetAndStartTimer();
        }
    }

    /**
     * Throttled click handler that ignores the clicked object. Each click sends the same roomIds
     * computed in initView.
     */
    private void submitShare(Object obj) throws Exception {
        if (shareRoomsOnly) {
            presenter.shareRooms(roomIds);
        } else {
            presenter.shareOrder(orderId, roomIds);
        }
    }

    @Override
    protected ConstraintRecyclerBinding createBinding(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent) {
        return ConstraintRecyclerBinding.inflate(inflater, parent, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The presenter receives this dialog as its ShareListener and reports back through
        // onShareDone.
        presenter = new BetRecordPresenter(requireContext(), this);

        binding.titleText.setOnClickListener(this);

        if (getArguments() != null) {
            orderId = getArguments().getString("id");
            String begin = getArguments().getString("begin");
            String end = getArguments().getString("end");
            shareRoomsOnly = getArguments().getBoolean("type");
            ArrayList<ChatRoom> chatRooms = getArguments().getParcelableArrayList("data");
            int chatCount = getArguments().getInt("count");

            // A zero count falls back to a fixed text instead of the formatted one.
            if (chatCount > 0) {
                binding.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        getString(R.string.R9), chatCount));
            } else {
                binding.subtitleText.setText(R.string.K9);
            }
            // Each amount line is set only for a non-empty argument, formatted through
            // MoneyFormatter with a ¥ prefix.
            if (!TextUtils.isEmpty(begin)) {
                binding.footerText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        "¥%s", MoneyFormatter.format(Double.parseDouble(begin))));
            }
            if (!TextUtils.isEmpty(end)) {
                binding.actionText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        "¥%s", MoneyFormatter.format(Double.parseDouble(end))));
            }
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 6));

            BaseListAdapter adapter = new ChatIconAdapter();
            adapter.replaceItems(chatRooms);
            binding.recyclerView.setAdapter(adapter);

            if (chatRooms != null && chatRooms.size() > 0) {
                // Appends each id plus a comma, then drops the last comma: ids 11 and 12 give
                // "11,12," and then "11,12".
                for (ChatRoom chatRoom : chatRooms) {
                    roomIds = roomIds + chatRoom.getRyChatRoomId() + ",";
                }
                if (!roomIds.equals("")) {
                    roomIds = roomIds.substring(0, roomIds.length() - 1);
                }
            }
        }

        // clicks are throttled to one per second
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.subtitleText).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::submitShare);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Makes the window background transparent and sets full width with wrap-content height,
        // once the dialog window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // titleText only closes the dialog, without sharing.
        if (v.getId() == binding.titleText.getId()) {
            dismissAllowingStateLoss();
        }
    }
}
