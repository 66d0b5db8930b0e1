package com.alpha.common.ui.activity.personalCenter.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.screen.RechargeRecordFragment;
import com.alpha.origin.entity.homepage.RechargeRecord;

import java.util.List;

import app.balance.request.RechargeRecordQuery;
import app.commonbinding.DrawerPageBinding2;
import app.ui.ThemeActivity;
import app.ui.adapter.RowPager;
import app.ui.adapter.TextRowAdapter;
import app.ui.payment.RechargeCallback;
import app.ui.payment.RechargePresenter;

//充值记录
public class RechargeRecordActivity extends ThemeActivity implements RechargeCallback, RechargeRecordFragment.RechargeRecordListener {

    private DrawerPageBinding2 binding;
    private RechargePresenter presenter;
    private final RecordAdapter adapter = new RecordAdapter();
    private RowPager<RechargeRecord> pager;
    private RechargeRecordQuery query = new RechargeRecordQuery();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerPageBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        // The action button opens the filter drawer (record types and time range).
        binding.actionButton.setOnClickListener(v -> binding.drawer.openDrawer(binding.content));

        RechargeRecordFragment filterFragment = new RechargeRecordFragment();
        filterFragment.setListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, filterFragment).commit();

        pager = new RowPager<>(binding.list, adapter, (page, pageSize, reset) -> presenter.loadRecharges(page, pageSize, reset, query));
        binding.refresh.setOnRefreshListener(pager::loadFirstPage);

        presenter = new RechargePresenter(this, this);
        presenter.onCreate(savedInstanceState);
        pager.loadFirstPage();
    }

    @Override
    public void onRechargesLoaded(int total, List<RechargeRecord> list, boolean reset) {
        binding.refresh.setRefreshing(false);
        pager.onPageLoaded(total, list, reset);
        binding.emptyText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearch(RechargeRecordQuery cashRecordQuery) {
        binding.drawer.closeDrawer(binding.content);
        query = cashRecordQuery;
        pager.loadFirstPage();
    }

    @Override
    public void onReset() {
        binding.drawer.closeDrawer(binding.content);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * One row per recharge: amount and state, then the pay type and the time.
     */
    private static class RecordAdapter extends TextRowAdapter<RechargeRecord> {

        RecordAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RechargeRecord record = items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(record.getTotalFeeDetail() + "  " + record.getStatusDesc());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(record.getPayTypeDesc() + "  " + record.getCreateTime());
        }
    }
}
