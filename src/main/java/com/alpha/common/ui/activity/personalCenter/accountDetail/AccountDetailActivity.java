/*
 * Shows a paged list of balance transactions that can be filtered from a side drawer and tapped to
 * open a detail dialog. onCreate connects the drawer's filter fragment and a BalancePresenter,
 * then loadFirstPage builds the list and requests page 1 using the drawer's current query. The
 * presenter answers through showBalanceDetails, which either replaces the list or appends a page
 * depending on fromPaging. The scroll, pull-to-refresh and filter paths share the fields page,
 * loading, refreshing and noMore, which keep requests from overlapping and stop paging once the
 * total is reached.
 */
package com.alpha.common.ui.activity.personalCenter.accountDetail;

import app.helper.ViewAnimator;

import app.dialog.LoadMoreAdapter;

import app.homepage.balance.BalanceView;
import app.homepage.balance.BalanceListener;
import app.homepage.balance.BalancePresenter;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.screen.ScreenFragment;
import com.alpha.origin.entity.homepage.BalanceDetailItem;

import app.commonbinding.DrawerScreenBinding;

import app.base.PrefKeys;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.listener.ItemClickListener;
import app.listener.EndlessScrollListener;

import app.balance.request.TradeTypePageRequest;
import app.balance.request.TradeTimePage;

