/*
 * Drives the expand record list screen through an ExpandListView. Each request goes to
 * BettingApiService, is subscribed on the io scheduler, is observed on the main thread and is
 * registered in disposables for onDestroy to dispose. loadRebateRange fetches the agent's bonus
 * groups and keeps only the two end entries, ordered by rebate, for getFirstExpand and
 * getSecondExpand to return later; it does not notify the view. loadExpandList fetches one page of
 * records and answers the view on success, on a null reply and on error. bindExpandId posts an
 * expand id to the delete endpoint and reports onSaveSuccess when that succeeds.
 */
package app.agent.expand;

import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.entity.agent.ExpandListResult;
import com.alpha.origin.entity.agent.ExpandRecord;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResponse;

import app.balance.request.DateRangePage;
import app.balance.request.ExpandRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RebatePresenter extends DemoUrlHelper implements RebateContract {
    /**
     * Set to null by onDestroy; the callbacks call it directly, so no request may complete into it
     * afterwards.
     */
    private ExpandListView view;
    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * End group with the higher rebate from the latest loadRebateRange reply, or the last entry
     * when both ends are equal. It stays null until a reply with at least two groups arrives.
     */
    private BonusGroup firstExpand;
    /**
     * The other end group; it has the same lifetime as firstExpand.
     */
    private BonusGroup secondExpand;
    public RebatePresenter(Context context, @NonNull ExpandListView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onPause() {

    }

    @Override
    public BonusGroup getSecondExpand() {
        return secondExpand;
    }

    @Override
    public void bindExpandId(String mExpandId) {
        ExpandRequest request = new ExpandRequest();
        request.setExpandId(mExpandId);
        BettingApiService service = ApiClient.getInstance().getService();
        service.deleteExpand(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(context),request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(context) {

                    @Override
                    public void onSuccess(ApiResponse result) {
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String error) {
                        // An empty error text falls back to the generic request_failed string, as
                        // in each request here.
                        if(TextUtils.isEmpty(error)){
                            ToastUtils.showRes(R.string.request_failed,context);
                        }else {
                            ToastUtils.showText(error,context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable b) {
                        // Registering the subscription here lets onDestroy dispose this request.
                        disposables.add(b);
                    }
                });
    }

    private void showExpandList(int total, List<ExpandRecord> expands, boolean display) {
        view.showExpandList(total, expands, display);
    }
    /**
     * Passes a fresh empty list with total 0; used when no data can be shown.
     */
    private void showEmptyExpandList(boolean display) {
        view.showExpandList(0, new ArrayList<>(), display);
    }
    @Override
    public BonusGroup getFirstExpand() {
        return firstExpand;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Disposes the registered requests before view is dropped, so pending replies are not
        // delivered to a null view.
        disposables.clear();
        view = null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadRebateRange() {
        BettingApiService service = ApiClient.getInstance().getService();
        service.queryAgentBonusGroup(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<BonusGroup>>(context) {

                    @Override
                    public void onSuccess(List<BonusGroup> result) {
                        // Fewer than two groups leave both fields as they were and only show a
                        // toast.
                        if (result != null&&result.size()>1) {
                            // Only the first and last entries are compared; middle entries are
                            // ignored. Example: rebates 0.07, 0.05, 0.0 make index 0 firstExpand
                            // and index 2 secondExpand. Equal end rebates take the else branch.
                            if (result.get(0).getRebate() > result.get(result.size() - 1).getRebate()) {
                                firstExpand = result.get(0);
                                secondExpand = result.get(result.size() - 1);
                            } else {
                                firstExpand = result.get(result.size() - 1);
                                secondExpand = result.get(0);
                            }
                        } else {
                            ToastUtils.showRes(R.string.bonus_group_empty,context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String error) {
                        if(TextUtils.isEmpty(error)){
                            ToastUtils.showRes(R.string.request_failed,context);
                        }else {
                            ToastUtils.showText(error,context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable b) {
                        disposables.add(b);
                    }
                });
    }

    @Override
    public void loadExpandList(int page, int params, boolean refresh) {
        DateRangePage param = new DateRangePage();
        param.setCurrent(page);
        param.setSize(params);
        BettingApiService service = ApiClient.getInstance().getService();
        service.queryUserExpandList(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(context), param)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ExpandListResult>(context) {

                    @Override
                    public void onSuccess(ExpandListResult result) {
                        if (result != null) {
                            // total comes from the reply itself, not from the size of the list.
                            showExpandList(result.getTotal(), result.getExpandList(), refresh);
                        } else {
                            ToastUtils.showRes(R.string.expand_list_empty,context);
                            showEmptyExpandList(refresh);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String error) {
                        if(TextUtils.isEmpty(error)){
                            ToastUtils.showRes(R.string.request_failed,context);
                        }else {
                            ToastUtils.showText(error,context);
                        }
                        // Runs after the toast, so the view still receives an empty page with the
                        // same refresh flag when the request fails.
                        showEmptyExpandList(refresh);
                    }

                    @Override
                    public void onSubscribed(Disposable b) {
                        disposables.add(b);
                    }
                });
    }

}
