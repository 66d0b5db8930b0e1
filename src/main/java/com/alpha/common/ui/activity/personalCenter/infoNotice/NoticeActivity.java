package com.alpha.common.ui.activity.personalCenter.infoNotice;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.homepage.Essay;

import java.util.List;

import app.commonbinding.BackButtonRecyclerBinding;
import app.ui.ThemeActivity;
import app.ui.adapter.RowPager;
import app.ui.adapter.TextRowAdapter;

/**
 * Announcement list. The openers (home pages, the notice banner, the push "notice" action) put
 * "type" (announcement types, e.g. "01", "02" or "01,03") and "title"; a tap shows the text.
 */
public class NoticeActivity extends ThemeActivity implements NoticePresenter.NoticeCallback {

    private BackButtonRecyclerBinding binding;
    private NoticePresenter presenter;
    private final NoticeAdapter adapter = new NoticeAdapter();
    private RowPager<Essay> pager;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackButtonRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "01";
        }
        pager = new RowPager<>(binding.listView, adapter, (page, pageSize, reset) -> presenter.loadNotices(type, page, pageSize, reset));
        presenter = new NoticePresenter(this, this);
        pager.loadFirstPage();
    }

    @Override
    public void onNoticesLoaded(int total, List<Essay> list, boolean reset) {
        pager.onPageLoaded(total, list, reset);
        binding.footerText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showNotice(Essay essay) {
        new AlertDialog.Builder(this)
                .setTitle(essay.getTitle())
                .setMessage(Html.fromHtml(essay.getContent() == null ? "" : essay.getContent()))
                .setPositiveButton(com.alpha.book.R.string.ok, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * One row per announcement: its title and date.
     */
    private class NoticeAdapter extends TextRowAdapter<Essay> {

        NoticeAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Essay essay = items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(essay.getTitle());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(essay.getCreateDate());
            holder.itemView.setOnClickListener(v -> showNotice(essay));
        }
    }
}