import app.util.DeviceUtils2;
import app.util.DateUtils;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import app.adapter.TradeRecordAdapter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class AccountDetailActivity extends ThemeActivity implements BalanceListener, ScreenFragment.ScreenListener, ItemClickListener, View.OnClickListener {

  private DrawerScreenBinding binding;
  private TradeRecordAdapter listAdapter;
  private BalanceView presenter;
  private LoadMoreAdapter adapter;
  private ScreenFragment filterFragment;
  /**
   * Page number of the latest request, starting at 1. Every request asks for 20 rows, so page and
   * the reported total together decide noMore.
   */
  private int page = 1;
  /**
   * loading guards paging and refreshing guards pull-to-refresh. Only showBalanceDetails clears
   * them, so each stays set until a reply arrives.
   */
  private boolean loading = false;
  private boolean refreshing = false;
  /**
   * Set once the loaded pages cover the total. A refresh or a new filter query resets it.
   */
  private boolean noMore = false;

  //以下为侧边栏的交易类型选择
  @Override
  public void onTradeQuery(TradeTypePageRequest tradeTypePage) {
    // A new filter starts again from page 1 with fromPaging false, so its result replaces the
    // current list instead of being appended.
    closeDrawer();
    noMore = false;
    page = 1;
    presenter.loadBalanceDetails(page, 20, false, tradeTypePage);
  }

  /**
   * Time-based account queries are accepted here but not acted on.
   */
  @Override
  public void onAccountQuery(TradeTimePage tradeTimePage) {

  }

  @Override
  public void showBalanceDetails(int total, List<BalanceDetailItem> list, boolean fromPaging) {
    // Both guards are cleared first so that paging and refresh work again after any reply,
    // including an empty one.
    refreshing = false;
    loading = false;
    binding.refreshLayout.setRefreshing(false);
    // A paged reply hides the load-more footer that loadMore showed.
    if (fromPaging) {
      adapter.setHasMore(false);
    }
    // For example, with a total of 45, page 2 covers 40 rows and paging continues, while page 3
    // covers 60 and sets noMore.
    if (total <= page * 20) {
      noMore = true;
    }
    if (list.size() == 0) {
      ToastUtils.show(R.string.no_data, AccountDetailActivity.this);
    }
    // initList creates listAdapter, and it runs before the first request is sent.
    if (listAdapter != null) {
      if (fromPaging) {
        listAdapter.addAll(list);
      } else {
        listAdapter.replaceItems(list);
      }
    }
  }

  @Override
  public void onItemClick(int position) {
    // The bounds check stops a tap on a stale position from opening a dialog for a row that no
    // longer exists.
    if (listAdapter != null && listAdapter.getItems() != null && listAdapter.getItems().size() > position) {
      View view = View.inflate(this, R.layout.dialog_trade_detail, null);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setView(view);
      builder.setCancelable(true);
      AlertDialog dialog = builder.create();
      // When DeviceUtils2.isVg is true, the description label and its value are hidden.
      if (DeviceUtils2.isVg(this)) {
        ViewAnimator.setVisibleOrGone(view.findViewById(R.id.tradeDescLabel), false);
        ViewAnimator.setVisibleOrGone(view.findViewById(R.id.tradeDesc), false);
      }
      view.findViewById(R.id.close).setOnClickListener(view1 -> dismissDialog(dialog, view1));
      // tradeTime holds epoch milliseconds as a string. If it fails to parse, the exception is
      // printed, the time field is left as the layout set it, and the rest of the dialog is still
      // filled.
      try {
        ((TextView) view.findViewById(R.id.tradeTime)).setText(DateUtils.format(new Date(Long.parseLong(listAdapter.getItem(position).getTradeTime())), "yyyy-MM-dd HH:mm:ss"));
      } catch (Exception e) {
        e.printStackTrace();
      }
      ((TextView) view.findViewById(R.id.tradeType)).setText((listAdapter.getItem(position).getTradeTypeDesc()));
      ((TextView) view.findViewById(R.id.tradeDesc)).setText((listAdapter.getItem(position).getTradeDesc()));
      ((TextView) view.findViewById(R.id.tradeAmount)).setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amountWithUnit), MoneyFormatter.formatAmount(listAdapter.getItem(position).getAmount()), PrefKeys.amountUnit.load(this)));
      ((TextView) view.findViewById(R.id.userBalance)).setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amountWithUnit), MoneyFormatter.formatBalance(listAdapter.getItem(position).getUserBalance()), PrefKeys.balanceUnit.load(this)));
      dialog.show();
    }
  }

  @Override
  public void onReset() {
    closeDrawer();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DrawerScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.backButton.setOnClickListener(this);
    binding.titleText.setOnClickListener(this);

    // The filter fragment is declared in the layout. Registering this activity as its listener
    // sends onTradeQuery and onReset here.
    filterFragment = (ScreenFragment) getSupportFragmentManager().findFragmentById(R.id.screenFragment);
    if (filterFragment != null) {
      filterFragment.setListener(this);
    }

    presenter = new BalancePresenter(this, this);
    presenter.onCreate(savedInstanceState);
    // The first request is sent as soon as the presenter is created.
    loadFirstPage();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == binding.backButton.getId()) {
      this.finish();
    } else if (view.getId() == binding.titleText.getId()) {
      // Tapping the title opens the filter drawer.
      binding.drawerLayout.openDrawer(binding.contentFrame);
    }
  }

  private void closeDrawer() {
    if (binding.drawerLayout.isDrawerOpen(binding.contentFrame)) {
      binding.drawerLayout.closeDrawer(binding.contentFrame);
    }
  }

  private void initList() {
    binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    listAdapter = new TradeRecordAdapter();
    listAdapter.setListener(this);
    // LoadMoreAdapter wraps the record adapter to add a footer row. The RecyclerView is given the
    // wrapper, while data changes go to listAdapter.
    adapter = new LoadMoreAdapter(R.layout.load_more_footer, listAdapter);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_line).sizeResId(R.dimen.divider_height).marginResId(R.dimen.divider_margin, R.dimen.divider_margin).build());
    // Reaching the end of the list requests the next page unless one is already loading.
    binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
      @Override
      public void onLoadMore() {
        if (!loading) {
          loadMore();
        }
      }
    });
  }

  private void loadFirstPage() {
    page = 1;
    // initList runs before the request so that listAdapter exists when the reply arrives.
    initList();
    presenter.loadBalanceDetails(page, 20, false, filterFragment.buildTradeQuery());
  }

  private void onRefresh() {
    if (!refreshing) {
      refreshList();
    }
  }

  //关闭详情对话框
  private static void dismissDialog(AlertDialog dialog, View view) {
    dialog.dismiss();
  }

  private void loadMore() {
    // page is incremented before the request. loading stays true until showBalanceDetails clears
    // it, so scrolling during the request does nothing.
    if (!loading && !noMore) {
      loading = true;
      page++;
      //数据加载
      presenter.loadBalanceDetails(page, 20, true, filterFragment.buildTradeQuery());
      // The footer is shown only when rows are already on screen.
      adapter.setHasMore(listAdapter.getItemCount() > 0);
    }
  }

  private void refreshList() {
    if (!refreshing) {
      page = 1;
      noMore = false;
      refreshing = true;
      // A refresh restarts at page 1 with the drawer's current query and replaces the list.
      presenter.loadBalanceDetails(page, 20, false, filterFragment.buildTradeQuery());
    }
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

  @Override
  public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }
}
