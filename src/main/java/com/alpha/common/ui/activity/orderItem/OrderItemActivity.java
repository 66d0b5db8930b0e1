package com.alpha.common.ui.activity.orderItem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alpha.book.R;
import com.alpha.origin.network.ApiClient;

import app.balance.request.BettingInfo;
import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.base.PrefKeys;
import app.commonbinding.DetailPageBinding2;
import app.helper.ViewAnimator;
import app.model.ApiResponse;
import app.ui.ThemeActivity;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import dialog.SimpleBetDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import request.BettingInfoQuery;
import request.CancelBettingRequest;

/**
 * 订单详情: one bet order, opened from the bet lists and the order push with the record id
 * ("id") and "can_requst". An order still waiting for its draw ("00") can be cancelled unless the
 * server forbids users to cancel bets; after a cancel the page returns RESULT_OK so the list
 * reloads.
 */
public class OrderItemActivity extends ThemeActivity implements View.OnClickListener {

    private DetailPageBinding2 binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final DemoUrlHelper urls = new DemoUrlHelper() {
    };
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailPageBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.footerText.setOnClickListener(this);
        ViewAnimator.setVisibleOrGone(binding.footerText, false);
        recordId = getIntent().getStringExtra("id");
        // "can_requst" false shows nothing but the page frame.
        if (getIntent().getBooleanExtra("can_requst", true) && !TextUtils.isEmpty(recordId)) {
            loadOrder();
        }
    }

    private void loadOrder() {
        BettingInfoQuery query = new BettingInfoQuery();
        query.setUserBettingRecordId(recordId);
        ApiClient.getInstance().getService()
                .queryBettingInfoById(urls.toDemoUrl(this, getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<BettingInfo>(this, disposables) {
                    @Override
                    public void onSuccess(BettingInfo info) {
                        if (info != null) {
                            showOrder(info);
                        }
                    }
                });
    }

    private void showOrder(BettingInfo info) {
        binding.titleText.setText(info.getLotteryName());
        binding.nameText.setText(info.getPlayName());
        binding.typeText.setText(info.getPeriodNo());
        binding.remarkText.setText(info.getLotteryNumber());
        binding.priceText.setText(MoneyFormatter.format(info.getBuyMoney()));
        binding.statusText.setText(info.getStatusDesc());
        // Only a won order ("02") shows its prize.
        binding.scoreText.setText("02".equals(info.getStatus()) ? MoneyFormatter.format(info.getPrize()) : "");
        ViewAnimator.setVisibleOrGone(binding.footerText,
                "00".equals(info.getStatus()) && !PrefKeys.forbidUserCancelBet.load(this));
        binding.footerText.setText(R.string.order_cancel);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.footerText.getId()) {
            final SimpleBetDialog dialog = new SimpleBetDialog(this);
            dialog.setMessageRes(R.string.order_cancel_prompt);
            dialog.setConfirmButton(R.string.confirmLabel, v -> {
                dialog.dismiss();
                cancelOrder();
            });
            dialog.setCancelButton(R.string.cancelLabel, v -> dialog.dismiss());
            dialog.showDialog();
        }
    }

    private void cancelOrder() {
        CancelBettingRequest request = new CancelBettingRequest();
        request.setUserBettingRecordId(recordId);
        ApiClient.getInstance().getService()
                .cancelBettingRecord(urls.toDemoUrl(this, getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<ApiResponse>(this, disposables) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showToast(R.string.order_cancelled, OrderItemActivity.this);
                        setResult(RESULT_OK);
                        loadOrder();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
