package com.alpha.common.ui.activity.helpCenter.detail;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.alpha.book.R;
import com.alpha.origin.entity.helpCenter.AdvisoryEssay;
import com.alpha.origin.network.ApiClient;

import app.base.ToastObserver;
import app.commonbinding.WebPageBinding4;
import app.ui.ThemeActivity;
import app.util.HeaderBuilder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import request.IdQueryRequest;

/**
 * One help article: the help lists put "id" (the essay), and HelpListFragment also "date" (its
 * creation time). The article is loaded by id (queryAdvisoryEssayById) and its HTML shown.
 */
public class HelpDetailActivity extends ThemeActivity {

    private WebPageBinding4 binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebPageBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.bodyText.setVisibility(View.GONE);
        long date = getIntent().getLongExtra("date", 0);
        if (date > 0) {
            binding.subtitleText.setText(DateFormat.format("yyyy-MM-dd HH:mm", date));
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
        loadEssay(getIntent().getStringExtra("id"));
    }

    private void loadEssay(String id) {
        IdQueryRequest request = new IdQueryRequest();
        request.setId(id);
        ApiClient.getInstance().getService()
                .queryAdvisoryEssayById(mapTestUrl(this, getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<AdvisoryEssay>(this, disposables, R.string.request_failed) {
                    @Override
                    public void onSuccess(AdvisoryEssay essay) {
                        if (essay == null) {
                            return;
                        }
                        binding.titleText.setText(essay.getTitle());
                        binding.webView.loadDataWithBaseURL(null, essay.getContent() == null ? "" : essay.getContent(), "text/html", "utf-8", null);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
