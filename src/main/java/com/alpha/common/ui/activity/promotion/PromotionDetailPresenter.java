/*
 * Presenter for the promotion detail screen, which claims courtesies and prizes and loads courtesy
 * conditions, courtesy pages and the activity detail. Each public call builds a request object and
 * sends it through the shared ApiClient service to the address toDemoUrl derives from the base_url
 * string. The work runs on the IO scheduler, and the result reaches PromotionDetailView on the
 * Android main thread. Every subscription goes into one CompositeDisposable, and onDestroy clears
 * it before dropping the view. onCreate must run before receiveCourtesy, because only onCreate can
 * turn on the anti-cheat flag. A successful receiveCourtesy chains into loadCourtesies.
 */
package com.alpha.common.ui.activity.promotion;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.balance.request.AvailableIdRequest;
import app.balance.request.CourtesyCodeRequest;
import app.balance.request.CourtesyPageRequest;
import app.balance.request.CourtesyRequest;
import app.balance.request.ResourceDetailRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.event.BalanceEvent;
import app.helper.CaptchaLogin;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.BalanceInfo;
import com.alpha.origin.entity.homepage.HomeContentItem;
import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.BettingSummary;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.alpha.origin.entity.personal.CourtesySummary;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 优惠活动详情页Presenter，实现 {@link PromotionDetailContract} 接口。
 * 负责处理优惠券领取、余额增加、优惠列表查询等业务逻辑，并通过
 * {@link PromotionDetailView} 将数据结果回调给UI层展示。
 */
public class PromotionDetailPresenter extends DemoUrlHelper implements PromotionDetailContract {

    /**
     * Used for URL and header building, preference reads and writes, the captcha init and every
     * toast.
     */
    private final Context context;
    /**
     * Not final because onDestroy sets it to null. This happens after the disposables are cleared,
     * so pending callbacks are cancelled first.
     */
    private PromotionDetailView view;
    /**
     * Filled through each observer's onSubscribed. clear() disposes every in-flight request and
     * leaves the container usable.
     */
    private final CompositeDisposable disposables;
    /**
     * Stays false unless onCreate finds a stored captcha config that enables it, so
     * receiveCourtesy omits the token before onCreate runs.
     */
    private boolean antiCheatFlag; // 是否启用防作弊验证

    /**
     * Only stores references. No request is made and no preference is read until a method or
     * onCreate is called.
     */
    public PromotionDetailPresenter(Context context, @NonNull PromotionDetailView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * 领取优惠券
     * @param courtesyId  优惠券ID
     * @param conditionId 条件ID
     * @param type        优惠券类型
     * @param ydtoken     防作弊Token
     */
    @Override
    public void receiveCourtesy(String courtesyId, String conditionId, String type, String ydtoken) {
        // Builds the claim body. courtesyId and conditionId are set as given, with no empty check.
        CourtesyCodeRequest courtesyCodeRequest=new CourtesyCodeRequest();
        courtesyCodeRequest.setCourtesyId(courtesyId);
        courtesyCodeRequest.setConditionId(conditionId);
        // Both null and "" leave the type unset, so a call with type "" sends no type field.
        if(!TextUtils.isEmpty(type)) {
            courtesyCodeRequest.setType(type);
        }
        // When the flag is false, the ydtoken argument is dropped even if it is non-null.
        if(antiCheatFlag) {
            courtesyCodeRequest.setYdtoken(ydtoken);
        }
        BettingApiService apiService= ApiClient.getInstance().getService();
        // Sent with guest headers, while the list and page loads use zone headers.
        apiService.getCourtesy(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context),courtesyCodeRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BettingSummary>(false, context) {
                    @Override
                    public void onSuccess(BettingSummary bettingSummary) {
                        // After a successful claim, the conditions list is fetched again for the
                        // same courtesyId.
                        view.showReceiveSuccess();
                        loadCourtesies(courtesyId); // 重新加载优惠列表
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onErrorMessage(String errorMsg) {
                        // A null or empty server message falls back to the generic request_failed
                        // string. Every other message is shown as it came. The four other loaders
                        // use the same fallback.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                    }
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) { disposables.add(disposable); }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 初始化防作弊配置
        if(!TextUtils.isEmpty(PrefKeys.captchaConfig.load(context))) {
            // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it, so
            // it propagates out of onCreate.
            CaptchaConfig captchaConfig = new Gson().fromJson(PrefKeys.captchaConfig.load(context), new TypeToken<CaptchaConfig>(){}.getType());
            // A null parse result or a config without realNameAct leaves the flag at its prior
            // value.
            if(captchaConfig!=null && captchaConfig.getRealNameAct()!=null) {
                antiCheatFlag = captchaConfig.getRealNameAct().isAntiCheatFlag();
                if(antiCheatFlag) {
                    // The watch service is started with the config's product number only when the
                    // flag came out true.
                    CaptchaLogin.initWatchMan(context, captchaConfig.getProductNumber());
                }
            }
        }
    }

    /**
     * 加载余额信息
     * @param availableId 可领取优惠券ID
     */
    @Override
    public void loadBalance(String availableId) {
        // Wraps the id into the body of the prize-confirm call. The response carries the updated
        // balance.
        AvailableIdRequest availableIdRequest=new AvailableIdRequest();
        availableIdRequest.setAvailableId(availableId);
        BettingApiService apiService= ApiClient.getInstance().getService();
        apiService.confirmActivityPrize(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context),availableIdRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceInfo>(context) {
                    @Override
                    public void onSuccess(BalanceInfo homeBalance) {
                        // A null balance does nothing at all: no view call, no toast, no event.
                        if(homeBalance != null){
                            // The view is told first. The balance is then formatted once, stored
                            // under PrefKeys.balance and posted as a BalanceEvent on the default
                            // EventBus. Preference readers and event subscribers therefore get the
                            // same string.
                            view.request();
                            String money= MoneyFormatter.format(homeBalance.getBalance());
                            BalanceEvent event = new BalanceEvent();
                            event.setBalance(money);
                            PrefKeys.balance.store(money,context);
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);
                        }
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                    }
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) { disposables.add(disposable); }
                });
    }

