/*
 * Prepares the bonus group choice for adding a subordinate, then submits that subordinate. refresh
 * fetches the bonus groups and takes the higher- and lower-rebate ends of the list. It then works
 * out how far the range reaches once the stored step back from the upper end is removed, hands the
 * view one label per selectable group and opens the dialog. updateItemState and requestAgentList
 * turn a picked position into a group number: the lower group plus two per position. Both
 * therefore rely on refresh having succeeded first. Every request's disposable goes into one
 * shared container that onDestroy clears.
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
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.balance.request.BonusGroupUserRequest;
import app.model.ApiResponse;

import app.util.HeaderBuilder;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BonusPresenter extends DemoUrlHelper implements AgentManagePresenter {

    private final Context context;
    private final CompositeDisposable subscriptions;

    private AgentManageView view;

    /**
     * Gap kept below the upper group, read from preferences in onCreate; stays 0 when the stored
     * value is empty or not an integer.
     */
    private int bonusStep = 0;
    /**
     * Group with the higher rebate of the two list ends; set only by a refresh that received at
     * least two groups.
     */
    private BonusGroup maxAgent;
    /**
     * Group with the lower rebate; the base from which every selectable group number is counted.
     */
    private BonusGroup minAgent;
    /**
     * Width of the selectable range in group units (upper minus lower minus step), or 0 when the
     * step leaves no room; updateItemState does nothing while it is 0.
     */
    private int bonusOffset;

    public BonusPresenter(Context context, @NonNull AgentManageView view) {
        this.context = context;
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        String bonusBackStepString = PrefKeys.bonusBackStep.get(context);

        if (!TextUtils.isEmpty(bonusBackStepString)) {
            try {
                bonusStep = Integer.parseInt(bonusBackStepString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
    public void onDestroy() {
        // Disposing pending requests first stops their callbacks from reaching the view that the
        // next line drops.
        subscriptions.clear();
        view = null;
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean isLoadingMore() {
        // True only once refresh has stored both ends, which the position-based methods need.
        return maxAgent != null && minAgent != null;
    }

    @Override
    public void refresh() {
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
                        // One group gives no range to pick from, so fewer than two is reported as
                        // unable to upgrade and the stored ends are left as they were.
                        if (bonusGroupList == null || bonusGroupList.size() <= 1) {
                            ToastUtils.showToast(R.string.UNABLE_UPGRADE, context);
                        } else {
                            // Only the first and last elements are compared; on equal rebates the
                            // else branch makes the last element the upper group.
                            if (bonusGroupList.get(0).getRebate() > bonusGroupList.get(bonusGroupList.size() - 1).getRebate()) {
                                maxAgent = bonusGroupList.get(0);
                                minAgent = bonusGroupList.get(bonusGroupList.size() - 1);
                            } else {
                                maxAgent = bonusGroupList.get(bonusGroupList.size() - 1);
                                minAgent = bonusGroupList.get(0);
                            }
                            // Example: lower 1900, upper 1960, step 10 gives offset 1960 - 1900 -
                            // 10 = 50; with step 70 the lower group exceeds 1890, so the offset is
                            // 0.
                            if (minAgent.getBonusGroupName() > (maxAgent.getBonusGroupName() - bonusStep)) {
                                bonusOffset = 0;
                            } else {
                                bonusOffset = maxAgent.getBonusGroupName() - minAgent.getBonusGroupName() - bonusStep;
                            }
                            buildRebateOptions(minAgent, maxAgent, bonusStep);
                            view.showUpgradeDialog(minAgent, maxAgent, bonusOffset);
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
    public void updateItemState(int position, boolean checked) {
        // Group is lower plus two per position, rate is (group - 1800) / 2000 rounded half up to
        // three decimals; lower 1900 at position 5 gives group 1910 and rate 0.055.
        if (bonusOffset > 0) {
            double rabidity = BigDecimal.valueOf((minAgent.getBonusGroupName() + position * 2 - 1800.0F) / 2000.0F).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            view.setBonusRate(minAgent.getBonusGroupName() + position * 2, rabidity);
            view.onGroupChanged(position);
        }
    }

    @Override
    public void requestAgentList(String userType, String bankCode, int bonusGroupNamePosition, String passWord, String realName, String phoneNum, String areaCode, boolean hasYdNECaptcha, boolean hasYdtoken, String ydneCaptchaValidate, String ydToken) {
        BonusGroupUserRequest request = new BonusGroupUserRequest();
        request.setUserType(userType);
        request.setUserCode(bankCode);
        request.setRealName(realName);
        request.setPhone(phoneNum);
        request.setAreaCode(areaCode);
        // Same position rule as updateItemState; minAgent must have been set by a successful
        // refresh or this line dereferences null.
        request.setBonusGroupName(String.valueOf(minAgent.getBonusGroupName() + bonusGroupNamePosition * 2));
        request.setPassword(PasswordEncoder.encode(passWord));
        // Each captcha value is set on the request only when its matching flag is true; otherwise
        // that field stays unset.
        if (hasYdNECaptcha) {
            request.setYdNECaptchaValidate(ydneCaptchaValidate);
        }
        if (hasYdtoken) {
            request.setYdtoken(ydToken);
        }
        ApiClient.getInstance().getService()
                .addSubuser(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSubscribed(Disposable e) {
                        subscriptions.add(e);
                    }

                    @Override
                    public void onSuccess(ApiResponse listApiResponse) {
                        view.onSubmitSuccess();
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

    private void buildRebateOptions(BonusGroup min, BonusGroup max, int backstep) {
        List<String> rabidities = new ArrayList<>();
        // Number of two-unit steps in the range. Example: lower 1900, upper 1960, step 10 gives
        // 25, and the inclusive loop builds 26 labels for groups 1900 to 1950. When the step
        // leaves no room, length is 0 and one label for the lower group remains.
        float length = min.getBonusGroupName() > max.getBonusGroupName() - backstep ? 0 : (max.getBonusGroupName() - min.getBonusGroupName() - backstep) / 2f;
        for (int i = 0; i <= length; i++) {
            // rebate of each selectable group: (group - 1800) / 2000
            double currentRebate = BigDecimal.valueOf((minAgent.getBonusGroupName() + i * 2 - 1800.0F) / 2000.0F).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Label is the rate as a percentage through REBATE_FORMAT followed by the group number
            // in parentheses; the fixed locale keeps number formatting independent of the device
            // setting.
            String currentRabidity = String.format(Locale.SIMPLIFIED_CHINESE, this.context.getString(R.string.REBATE_FORMAT), currentRebate * 100.0d) + "%(" + (String.format(Locale.SIMPLIFIED_CHINESE, this.context.getString(R.string.bonus_group_format), (float) (min.getBonusGroupName() + i * 2))) + ")";
            rabidities.add(currentRabidity);
        }
        // Label index i matches position i as used by updateItemState and requestAgentList.
        view.onUserIdsSelected(rabidities);
    }

}
