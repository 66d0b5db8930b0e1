/*
 * Loads a paged list of courtesy gifts, fetches the conditions of one courtesy, and claims a gift,
 * then passes each result to a GiftView. Every call builds a request, adds the stored user id
 * where one exists, and sends it through the shared BettingApiService on the io scheduler. Results
 * come back on the main thread. Each subscription is kept in one CompositeDisposable, which
 * onDestroy clears before it drops the view. onCreate must run first, because it reads the stored
 * captcha config and sets the antiCheat flag that receiveGift checks.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.helper.CaptchaLogin;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.BettingSummary;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.alpha.origin.entity.personal.CourtesyItem;
import com.alpha.origin.entity.personal.CourtesySummary;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.StringPref;

import app.balance.request.CourtesyCodeRequest;
import app.balance.request.CourtesyPageRequest;
import app.balance.request.CourtesyRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GiftPresenter extends DemoUrlHelper implements GiftPresenterContract {

    /**
     * Every request's disposable is added here, so one clear() in onDestroy disposes all requests
     * still running.
     */
    private final CompositeDisposable disposables;
    private final Context context;
    /**
     * Not final, because onDestroy sets it to null.
     */
    private GiftView view;
    /**
     * Set only in onCreate. It stays false until then, and also when no captcha config is stored.
     */
    private boolean antiCheat;

    public GiftPresenter(Context context, @NonNull GiftView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    /**
     * The position argument is never sent to the server; it is only handed back to showCourtesies
     * so the view knows which row the conditions belong to.
     */
    @Override
    public void requestCourtesy(int position, String id) {
        CourtesyRequest request = new CourtesyRequest();
        request.setCourtesyId(id);

        // The user id is added only when the stored value is non-empty; otherwise the request goes
        // out without one.
        StringPref stringPref = PrefKeys.userIdPref;
        if (!TextUtils.isEmpty(stringPref.load(context))) {
            String userId = stringPref.load(context);
            request.setUserId(userId);
        }

        BettingApiService service = ApiClient.getInstance().getService();

        // The base URL resource is passed through the inherited toDemoUrl before every request and
        // is not cached.
        String url = toDemoUrl(context, context.getString(R.string.base_url));

        service.getCourtesyDetail(url, HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ActivityCondition>>(context) {
                    @Override
                    public void onSuccess(List<ActivityCondition> data) {
                        // An empty list is handled like null: a no-data toast is shown and
                        // showCourtesies is not called.
                        if (data != null && data.size() > 0) {
                            view.showCourtesies(position, data);
                        } else {
                            ToastUtils.showToast(R.string.no_data, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A blank error message falls back to the generic default_error string;
                        // the other error handlers here do the same.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Keeping the disposable here lets onDestroy dispose this request if it
                        // has not finished yet.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored JSON is loaded twice, once for the empty check and once to parse it. A config
        // without a realNameAct part leaves antiCheat false.
        StringPref stringPref = PrefKeys.captchaConfig;
        if (!TextUtils.isEmpty(stringPref.load(context))) {
            CaptchaConfig config = new Gson().fromJson(stringPref.load(context), new TypeToken<CaptchaConfig>() {
            }.getType());
            if (config != null && config.getRealNameAct() != null) {
                antiCheat = config.getRealNameAct().isAntiCheatFlag();
                if (antiCheat) {
                    // initWatchMan is called only when the flag is on, and it gets the product
                    // number from the same config.
                    CaptchaLogin.initWatchMan(context,config.getProductNumber());
                }
            }
        }
    }

    @Override
    public boolean isAntiCheat() {
        return antiCheat;
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed first, so their callbacks, which call view, cannot run
        // after view is set to null.
        disposables.clear();
        view = null;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    /**
     * page and size go straight into the request's current and size fields. reset is never sent;
     * it is only carried through to showGiftPage.
     */
    @Override
    public void loadGiftPage(int page, int size, final boolean reset) {
        CourtesyPageRequest request = new CourtesyPageRequest();
        request.setCurrent(page);
        request.setSize(size);

        StringPref stringPref = PrefKeys.userIdPref;
        if (!TextUtils.isEmpty(stringPref.load(context))) {
            String userId = stringPref.load(context);
            request.setUserId(userId);
        }

        BettingApiService service = ApiClient.getInstance().getService();

        String url = toDemoUrl(context, context.getString(R.string.base_url));

        service.getActivityCourtesy(url, HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourtesySummary>(context) {
                    @Override
                    public void onSuccess(CourtesySummary data) {
                        // A summary with a null list counts as no data. Each success and each
                        // reported error ends in exactly one showGiftPage call, so the view hears
                        // back every time.
                        if (data != null && data.getCourtesyList() != null) {
                            showGifts(data.getTotal(), data.getCourtesyList(), data.getUserTotalPrize(), data.getUserTotalBetting(), data.getTotalRecharge(), reset);
                        } else {
                            ToastUtils.showToast(R.string.no_data, context);
                            showEmptyGifts(reset);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                        showEmptyGifts(reset);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Passes the summary figures through unchanged; the summary's userTotalPrize arrives at the
     * view as totalPrize.
     */
    private void showGifts(int total, List<CourtesyItem> list, double totalPrize, double userTotalBetting, double totalRecharge, boolean reset) {
        view.showGiftPage(total, list, totalPrize, userTotalBetting, totalRecharge, reset);
    }

    private void showEmptyGifts(boolean reset) {
        // Failure and no-data both show a page with total 0, an empty list and zero totals, and
        // keep the caller's reset flag.
        view.showGiftPage(0, new ArrayList<CourtesyItem>(), 0, 0, 0, reset);
    }

    /**
     * position is used only for the view callbacks, and courtesyId is reused for the follow-up
     * detail fetch.
     */
    @Override
    public void receiveGift(final int position, final String courtesyId, final String conditionId, String ydToken, String ydTokenData) {
        CourtesyCodeRequest request = new CourtesyCodeRequest();
        request.setCourtesyId(courtesyId);
        request.setConditionId(conditionId);
        // The ydToken argument, when non-empty, fills the request's type field.
        if (!TextUtils.isEmpty(ydToken)) {
            request.setType(ydToken);
        }

        // ydTokenData is attached only when antiCheat is on, so it is dropped if onCreate found no
        // anti-cheat flag.
        if (antiCheat) {
            request.setYdtoken(ydTokenData);
        }

        BettingApiService service = ApiClient.getInstance().getService();

        String url = toDemoUrl(context, context.getString(R.string.base_url));

        // This claim uses buildHeadersGuest, while the list and detail calls use
        // buildHeadersWithZone.
        service.getCourtesy(url, HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BettingSummary>(false, context) {
                    @Override
                    public void onSuccess(BettingSummary data) {
                        // Totals are cleared first, so a null summary leaves them empty instead of
                        // showing old values.
                        view.clearTotals();

                        if (data != null) {
                            view.showTotalPrize(data.getTotalPrize());
                            view.showTotalBetting(data.getTotalBetting());
                            view.showTotalRecharge(data.getTotalRecharge());
                        }

                        // 领取后重新拉取该项的优惠详情
                        requestCourtesy(position, courtesyId);

                        // Results are observed on the main thread, so this runs before the
                        // re-fetch started above can deliver showCourtesies.
                        view.showGiftClaimed(position);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

}
