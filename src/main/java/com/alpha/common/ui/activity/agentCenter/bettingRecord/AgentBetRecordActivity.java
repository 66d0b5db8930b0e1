/*
 * Shows one page of team bets as plain text rows. onCreate puts an ArrayAdapter on the list and
 * asks for page 1 with 20 rows. The request runs on the io scheduler, and its success handler
 * rewrites the adapter on the main thread. The CompositeDisposable handed to the observer is
 * cleared in onDestroy, so a late reply does not reach a finished screen.
 */
package com.alpha.common.ui.activity.agentCenter.bettingRecord;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alpha.book.R;
import com.alpha.origin.entity.agent.BettingInfoResult;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.balance.request.BettingInfo;
import app.balance.request.BuyRecordQuery;
import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.ui.ThemeActivity;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

/**
 * Betting records of the agent's team, opened from AgentCenterActivity and AgentCenterFragment.
 * Loads the first page of queryAgentBettingList and lists one line per bet.
 */
public class AgentBetRecordActivity extends ThemeActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_bet_record);
        findViewById(R.id.bet_record_back_button).setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.bet_record_list)).setAdapter(adapter);
        // This is the only request made, so the screen never shows more than these first 20 rows.
        loadRecords(1, 20);
    }

    private void loadRecords(int current, int size) {
        BuyRecordQuery query = new BuyRecordQuery();
        query.setCurrent(current);
        query.setSize(size);
        // An empty anonymous DemoUrlHelper is made just to reach toDemoUrl, which is given the
        // base_url string to build the address for this call.
        ApiClient.getInstance().getService()
                .queryAgentBettingList(new DemoUrlHelper() {
                        }.toDemoUrl(this, getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(this), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<BettingInfoResult>(this, disposables) {
                    @Override
                    public void onSuccess(BettingInfoResult data) {
                        // The adapter is cleared before the empty check. A reply with no bets
                        // therefore leaves an empty list plus the no-data toast, not the older
                        // rows.
                        adapter.clear();
                        if (data == null || data.getBettingInfoList() == null || data.getBettingInfoList().isEmpty()) {
                            ToastUtils.showRes(R.string.no_data, AgentBetRecordActivity.this);
                            return;
                        }
                        for (BettingInfo info : data.getBettingInfoList()) {
                            // Each row joins the user code, lottery name and period, then the buy
                            // amount run through amount_format, then the status text. For example,
                            // a buy of 10.0 is shown as the amount_format text for "10.0".
                            adapter.add(info.getUserCode() + "  " + info.getLotteryName() + " " + info.getPeriodNo()
                                    + "  " + getString(R.string.amount_format, String.valueOf(info.getBuyMoney())) + "  " + info.getStatusDesc());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
