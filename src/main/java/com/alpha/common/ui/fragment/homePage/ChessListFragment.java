/*
 * Displays a grid of chess platforms and routes taps on them. initView sets up a three-column
 * RecyclerView with a PlatformAdapter, then creates a ChessListPresenter with this fragment as its
 * view and asks it to load. The presenter answers through showChessList, which hands the list to
 * the adapter. A tap reads the tapped platform's status and main flag to pick a destination screen
 * or a toast. onDestroyView releases the presenter and drops the binding.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.ViewAnimator;

import app.adapter.GridSpacingDecoration;
import app.adapter.PlatformAdapter;
import app.commonbinding.FragmentChessListBinding;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.common.ui.activity.game.PlatformAllGamesVGoldenActivity;
import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.origin.entity.chess.ChessPlatform;

import java.util.List;

public class ChessListFragment extends BaseBindingFragment<FragmentChessListBinding> implements ChessListView, View.OnClickListener {
    private ChessListPresenterContract presenter;
    private PlatformAdapter adapter;
    private boolean pendingStart = false;
    private boolean readyToInit = false;

    @Override
    public FragmentChessListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentChessListBinding.inflate(inflater, container, false);
    }

    public void initViewIfNeeded() {
        if (readyToInit) {
            initView();
            readyToInit = true;
        }
    }


    @Override
    public void initView() {
        // Only on the new white-blue flavor does the list get a right padding before the grid is
        // built.
        if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
            applyPadding();
        }
        setupRecycler();
        presenter = new ChessListPresenter(requireContext(), this);
        presenter.loadChessList();
    }

    private void setupRecycler() {
        // Always three columns per row, whatever the screen width.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(ViewAnimator.dpToPxRounded(6.0F, requireContext()), false));
        }
        adapter = new PlatformAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The item animator can be absent, so it is checked first; a zero change duration makes a
        // changed item redraw at once instead of cross-fading.
        if (binding.recyclerView.getItemAnimator() != null) {
            binding.recyclerView.getItemAnimator().setChangeDuration(0);
        }
        binding.recyclerView.setNestedScrollingEnabled(true);
        // The adapter reports only the clicked position, so onPlatformClick looks the platform up
        // again by that index.
        adapter.setListener(i -> onPlatformClick(i));
    }

    private void onPlatformClick(int pos) {
        // Status "1" opens a screen: a main platform opens the lottery screen titled with its
        // remark, and any other platform opens its game list keyed by its code and name. Statuses
        // "2" and "3" each show their own toast, and any other status does nothing.
        if ("1".equals(adapter.getItem(pos).getPlatformStatus())) {
            if ("1".equals(adapter.getItem(pos).getIsMain())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", adapter.getItem(pos).getRemark());
                startActivityWithExtras(LotteryActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("data", adapter.getItem(pos).getPlatformCode());
                bundle.putString("name", adapter.getItem(pos).getPlatformName());
                startActivityWithExtras(PlatformAllGamesVGoldenActivity.class, bundle);
            }
        } else if ("2".equals(adapter.getItem(pos).getPlatformStatus())) {
            ToastUtils.show(getString(R.string.platform_status_two_tip), requireContext());
        } else if ("3".equals(adapter.getItem(pos).getPlatformStatus())) {
            ToastUtils.show(getString(R.string.platform_status_three_tip), requireContext());
        }
    }

    /**
     * 为recyclerView设置右侧padding
     */
    private void applyPadding() {
        // 6 dp is converted to whole pixels and applied to the right edge only; the other edges
        // are set to zero.
        int horizontalPadding = ViewAnimator.dpToPxRounded(6.0F, requireContext());
        binding.recyclerView.setPadding(0, 0, horizontalPadding, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (pendingStart) {
            pendingStart = false;
            initViewIfNeeded();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
        // Cleared so the destroyed view hierarchy is not held between onDestroyView and a later
        // view creation.
        binding = null;
    }

    @Override
    public void showChessList(List<ChessPlatform> data) {
        adapter.setList(data);
    }

    @Override
    public void onClick(View v) {

    }
}
