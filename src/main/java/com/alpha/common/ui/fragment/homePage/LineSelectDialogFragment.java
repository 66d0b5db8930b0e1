package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import app.adapter.LineAdapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseObserver;
import app.base.PrefKeys;
import app.commonbinding.LineSelectDialogBinding;
import app.ui.BaseDialogFragment;

import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.network.ApiClient;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.ItemClickListener;

import app.util.DeviceUtils2;

import java.util.ArrayList;

public class LineSelectDialogFragment extends BaseDialogFragment<LineSelectDialogBinding> implements GameClickListener, ItemClickListener, View.OnClickListener {

    private LineSpeedPresenter presenter;
    private LineAdapter adapter;
    private LineSelectListener listener;
    /**
     * Positions whose latency result has arrived, keyed by list index. It stops a row from being
     * timed a second time when the row before it reports.
     */
    private SparseBooleanArray loadedFlags;

    @Override
    public LineSelectDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return LineSelectDialogBinding.inflate(inflater, container, false);
    }

    private void setupRecycler() {
        binding.lineList.setHasFixedSize(true);
        binding.lineList.setItemAnimator(new DefaultItemAnimator());
        binding.lineList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new LineAdapter();
        adapter.setItemClickListener(this);
        binding.lineList.setAdapter(adapter);
        binding.lineList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).colorResId(R.color.lineDivider).build());
    }

    public static LineSelectDialogFragment newInstance(ArrayList<NetworkLine> lines, int currentPos) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", lines);
        bundle.putInt("position", currentPos);
        LineSelectDialogFragment fragment = new LineSelectDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLineUpdated(int pos) {
        // Ignores negative or out-of-range positions, and also calls that arrive before
        // setupRecycler has created the adapter.
        if (adapter != null && pos > -1 && adapter.getItemCount() > pos) {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Handles one latency result, where a delay of -1 means the request failed. With three lines:
     * the result for 0 starts 1, the result for 1 starts 2, and the result for 2 is the last, so
     * the fastest-line search runs.
     */
    @Override
    public void onSpeedMeasured(int pos, long delay) {
        if (adapter == null || adapter.getItemCount() <= pos) {
            return;
        }

        loadedFlags.put(pos, true);
        adapter.getItem(pos).setLoading(false);
        adapter.getItem(pos).setDelayMillis(delay);
        adapter.notifyItemChanged(pos);

        // Only the next row is started, and only if it has not reported yet, so the chain moves
        // forward exactly one line per result.
        if (adapter.getItemCount() > pos + 1 && !loadedFlags.get(pos + 1)) {
            adapter.getItem(pos + 1).setLoading(true);
            adapter.notifyItemChanged(pos + 1);
            presenter.measureLatency(pos + 1, adapter.getItem(pos + 1).getLineUrl());
        }
        if (adapter.getItemCount() - 1 == pos && presenter != null) {
            presenter.selectFastestLine(adapter.getItems());
        }
        // When the timed row is the current selection, the listener gets its name and the fresh
        // delay.
        if (pos == adapter.getSelectedIndex() && listener != null) {
            listener.onLineChosen(adapter.getItem(pos).getLineName(), delay);
        }
    }

    public void setListener(LineSelectListener listener) {
        this.listener = listener;
    }

    /**
     * On API 23 and above, this lets the window draw the status bar background and switches the
     * status bar to dark icons. It dereferences getDialog directly, so callers must already have a
     * dialog with a window.
     */
    public void applyFullScreenFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getDialog().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (adapter == null || position <= -1 || adapter.getItemCount() <= position) {
            return;
        }

        // The chosen line name is stored right away, while its URL is stored only in
        // onDestroyView.
        PrefKeys.selectedLineName.store(adapter.getItem(position).getLineName(), requireActivity());

        adapter.setSelectedIndex(position);
        // A full refresh redraws both the previously selected row and the new one.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onLineChosen(adapter.getItem(position).getLineName(), adapter.getItem(position).getDelayMillis());
        }
    }

    @Override
    public void initView() {
        binding.cancelButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        presenter = new LineSpeedPresenterImpl(requireActivity(), this);
        loadedFlags = new SparseBooleanArray();
        setupRecycler();
        if (getArguments() != null) {
            ArrayList<NetworkLine> data = getArguments().getParcelableArrayList("data");
            // A position missing from the arguments becomes -1, which onDestroyView treats as no
            // selection.
            int position = getArguments().getInt("position", -1);
            if (data != null && adapter != null) {
                adapter.setSelectedIndex(position);
                adapter.replaceItems(data);
                presenter.measureLatency(0, adapter.getItem(0).getLineUrl());
            }
        }
        if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.contentLayout.setBackgroundResource(R.color.whiteBlueDialogBackground);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Makes the dialog window transparent, undimmed and full screen, so the layout covers the
        // whole display. The isVWhiteBlue variant skips the bar-background flag here and gets its
        // status bar setup from applyFullScreenFlags instead.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            if (!DeviceUtils2.isVWhiteBlue(requireContext())) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0f;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);

            if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                applyFullScreenFlags();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.closeButton.getId()) {
            // Both buttons close the dialog. dismissAllowingStateLoss does not throw when the
            // state has already been saved.
            dismissAllowingStateLoss();
        } else if (view.getId() == binding.cancelButton.getId()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs first, so the presenter drops its subscriptions and its reference to this dialog
        // before the selection is committed.
        presenter.onDestroy();
        if (adapter != null && adapter.getSelectedIndex() > -1 && adapter.getItemCount() > adapter.getSelectedIndex()) {
            String currentLine = PrefKeys.selectedLineUrl.load(requireActivity());
            // Only a URL that differs from the stored one is saved; it then resets the
            // BaseObserver retry index and becomes the ApiClient base URL. Closing without a
            // change leaves the client as it was.
            if (!currentLine.equals(adapter.getItem(adapter.getSelectedIndex()).getLineUrl())) {
                PrefKeys.selectedLineUrl.store(adapter.getItem(adapter.getSelectedIndex()).getLineUrl(), requireActivity());
                BaseObserver.resetRetryIndex();
                ApiClient.getInstance().setBaseUrl(adapter.getItem(adapter.getSelectedIndex()).getLineUrl());
            }
        }
        // The listener is told that the speed test stopped and the list was cleared on every
        // close, whatever the selection.
        if (listener != null) {
            listener.onSpeedTestStopped();
            listener.onLineListCleared();
        }
        super.onDestroyView();
    }

    /**
     * Callbacks to the dialog's owner. onLineChosen receives the line name and its measured delay,
     * which is -1 after a failed request.
     */
    public interface LineSelectListener {
        void onSpeedTestStopped();

        void onLineListCleared();

        void onLineChosen(String apiDomain, long delay);
    }
}
