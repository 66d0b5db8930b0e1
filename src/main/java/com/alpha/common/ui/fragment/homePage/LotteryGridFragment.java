/*
 * Shows lottery tickets in a two-column grid and opens the betting screen for a tapped ticket.
 * onCreate creates the HomeFavoritePresenter and, when arguments exist, asks it to load lotteries
 * of the given type. A list handed over through setLotteries before the view exists is applied in
 * initView, and later lists go through refreshLotteries. Repeated taps within one second are
 * dropped, and long-press collection is wired only for the isVg variant and a logged-in user.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import app.adapter.LotteryTicketAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.PrefKeys;
import app.commonbinding.SpacedListBinding;
import app.helper.ViewAnimator;
import app.ui.VisibilityFragment;

import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import java.util.ArrayList;

public class LotteryGridFragment extends VisibilityFragment<SpacedListBinding> implements HomeTabMarker, ItemClickListener, ItemLongClickListener {

    private OnPageChangeListener listener;
    /**
     * Typed as the LotteryHomeView interface: it loads lotteries by type and is told when a
     * lottery is opened or collected.
     */
    private LotteryHomeView view;
    /**
     * A list given before the view exists; initView applies it once the adapter is created.
     */
    private ArrayList<LotteryInfo> lotteries;
    private LotteryTicketAdapter adapter;
    /**
     * Time of the last accepted tap in milliseconds; 0 means no tap has been accepted yet.
     */
    private long lastClickTime;
    /**
     * Copied from the "status" argument and used in initView to show or hide blankSpace.
     */
    private boolean statusVisible = false;

    @Override
    public SpacedListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SpacedListBinding.inflate(inflater, container, false);
    }

    public void setLotteries(ArrayList<LotteryInfo> lotteries) {
        this.lotteries = lotteries;
    }

    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onItemClick(int position) {
        if (adapter != null && position > -1 && adapter.getItemCount() > position) {
            // Taps within 1000 ms of the last accepted one are dropped. With a tap accepted at
            // 5000 ms, one at 5800 is ignored and one at 6001 goes through. Ignored taps don't
            // move the timestamp.
            if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Status "0" only shows a toast, but the tap still starts a new one-second window.
            if ("0".equals(adapter.getItem(position).getStatus())) {
                ToastUtils.show(R.string.lottery_unavailable, requireContext());
            } else {
                // For these variants, the presenter is told about the opened lottery before the
                // betting screen starts.
                if (DeviceUtils2.isVg(requireContext()) || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                    view.onLotteryOpened(adapter.getItem(position));
                }
                Bundle b = new Bundle();
                // The betting screen receives the ticket's id, icon, code and status under these
                // keys.
                b.putString("id", adapter.getItem(position).getLotteryId());
                b.putString("pic", adapter.getItem(position).getLotteryIcon());
                b.putString("code", adapter.getItem(position).getCode());
                b.putString("status", adapter.getItem(position).getStatus());
                startActivityWithExtras(BettingActivity.class, b);
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // Checked again here even though initView registers this listener only for the isVg
        // variant. An empty login token means nothing is collected.
        if (DeviceUtils2.isVg(requireContext()) && !TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
            if (adapter != null && position > -1 && adapter.getItemCount() > position) {
                view.onLotteryCollected(adapter.getItem(position));
            }
        }
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Every branch adds horizontal and vertical dividers of gridDividerSize. Only isVGolden or
        // isVg switch the colour to goldenGridDivider; all other variants use gridDivider.
        if (DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isVx(requireContext())) {
            binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                    .colorResId(R.color.gridDivider)
                    .sizeResId(R.dimen.gridDividerSize)
                    .build());
            binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(requireActivity())
                    .colorResId(R.color.gridDivider)
                    .sizeResId(R.dimen.gridDividerSize)
                    .build());
        } else {
            if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVg(requireContext())) {
                binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                        .colorResId(R.color.goldenGridDivider)
                        .sizeResId(R.dimen.gridDividerSize)
                        .build());
                binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(requireActivity())
                        .colorResId(R.color.goldenGridDivider)
                        .sizeResId(R.dimen.gridDividerSize)
                        .build());
            } else {
                binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                        .colorResId(R.color.gridDivider)
                        .sizeResId(R.dimen.gridDividerSize)
                        .build());
                binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(requireActivity())
                        .colorResId(R.color.gridDivider)
                        .sizeResId(R.dimen.gridDividerSize)
                        .build());
            }
        }

        adapter = new LotteryTicketAdapter();
        adapter.setItemClickListener(this);
        // Long presses are wired only when isVg holds and neither isVGolden nor isVWhiteBlue does.
        if (DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
            adapter.setItemLongClickListener(this);
        }
        binding.recyclerView.setAdapter(adapter);
        // A null or empty preset list leaves the adapter as it was created.
        if (lotteries != null && lotteries.size() > 0) {
            refreshLotteries(lotteries);
        }
        ViewAnimator.setVisibleOrGone(binding.blankSpace, statusVisible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, so it exists before initView and is released in
        // onDestroy.
        view = new HomeFavoritePresenter(requireContext(), this);
        if (getArguments() != null) {
            String type = getArguments().getString("type");
            statusVisible = getArguments().getBoolean("status", false);
            // Loading is requested only when arguments exist; without them, the grid relies on
            // setLotteries or refreshLotteries for its items.
            view.loadLotteries(type);
        }
    }

    @Override
    public void onDestroyView() {
        // Only calls through, so the presenter and its loaded state survive a view rebuild until
        // onDestroy.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the fragment is still attached to its context.
        view.onDestroy();
        super.onDestroy();
    }

    /**
     * Must be called after initView, which creates the adapter this replaces items on.
     */
    public void refreshLotteries(ArrayList<LotteryInfo> lotteries) {
        adapter.replaceItems(lotteries);
    }
}
