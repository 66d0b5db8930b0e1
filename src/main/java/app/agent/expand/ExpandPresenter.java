/*
 * Backs the form for creating or modifying an expand entry by calling BettingApiService and
 * reporting to a PlatformView. The caller presets state with setPlatformCode, setExpandInfo and
 * setUpdateMode. loadTypes then fetches platform types, caches them in types and resolves
 * selectedIndex against the preset code before the view sees them; getPlatformCode and
 * getPlatformName read through that index. submitExpand sends either a modify request built around
 * the stored record or an add request whose reply carries a QR code. Each request is subscribed on
 * the io scheduler, observed on the Android main thread and registered in disposables through
 * onSubscribed, so onDestroy can dispose it.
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
import com.alpha.origin.entity.agent.ExpandRecord;
import com.alpha.origin.entity.agent.PlatformItem;
import com.alpha.origin.entity.agent.PlatformListResult;
import com.alpha.origin.entity.agent.QrCodeInfo;
import com.alpha.origin.entity.agent.TypeListResult;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResult;
import app.model.ApiResponse;

import app.balance.request.BonusGroupRequest;
import app.balance.request.ExpandInfo;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpandPresenter extends DemoUrlHelper implements ExpandContract {
    /**
     * Set to null by onDestroy; the request callbacks call it directly, so it must not be reached
     * after that.
     */
    private PlatformView view;
    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * Platform types cached by the latest successful loadTypes; null until then, and an empty
     * reply never replaces it because that case only shows a toast.
     */
    private List<PlatformItem> types;
    /**
     * Index into types, set either by setSelectedIndex or by findSelectedIndex on each loadTypes
     * reply; the getters bounds-check it before use.
     */
    private int selectedIndex;
    /**
     * Preset code that findSelectedIndex matches against the loaded types; while it is null,
     * loadTypes shows the first type's name to the view.
     */
    private String platformCode;

    /**
     * Makes submitExpand use the modify endpoint instead of the add endpoint, and makes loadTypes
     * call onTypesUpdated.
     */
    private boolean updateMode;
    /**
     * Record being edited; its id and code are copied into modify requests.
     */
    private ExpandRecord expandInfo;
    public ExpandPresenter(Context context, @NonNull PlatformView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onPause() {

    }

    /**
     * Builds an ExpandInfo whose id and code come from expandInfo when it is set, and whose type,
     * status, bonus group name and platform code come from the arguments, then posts it to
     * modifyExpand.
     */
    private void updateExpand(String expandCode, String type, String status, String bonusGroupName, String platformCode) {
        ExpandInfo info = new ExpandInfo();
        if (expandInfo != null) {
            info.setExpandId(expandInfo.getExpandId());
            info.setExpandCode(expandInfo.getExpandCode());
        }
        info.setType(type);
        info.setStatus(status);
        info.setBonusGroupName(bonusGroupName);
        info.setPlatformCode(platformCode);
        BettingApiService service = ApiClient.getInstance().getService();
        service.modifyExpand(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(context), info)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(context) {

                    @Override
                    public void onSuccess(ApiResponse result) {

                    }

                    @Override
                    public void onFinish() {view.showExpandFailed();
                    }

                    @Override
                    public void onErrorMessage(String error) {
                        // An empty error text falls back to the generic request_failed string; the
                        // same handling repeats in each request below.
                        if(TextUtils.isEmpty(error)){
                            ToastUtils.showRes(R.string.request_failed,context);
                        }else {
                            ToastUtils.showText(error,context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable b) {
                        // Registering the subscription here is what lets onDestroy dispose this
                        // request.
                        disposables.add(b);
                    }
                });
    }

    @Override
    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    @Override
    public void setExpandInfo(ExpandRecord info) {
        this.expandInfo = info;
    }

    @Override
    public void setUpdateMode(boolean updateMode) {
        this.updateMode = updateMode;

    }

    @Override
    public void onDestroy() {
        // Disposes every request registered in onSubscribed before view is dropped, so pending
        // replies are not delivered to a null view.
        disposables.clear();
        view = null;
    }

    @Override
    public String getPlatformCode() {
        // Guards against types not being loaded yet and against an index outside the list; either
        // case yields an empty string. Example: with three types and selectedIndex 3, the check 3
        // > 3 fails and "" is returned.
        if (types != null && types.size() > selectedIndex && selectedIndex > -1) {
            return types.get(selectedIndex).getPlatformCode();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestPlatforms() {
        BettingApiService service = ApiClient.getInstance().getService();
        // The reply goes to showPlatforms unchanged; failures only toast.
        service.randomExpand(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(context) {

                    @Override
                    public void onSuccess(PlatformListResult result) {
                        view.showPlatforms(result);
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
    public void selectPlatform() {
        // Reuses the cached types when present; otherwise loads them with opener true, so the list
        // opens once the reply arrives.
        if (types != null && types.size() > 0) {
            view.showTypes(types, selectedIndex);
        } else {
            loadTypes(true);
        }
    }

    @Override
    public void buildRebateOptions(BonusGroup min, BonusGroup max, int points) {
        List<String> displayRebateList = new ArrayList<>();

        // One option per step of 2 in the bonus group, starting at min
        float count = min.getBonusGroupName() > (max.getBonusGroupName() - points) ? 0 : (max.getBonusGroupName() - min.getBonusGroupName() - points) / 2f;
        // Example: min 1800, max 1960, points 20 gives count (1960 - 1800 - 20) / 2 = 70, so i
        // runs from 0 to 70 and the last option is 1940. With points 21, count is 69.5, the last i
        // is 69 and the last option is 1938.
        for (int i = 0; i <= count; i++) {
            float step = i * 2;
            // Rebate is (group - 1800) / 2000, rounded half up to three places. For group 1940
            // this is 140 / 2000 = 0.070, which is passed to rebate_percent_format as 7.0.
            double rebate = BigDecimal.valueOf((min.getBonusGroupName() + step - 1800f) / 2000f).setScale(3, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();

            float back = min.getBonusGroupName() + step;
            // Each entry is the formatted rebate, a percent sign, then the formatted group in
            // parentheses; the fixed locale keeps number formatting independent of the device
            // setting.
            displayRebateList.add(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.rebate_percent_format), rebate * 100) + "%(" + String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.bonus_group_format), back) + ")");
        }
        view.showRebateOptions(displayRebateList);
    }

    @Override
    public String getPlatformName() {
        // Uses the same bounds check as getPlatformCode, and yields an empty string in the same
        // cases.
        if (types != null && types.size() > selectedIndex && selectedIndex > -1) {
            return types.get(selectedIndex).getPlatformName();
        }
        return "";
    }


    @Override
    public void loadTypes(boolean opener) {

        BettingApiService service = ApiClient.getInstance().getService();
        service.queryExpandPlatformTypes(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnNext(this::findSelectedIndex)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TypeListResult>(context) {

                    @Override
                    public void onSuccess(TypeListResult result) {
                        // Only a non-empty list replaces the cache; a null or empty reply keeps
                        // the old types and shows a toast.
                        if (result != null && result.getTypes() != null && result.getTypes().size() > 0) {
                            types = result.getTypes();
                            if (platformCode == null) {
                                // With no preset code, findSelectedIndex has left selectedIndex at
                                // 0, so this shows the first type's name.
                                view.showPlatformName(types.get(selectedIndex).getPlatformName());
                            }
                            if(opener) {
                                view.showTypes(types, selectedIndex);
                            }
                            if(updateMode){
                                view.onTypesUpdated();
                            }

                        } else {
                            ToastUtils.showRes(R.string.platform_types_empty,context);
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

    // Selects the index of the type matching the preset platform code, or 0
    private void findSelectedIndex(ApiResult<TypeListResult> result) throws Throwable {
        selectedIndex = 0;
        if (this.platformCode != null && result != null && result.getData() != null && result
                .getData().getTypes() != null && result.getData().getTypes().size() > 0) {
            int idx = 0;
            for (PlatformItem pi : result.getData().getTypes()) {
                if (this.platformCode.equals(pi.getPlatformCode())) {
                    selectedIndex = idx;
                    break;
                }
                idx++;
            }
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void submitExpand(String expandCode, String type, String status, String bonusGroupName, String platformCode) {
        // updateMode, set beforehand through setUpdateMode, chooses between the modify path and
        // the add path.
        if(updateMode){
            updateExpand(expandCode, type, status, bonusGroupName, platformCode);
        }else {
            createExpand(expandCode, type, status, bonusGroupName, platformCode);
        }

    }

    /**
     * Sends every argument, including expandCode, in a BonusGroupRequest to addExpand.
     */
    private void createExpand(String expandCode, String type, String status, String bonusGroupName, String platformCode) {
        BonusGroupRequest request = new BonusGroupRequest();
        request.setExpandCode(expandCode);
        request.setType(type);
        request.setStatus(status);
        request.setBonusGroupName(bonusGroupName);
        request.setPlatformCode(platformCode);
        BettingApiService service = ApiClient.getInstance().getService();
        service.addExpand(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<QrCodeInfo>(context) {

                    @Override
                    public void onSuccess(QrCodeInfo result) {
                        // A reply without a QR code string is reported as failure even though the
                        // request itself succeeded.
                        if(result!=null&&!TextUtils.isEmpty(result.getExpandQrCode())) {
                            view.showExpandQrCode(result.getExpandQrCode());
                        }else{
                            view.showExpandFailed();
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
}
