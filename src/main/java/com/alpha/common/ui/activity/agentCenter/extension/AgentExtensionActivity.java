/*
 * Shows a paged list of ExpandRecord rows with pull-to-refresh, endless scrolling, a detail popup
 * per row, deletion and an add/edit screen. Each request goes to the presenter through
 * loadExpandList. The presenter answers through showExpandList, whose flag says whether to append
 * rows or replace the list. The fields page, refreshing, loadingMore and noMoreData are shared by
 * every load path and keep duplicate or useless requests from starting. AddExtensionActivity is
 * opened with request code 1, and a successful result reloads from the first page.
 */
package com.alpha.common.ui.activity.agentCenter.extension;

import app.adapter.AgentAdapter2;
import app.agent.expand.ExpandListView;
import app.agent.expand.RebateContract;
import app.agent.expand.RebatePresenter;
import app.commonbinding.ListScreenBinding2;
import app.dialog.LoadMoreAdapter;
import app.helper.BrowserLauncher;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

import com.alpha.book.R;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.EndlessScrollListener;

import dialog.SimpleBetDialog;

import com.alpha.origin.entity.agent.ExpandRecord;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Locale;

public class AgentExtensionActivity extends ThemeActivity implements ExpandListView, AgentAdapter2.AgentActionListener, View.OnClickListener {

    private ListScreenBinding2 binding;
    private LoadMoreAdapter loadMoreAdapter;
    private AgentAdapter2 adapter;
    private RebateContract presenter;