    /**
     * 加载用户的优惠券列表
     * @param courtesyId 优惠券ID
     */
    @Override
    public void loadCourtesies(String courtesyId) {
        // The userId is added only when one is stored. Otherwise the request carries just the
        // courtesyId.
        CourtesyRequest courtesyRequest=new CourtesyRequest();
        courtesyRequest.setCourtesyId(courtesyId);
        if(!TextUtils.isEmpty(PrefKeys.userId.load(context))){
            courtesyRequest.setUserId(PrefKeys.userId.load(context));
        }
        BettingApiService apiService= ApiClient.getInstance().getService();
        apiService.getCourtesyDetail(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context),courtesyRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ActivityCondition>>(context) {
                    @Override
                    public void onSuccess(List<ActivityCondition> conditions) {
                        // A null or empty list shows the no_data toast and does not call the view,
                        // so whatever it showed before stays.
                        if(conditions!=null && conditions.size()>0){
                            view.showCourtesies(conditions);
                        }else{
                            ToastUtils.showToast(R.string.no_data,context);
                        }
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                    }
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) { disposables.add(disposable); }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes every tracked request before the view reference is dropped.
        disposables.clear();
        view = null;
    }

    /**
     * Lifecycle hooks with no work here.
     */
    @Override
    public void onResume() { }
    @Override
    public void onStart() { }

    @Override
    public boolean isAntiCheatEnabled() {
        // Reports false until onCreate has read a stored config that enables anti-cheat.
        return antiCheatFlag;
    }

    @Override
    public void onStop() { }
    @Override
    public void onPause() { }

    /**
     * 分页加载可用优惠券列表
     * @param current 当前页码
     * @param pageSize 每页条数
     */
    @Override
    public void loadCourtesyPage(int current,int pageSize){
        // current and pageSize are passed through unchecked. For example, page 2 with size 10
        // sends current 2 and size 10.
        CourtesyPageRequest request=new CourtesyPageRequest();
        request.setCurrent(current);
        request.setSize(pageSize);
        if(!TextUtils.isEmpty(PrefKeys.userId.load(context))) {
            request.setUserId(PrefKeys.userId.load(context));
        }
        BettingApiService apiService= ApiClient.getInstance().getService();
        apiService.getActivityCourtesy(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context),request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourtesySummary>(context) { //优惠列表
                    @Override
                    public void onSuccess(CourtesySummary courtesySummary) {
                        // Only a null summary or a null list triggers no_data. A non-null empty
                        // list is still passed to the view, unlike loadCourtesies, which treats
                        // empty as no data.
                        if(courtesySummary!=null && courtesySummary.getCourtesyList()!=null){
                            view.showCourtesyPage(courtesySummary.getCourtesyList());
                        }else{
                            ToastUtils.showToast(R.string.no_data,context);
                        }
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                    }
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) { disposables.add(disposable); }
                });
    }

    /**
     * 加载优惠活动资源详情
     * @param resourceId 资源档案ID
     */
    @Override
    public void loadResourceDetail(String resourceId) {
        // The resourceId goes into the body as given.
        ResourceDetailRequest request=new ResourceDetailRequest();
        request.setResourceId(resourceId);
        Map<String, String> headers;
        // A stored userId selects the anonymous header set. No stored userId selects the zone
        // headers.
        if(!TextUtils.isEmpty(PrefKeys.userId.load(context))) {
            headers= HeaderBuilder.buildAnonymousHeaders(context);
        }else{
            headers= HeaderBuilder.buildHeadersWithZone(context);
        }
        BettingApiService apiService= ApiClient.getInstance().getService();
        apiService.queryDiscountActivityById(toDemoUrl(context,context.getString(R.string.base_url)), headers,request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeContentItem>(context) {
                    @Override
                    public void onSuccess(HomeContentItem homeContentItem) {
                        // A null detail is ignored without a toast.
                        if(homeContentItem!=null){
                            view.showResourceDetail(homeContentItem);
                        }
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onErrorMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMsg, context);
                        }
                    }
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) { disposables.add(disposable); }
                });
    }
}
