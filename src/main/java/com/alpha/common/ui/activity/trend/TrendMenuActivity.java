package com.alpha.common.ui.activity.trend;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.origin.entity.trend.LotteryItem;
import com.alpha.origin.entity.trend.LotteryType;

import java.util.List;

import app.commonbinding.BackButtonRecyclerBinding;
import app.trend2.TrendSummaryPresenterImpl;
import app.trend2.TrendSummaryView;
import app.ui.ThemeActivity;
import app.ui.adapter.TextRowAdapter;

/**
 * Lottery picker of the trend charts: the lottery types and their lotteries
 * (TrendSummaryPresenterImpl). The opener puts "id" (the lottery shown now); a pick returns
 * "id", "name", "number" (its option balls) and "code" with RESULT_OK.
 */
public class TrendMenuActivity extends ThemeActivity implements TrendSummaryView {

    private BackButtonRecyclerBinding binding;
    private TrendSummaryPresenterImpl presenter;
    private final MenuAdapter adapter = new MenuAdapter();
    private String currentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackButtonRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentId = getIntent().getStringExtra("id");
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(R.string.trend_menu_title);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        presenter = new TrendSummaryPresenterImpl(this, this);
        presenter.loadSummaryTypes();
    }

    @Override
    public void showLotteryTypes(List<LotteryType> types) {
        adapter.items.clear();
        if (types != null) {
            for (LotteryType type : types) {
                adapter.items.add(type);
                if (type.getLotterys() != null) {
                    adapter.items.addAll(type.getLotterys());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(LotteryItem item) {
        Intent data = new Intent();
        data.putExtra("id", item.getLotteryId());
        data.putExtra("name", item.getLotteryName());
        data.putExtra("number", item.getOptionBalls());
        data.putExtra("code", item.getCode());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * A type name row, then one row per lottery of that type; the lottery shown now is in bold.
     */
    private class MenuAdapter extends TextRowAdapter<Object> {

        MenuAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = holder.itemView.findViewById(android.R.id.text1);
            Object row = items.get(position);
            if (row instanceof LotteryType) {
                text.setText(((LotteryType) row).getTypeName());
                text.setTypeface(Typeface.DEFAULT);
                holder.itemView.setOnClickListener(null);
            } else {
                LotteryItem item = (LotteryItem) row;
                text.setText("    " + item.getLotteryName());
                text.setTypeface(TextUtils.equals(item.getLotteryId(), currentId) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                holder.itemView.setOnClickListener(v -> pick(item));
            }
        }
    }
}
