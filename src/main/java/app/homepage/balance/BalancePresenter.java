package app.homepage.balance;

import B7.b_2;
import B7.d_2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.BalanceDetailItem;
import com.alpha.origin.entity.homepage.BalanceDetailPage;
import com.alpha.origin.network.ApiClient;

import app.balance.request.TradeTypePageRequest;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

/**
 * Fetches paged balance details; every outcome, including errors, reaches the listener.
 */
public class BalancePresenter extends DemoUrlHelper implements BalanceView {

    private final Context context;
    private final b_2 disposables;
    private BalanceListener listener;

    public BalancePresenter(Context context, @NonNull BalanceListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        disposables = new b_2();
    }

    private void deliverDetails(int total, List<BalanceDetailItem> records, boolean append) {
        listener.showBalanceDetails(total, records, append);
    }

    /**
     * Sends total 0 with an empty list so the caller can end loading and show an empty state.
     */
    private void deliverEmpty(boolean append) {
        listener.showBalanceDetails(0, new ArrayList<>(), append);
    }

    @Override
    public void loadBalanceDetails(int page, int pageSize, boolean append, TradeTypePageRequest body) {
        // The request object is mutated in place, so the caller's body keeps the last page and
        // size.
        body.setCurrent(page);
        body.setSize(pageSize);
        ApiClient.getInstance().getService()
                .queryBalanceDetailList(toDemoUrl(context, context.getString(AppResources.StringRes.balanceDetails)), HeaderBuilder.buildHeadersGuest(context), body)
                .R(U7.a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<BalanceDetailPage>(context) {
                    @Override
                    public void onFinish() {}

                    @Override
                    public void onErrorMessage(String message) {
                        // A blank server message falls back to a generic error string.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.show(AppResources.StringRes.unknownError, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                        // On failure an empty page is still delivered, with the same append flag.
                        deliverEmpty(append);
                    }

                    @Override
                    public void onSuccess(BalanceDetailPage data) {
                        // A missing page or a null list counts as empty; an empty list passes
                        // through with the server total.
                        if (data == null || data.getBalanceDetailList() == null) {
                            deliverEmpty(append);
                        } else {
                            deliverDetails(data.getTotal(), data.getBalanceDetailList(), append);
                        }
                    }

                    @Override
                    public void onSubscribed(d_2 d) {
                        // Tracked so onDestroy can cancel a pending request.
                        disposables.c(d);
                    }
                });
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {}

    @Override
    public void onStart() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {
        disposables.d();
        listener = null;
    }
}
