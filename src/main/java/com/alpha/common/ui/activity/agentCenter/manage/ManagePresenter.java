/*
 * Drives the subordinate management screen: it fetches subordinate pages filtered by user code or
 * user id, fetches the full direct-subordinate list, fetches the bonus groups and changes a
 * subordinate's bonus group, passing results to ManageView. Paged loads end in appendSubordinates
 * and the full load in showSubordinates. A null result or an error message sends empty lists with
 * total 0 instead. loadRebateRange stores the higher-rebate group that getCurrentAgent returns, so
 * that call yields null until the range has loaded. All request disposables share one container
 * that onDestroy clears.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.entity.agent.UserAgentInfo;
import com.alpha.origin.entity.agent.UserListResult;
import com.alpha.origin.entity.agent.UserAgentSummary;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.BonusGroupQuery;
import app.balance.request.SubordinateQuery;
import app.model.ApiResponse;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagePresenter extends DemoUrlHelper implements ManageContract {

    private final Context context;

    /**
     * Set to null in onDestroy; late callbacks are kept away from it only because subscriptions
     * are cleared first.
     */
    private ManageView view;

    private final CompositeDisposable subscriptions;

    /**
     * Higher-rebate end of the bonus group list, returned by getCurrentAgent; null until
     * loadRebateRange succeeds with at least two groups.
     */
    private BonusGroup maxAgent;
    private BonusGroup minAgent;


    public ManagePresenter(Context context, @NonNull ManageView view) {
        this.context = context;
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposing first stops in-flight requests from calling into the view that the next line
        // drops.
        subscriptions.clear();
        view = null;
    }

    @Override
    public void updateBonusGroup(String userCode, String bonusGroup) {

        BonusGroupQuery request = new BonusGroupQuery();
        request.setUserCode(userCode);
        // The group arrives as the caller's string and is sent without any range check here.
        request.setBonusGroupName(bonusGroup);

        ApiClient.getInstance()
                .getService()
                .updateSubuser(toDemoUrl(context, context.getString(R.string.base_url))
                        , HeaderBuilder.buildHeadersGuest(context)
                        , request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSubscribed(Disposable e) {
                        subscriptions.add(e);
                    }

                    @Override
                    public void onSuccess(ApiResponse listApiResponse) {
                        // Success only notifies the view; no list is reloaded here.
                        view.onUpdateSuccess();
                    }

                    @Override
                    public void onErrorMessage(String errMsg) {
                        // error
                        if (TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showToast(R.string.API_REQ_FAIL, context);
                        } else {
                            ToastUtils.showMessage(errMsg, context);
                        }
                    }

                    // Hides the loading indicator; of this class's requests only the update does
                    // so.
                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadSubordinatesByUserCode(int current, int size, boolean loadMore, String userType, String userCode) {
        // Asks for page current holding size entries, filtered by user code; loadMore is not sent
        // but handed unchanged to the view with the result.
        SubordinateQuery request = new SubordinateQuery();
        request.setCurrent(current);
        request.setSize(size);
        request.setUserType(userType);
        request.setUserCode(userCode);
        ApiClient.getInstance().getService()
                .listSubusers(toDemoUrl(context, context.getString(R.string.base_url))
                        , HeaderBuilder.buildHeadersGuest(context)
                        , request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserListResult>(context) {
                    @Override
                    public void onSubscribed(Disposable e) {
                        subscriptions.add(e);
                    }

                    @Override
                    public void onSuccess(UserListResult result) {


                        // A null result or null list is shown as an empty page rather than passed
                        // on.
                        if (result != null && result.getList() != null) {

                            // The result's userDevRela list is handed over as the summary list.
                            renderMoreSubordinates(result.getTotal(), result.getList(), result.getUserDevRela(), loadMore);
                        } else {
                            renderEmptyMore(loadMore);
                        }
                    }

                    @Override
                    public void onErrorMessage(String errMsg) {
                        // error
                        if (TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showToast(R.string.API_REQ_FAIL, context);
                        } else {
                            ToastUtils.showMessage(errMsg, context);
                        }
                        // After the toast the view still gets an empty page with total 0 in the
                        // same loadMore mode.
                        renderEmptyMore(loadMore);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public BonusGroup getCurrentAgent() {
        // Only the higher end is exposed; null until the range has loaded.
        return maxAgent;
    }

    @Override
    public void loadRebateRange() {

        ApiClient.getInstance().getService()
                .queryAgentBonusGroup(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BonusGroup>>(context) {
                    @Override
                    public void onSubscribed(Disposable e) {
                        subscriptions.add(e);
                    }

                    @Override
                    public void onSuccess(List<BonusGroup> bonusGroupList) {
                        // Fewer than two groups gives no range, so only a toast is shown and any
                        // earlier ends are kept.
                        if (bonusGroupList == null || bonusGroupList.size() <= 1) {
                            ToastUtils.showToast(R.string.UNABLE_UPGRADE, context);
                        } else {
                            // Ends are picked from the first and last elements only; on equal
                            // rebates the last element becomes the upper group. Nothing is sent to
                            // the view here.
                            if (bonusGroupList.get(0).getRebate() > bonusGroupList.get(bonusGroupList.size() - 1).getRebate()) {
                                maxAgent = bonusGroupList.get(0);
                                minAgent = bonusGroupList.get(bonusGroupList.size() - 1);
                            } else {
                                maxAgent = bonusGroupList.get(bonusGroupList.size() - 1);
                                minAgent = bonusGroupList.get(0);
                            }

                        }
                    }

                    @Override
                    public void onErrorMessage(String errMsg) {
                        // error
                        if (TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showToast(R.string.API_REQ_FAIL, context);
                        } else {
                            ToastUtils.showMessage(errMsg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void loadSubordinatesByUserId(int current, int size, boolean loadMore, String userType, String userId) {
        // Same flow as loadSubordinatesByUserCode except that the filter goes into the request's
        // user id field.
        SubordinateQuery request = new SubordinateQuery();
        request.setCurrent(current);
        request.setSize(size);
        request.setUserType(userType);
        request.setUserId(userId);
        ApiClient.getInstance().getService()
                .listSubusers(toDemoUrl(context, context.getString(R.string.base_url))
                        , HeaderBuilder.buildHeadersGuest(context)
                        , request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserListResult>(context) {
                    @Override
                    public void onSubscribed(Disposable e) {
                        subscriptions.add(e);
                    }

                    @Override
                    public void onSuccess(UserListResult result) {
                        if (result != null && result.getList() != null) {
                            renderMoreSubordinates(result.getTotal(), result.getList(), result.getUserDevRela(), loadMore);
                        } else {
                            renderEmptyMore(loadMore);
                        }
                    }

                    @Override
                    public void onErrorMessage(String errMsg) {
                        // error
                        if (TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showToast(R.string.API_REQ_FAIL, context);
                        } else {
                            ToastUtils.showMessage(errMsg, context);
                        }
                        renderEmptyMore(loadMore);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @Override
    public void loadAllSubordinates() {
        // Unpaged fetch of direct subordinates; results replace the view's list through
        // showSubordinates instead of being appended.
        ApiClient.getInstance().getService()
                .getDirectSubusers(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserListResult>(context) {
                    @Override
                    public void onSubscribed(Disposable e) {
                        subscriptions.add(e);
                    }

                    @Override
                    public void onSuccess(UserListResult result) {
                        if (result != null && result.getList() != null) {
                            renderSubordinates(result.getTotal(), result.getList(), result.getUserDevRela());
                        } else {
                            renderEmptySubordinates();
                        }
                    }

                    @Override
                    public void onErrorMessage(String errMsg) {
                        // error
                        if (TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showToast(R.string.API_REQ_FAIL, context);
                        } else {
                            ToastUtils.showMessage(errMsg, context);
                        }
                        // A failed full load clears the view's list with total 0.
                        renderEmptySubordinates();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private void renderSubordinates(int total, List<UserAgentInfo> list, List<UserAgentSummary> summary) {
        view.showSubordinates(total, list, summary);
    }

    private void renderMoreSubordinates(int total, List<UserAgentInfo> list, List<UserAgentSummary> summary, boolean more) {
        view.appendSubordinates(total, list, summary, more);
    }

    /**
     * Fresh empty lists are passed rather than null.
     */
    private void renderEmptySubordinates() {
        view.showSubordinates(0, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Keeps the caller's loadMore flag so an empty or failed page is reported in the same mode as
     * a successful one.
     */
    private void renderEmptyMore(boolean loadMore) {
        view.appendSubordinates(0, new ArrayList<>(), new ArrayList<>(), loadMore);
    }


}