    /**
     * Paging is 1-based with 20 rows per request, so page N covers rows (N-1)*20+1 to N*20.
     */
    private final int startPage = 1;
    private final int pageSize = 20;
    /**
     * Holds the page most recently requested, not the last one received; showExpandList relies on
     * this when it decides whether more data exists.
     */
    private int page = startPage;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    /**
     * 初始化RecyclerView组件
     */
    private void initRecyclerView() {
        // Resets paging so that the first reply counts as page 1.
        page = startPage;
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AgentAdapter2();
        adapter.setListener(this);
        // Wraps the row adapter so that a load-more footer row can be shown under the list while
        // the next page loads.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_layout, adapter);
        binding.recycler.setAdapter(loadMoreAdapter);
        binding.recycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.divider)
                        .sizeResId(R.dimen.divider)
                        .build()
        );
        // The scroll listener fires near the list end; loadNextPage repeats the loadingMore check
        // and also stops once noMoreData is set.
        binding.recycler.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        if (loadingMore || noMoreData) {
            return;
        }
        loadingMore = true;
        // The page is incremented before the request, so with page 2 loaded this asks for page 3
        // with true, and the reply is appended.
        page++;
        presenter.loadExpandList(page, pageSize, true);
        // The footer is shown only when rows already exist, so an empty list never shows a lone
        // loading row.
        loadMoreAdapter.setLoading(adapter.getItemCount() > 0);
    }

    /**
     * 重新加载首页数据
     */
    private void reloadFirstPage() {
        if (refreshing) {
            return;
        }
        page = startPage;
        noMoreData = false;
        refreshing = true;
        // Passing false makes the reply replace all current rows instead of appending to them.
        presenter.loadExpandList(page, pageSize, false);
    }

    /**
     * 下拉刷新回调
     */
    private void onRefresh() {
        if (refreshing) {
            return;
        }
        reloadFirstPage();
    }

    @Override
    public void onSaveSuccess() {
        // This reloads from the first page, and the reply replaces the list with that page's rows.
        page = startPage;
        noMoreData = false;
        presenter.loadExpandList(page, pageSize, false);
    }

    @Override
    public void onRecordClick(int position) {
        // Editing needs both range values that loadRebateRange fetches; until they arrive, taps on
        // rows do nothing.
        if (adapter == null || presenter.getSecondExpand() == null || presenter.getFirstExpand() == null) {
            return;
        }
        String status = adapter.getItems().get(position).getStatus();
        // Rows whose status is "2" cannot be edited or opened, and the user gets a toast instead.
        if ("2".equals(status)) {
            ToastUtils.show(R.string.cannotOperate, this);
            return;
        }
        // The edit path sends min, max, the row under "data" and type=true, while the add button
        // sends only min and max.
        Bundle bundle = new Bundle();
        bundle.putParcelable("min", presenter.getSecondExpand());
        bundle.putParcelable("max", presenter.getFirstExpand());
        bundle.putParcelable("data", adapter.getItems().get(position));
        bundle.putBoolean("type", true);
        startActivityForResultWithBundle(AddExtensionActivity.class, 1, bundle);
    }

    @Override
    public void onDetailClick(int position) {
        // Rejects positions outside 0 to itemCount-1 before any item lookup.
        if (adapter == null || adapter.getItemCount() <= position || position <= -1) {
            return;
        }
        String status = adapter.getItems().get(position).getStatus();
        if ("2".equals(status)) {
            ToastUtils.show(R.string.cannotOperate, this);
            return;
        }
        SimpleBetDialog popup = new SimpleBetDialog(this);
        View popupView = View.inflate(this, R.layout.popup_layout, null);
        TextView expandCodeText = popupView.findViewById(R.id.expandCodeText);
        expandCodeText.setText(adapter.getItem(position).getExpandCode());
        popupView.findViewById(R.id.copyCodeButton).setOnClickListener(v -> copyCode(position, v));
        TextView typeDescText = popupView.findViewById(R.id.typeDescText);
        typeDescText.setText(adapter.getItem(position).getTypeDesc());
        TextView bonusText = popupView.findViewById(R.id.bonusText);
        // Computes (bonusGroupName - 1800) / 2000 * 100 in float and places it, with the raw value
        // in brackets, behind a % sign; for 1950 this gives 7.5 with (1950).
        bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%(%d)",
                                        String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonusPercent),
                                                      (float) (adapter.getItem(position).getBonusGroupName() - 1800) / 2000 * 100),
                                        adapter.getItem(position).getBonusGroupName()));
        TextView statusText = popupView.findViewById(R.id.statusText);
        statusText.setText(adapter.getItem(position).getStatusDesc());
        TextView qrCodeText = popupView.findViewById(R.id.qrCodeText);
        qrCodeText.setText(adapter.getItem(position).getExpandQrCode());
        TextView platformText = popupView.findViewById(R.id.platformNameText);
        platformText.setText(adapter.getItem(position).getPlatformName());
        popupView.findViewById(R.id.copyQrButton).setOnClickListener(v -> copyQrCode(position, v));
        popupView.findViewById(R.id.cancelButton).setOnClickListener(v -> dismissPopup(popup, v));
        // Delete does not act at once; it opens a confirmation dialog that keeps a reference to
        // this popup so it can close it.
        popupView.findViewById(R.id.deleteButton).setOnClickListener(v -> onDeleteClicked(position, popup, v));
        popup.setBody(popupView);
        popup.setCloseable(true);
        popup.display();
    }

    /**
     * 处理返点代码按钮点击
     */
    private void copyCode(int position, View view) {
        // Passes the row's code string to BrowserLauncher with true; the view argument exists only
        // to fit the click-listener signature.
        BrowserLauncher.launch(this, adapter.getItem(position).getExpandCode(), true);
    }

    /**
     * 处理返点二维码按钮点击
     */
    private void copyQrCode(int position, View view) {
        BrowserLauncher.launch(this, adapter.getItem(position).getExpandQrCode(), true);
    }

    /**
     * 关闭弹窗
     */
    private static void dismissPopup(SimpleBetDialog popup, View view) {
        popup.close();
    }

    /**
     * 删除按钮点击事件处理（显示确认对话框）
     */
    private void onDeleteClicked(int position, SimpleBetDialog popup, View view) {
        showDeleteDialog(position, popup);
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteDialog(int position, SimpleBetDialog popup) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialogTitle);
        // Only the positive button starts the delete; the negative button just closes the dialog.
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> deleteExtension(position, popup, dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which));
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * 删除返点记录
     */
    private void deleteExtension(int position, SimpleBetDialog popup, DialogInterface dialog, int which) {
        if (adapter != null) {
            // The row's id goes to the presenter, and both dialogs are closed whether or not the
            // adapter exists.
            presenter.bindExpandId(adapter.getItems().get(position).getExpandId());
        }
        dialog.dismiss();
        if (popup != null) {
            popup.close();
        }
    }

    /**
     * 关闭对话框的回调
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 comes from both the add and the edit launches, so either one reloads the
        // first page.
        if (requestCode == 1) {
            page = startPage;
            noMoreData = false;
            presenter.loadExpandList(page, pageSize, false);
        }
    }

    @Override
    public void showExpandList(int total, List<ExpandRecord> datas, boolean more) {
        // Any reply clears both busy flags, so a new refresh or load-more can start afterwards.
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (more) {
            // The footer is hidden only after append replies, because it is shown only on that
            // path.
            loadMoreAdapter.setLoading(false);
        }
        // With total 45, page 2 gives 40 < 45 and paging continues; page 3 gives 60 >= 45, so
        // noMoreData stops further loads.
        if (total <= page * pageSize) {
            noMoreData = true;
        }
        if (adapter != null) {
            // Append replies add rows after the existing ones, and first-page replies swap the
            // whole list.
            if (more) {
                adapter.addAll(datas);
            } else {
                adapter.replaceItems(datas);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.backButton.getId()) {
            finish();
        } else if (viewId == binding.addButton.getId()) {
            // Adding needs both range values from the presenter; until they are loaded, the add
            // button does nothing.
            if (presenter.getSecondExpand() == null || presenter.getFirstExpand() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("min", presenter.getSecondExpand());
            bundle.putParcelable("max", presenter.getFirstExpand());
            startActivityForResultWithBundle(AddExtensionActivity.class, 1, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        // The activity is passed twice, once as context and once as the ExpandListView that
        // receives the replies.
        presenter = new RebatePresenter(this, this);
        presenter.onCreate(savedInstanceState);
        // The adapter is built here before the first request, so the reply to that request has a
        // list to fill.
        initRecyclerView();
        presenter.loadExpandList(page, pageSize, false);
        // Fetches the range values needed by the add and edit paths; until they arrive, those
        // paths return early.
        presenter.loadRebateRange();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own destroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }
}
