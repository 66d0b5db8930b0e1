/*
 * Lets the user pick a language from a list supplied by a presenter, and reports on exit whether
 * the choice changed. onCreate records the stored language code before loading, and the presenter
 * fills the adapter through onLineListLoaded. Each tap marks exactly one item selected and stores
 * its code at once. On leaving by the toolbar back button or system back, the stored code is
 * compared with the one recorded at start. A LanguageChangeEvent and RESULT_OK are sent only if
 * the two differ.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import app.adapter.ItemSelectAdapter;
import app.base.PrefKeys;
import app.commonbinding.LanguageBinding;
import app.homepage.LineListCallback;
import app.homepage.LinePresenter;
import app.homepage.LineView;
import app.ui.ThemeActivity;

import org.greenrobot.eventbus.EventBus;

import app.event.LanguageChangeEvent;

import app.listener.ItemClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.homepage.LanguageEntity;

import java.util.List;

public class LanguageActivity extends ThemeActivity implements LineListCallback, ItemClickListener, View.OnClickListener {

    private LanguageBinding binding;

    private LineView presenter;
    private ItemSelectAdapter adapter;
    /**
     * Language code read from preferences at creation; it is the baseline for detecting a change
     * when the screen closes.
     */
    private String selectedLanguage;

    private void initView() {
        binding.backButton.setOnClickListener(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemSelectAdapter();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLineListLoaded(List<LanguageEntity> list) {
        // Guards against a callback that arrives before the adapter exists; onCreate runs initView
        // before loadLineList, so the adapter is normally ready.
        if (adapter != null) adapter.replaceItems(list);
    }

    @Override
    public void onItemClick(int position) {
        // Single selection: every item other than the tapped one is cleared, so only the tapped
        // item stays selected.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i == position)
                adapter.getItem(position).setSelected(true);
            else
                adapter.getItem(i).setSelected(false);
        }
        // Stored on every tap rather than on exit, so the exit comparison sees the last tapped
        // language. Tapping another language and then the original one again posts no event.
        PrefKeys.language.store(adapter.getItem(position).getCode(), this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (!selectedLanguage.equals(PrefKeys.language.load(this))) {
            EventBus.getDefault().post(new LanguageChangeEvent());
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            // Repeats the check in onBackPressed because this path calls finish directly and never
            // goes through onBackPressed.
            if (!selectedLanguage.equals(PrefKeys.language.load(this))) {
                EventBus.getDefault().post(new LanguageChangeEvent());
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.presenter = new LinePresenter(this, this);
        // Read before the list loads, so the baseline is the value from before any tap on this
        // screen.
        selectedLanguage = PrefKeys.language.load(this);
        initView();
        presenter.loadLineList();
    }
}
