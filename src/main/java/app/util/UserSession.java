/*
 * Saves and clears the signed-in user's data across three stores: preference keys, the home data
 * store, and a row in the user content provider that HeaderBuilder reads. The save methods write
 * the login response into preferences, reset two session caches and insert a code/token row.
 * clearAll deletes that row, resets the preferences, optionally posts a LogoutEvent and clears the
 * home store on a background thread. It must read userId before resetting it, since the provider
 * row is found by that code.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.base.PrefKeys;
import app.cache.HomeStoreFactory;
import com.alpha.origin.entity.homepage.UserInfo2;
import com.alpha.origin.entity.homepage.UserInfo3;
import com.alpha.book.R;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Manages the user's login state.
 * Clears and saves user data stored in preferences, the local store
 * and the user content provider.
 */
public class UserSession {

    public static void clearUserData(Context context) {
        // Always posts the logout event; call clearAll with false to clear silently.
        clearAll(context, true);
    }

    @SuppressLint("CheckResult")
    public static void clearAll(Context context, boolean publishEvent) {
        // Runs before PrefKeys.userId is reset because the row is deleted by that stored ID; an
        // empty ID skips the delete.
        deleteUserRecord(context, PrefKeys.userId.load(context));

        PrefKeys.token.reset(context);
        PrefKeys.userId.reset(context);
        PrefKeys.userCode.reset(context);
        PrefKeys.userType.reset(context);
        PrefKeys.realName.reset(context);
        PrefKeys.userLevelIcon.reset(context);
        PrefKeys.phone.reset(context);
        PrefKeys.nickName.reset(context);
        PrefKeys.balance.reset(context);
        PrefKeys.imgUrl.reset(context);
        PrefKeys.hasPayPwd.reset(context);
        PrefKeys.isUserType09.reset(context);
        PrefKeys.sessionExtra.reset(context);
        PrefKeys.chatAdminFlag.reset(context);
        PrefKeys.sessionConfig.reset(context);
        PrefKeys.sessionOption.reset(context);
        PrefKeys.sessionSetting.reset(context);
        PrefKeys.sessionSwitch.reset(context);
        PrefKeys.sessionToggle.reset(context);
        PrefKeys.sessionMarker.reset(context);
        PrefKeys.userLevel.reset(context);
        PrefKeys.areaCode.reset(context);

        // Posted after the preferences are reset, so subscribers already see the signed-out
        // values.
        if (publishEvent) {
            EventBus.getDefault().post(new app.event.LogoutEvent());
        }

        // Clears the home store on the IO scheduler and delivers the result to no-op handlers, so
        // completion and errors are both ignored. The returned Disposable is dropped, which is why
        // CheckResult is suppressed.
        HomeStoreFactory.create(context).clear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserSession::onComplete, UserSession::onFailure);
    }

    private static void deleteUserRecord(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            String user = context.getString(R.string.applicationId);
            context.getContentResolver().delete(Uri.parse("content://" + user + ".user/user"), "code=?", new String[]{userId});
        }
    }

    /**
     * Empty handlers; supplying an error consumer keeps a failed store clear from surfacing as an
     * unhandled RxJava error.
     */
    private static void onComplete() throws Throwable {

    }

    private static void onFailure(Throwable throwable) throws Throwable {

    }

    public static void saveUserInfo(Context context, UserInfo2 info) {
        PrefKeys.token.store(info.getToken(), context);
        PrefKeys.userId.store(info.getUserId(), context);
        PrefKeys.userCode.store(info.getUserCode(), context);
        PrefKeys.userType.store(info.getUserType(), context);
        // Real name, phone and nickname are written only when non-empty, so an empty field in the
        // response keeps the previously stored value.
        if (!TextUtils.isEmpty(info.getRealName())) {
            PrefKeys.realName.store(info.getRealName(), context);
        }
        PrefKeys.userLevelIcon.store(info.getUserLevelIcon(), context);
        if (!TextUtils.isEmpty(info.getPhone())) {
            PrefKeys.phone.store(info.getPhone(), context);
        }
        if (!TextUtils.isEmpty(info.getNickName())) {
            PrefKeys.nickName.store(info.getNickName(), context);
        }
        // Balance is stored as text formatted by MoneyFormatter, not as the raw value.
        PrefKeys.balance.store(MoneyFormatter.format(info.getBalance()), context);
        PrefKeys.imgUrl.store(info.getImgUrl(), context);
        PrefKeys.userLevel.store(info.getUserLevel(), context);
        // Flags are derived from codes: payPwdFlag "1" sets hasPayPwd and userType "09" sets
        // isUserType09; any other value, including null, stores false.
        PrefKeys.hasPayPwd.store("1".equals(info.getPayPwdFlag()), context);
        PrefKeys.isUserType09.store("09".equals(info.getUserType()), context);
        PrefKeys.chatAdminFlag.store(info.getChatAdminFlag(), context);
        PrefKeys.areaCode.store(info.getAreaCode(), context);
        // Reset on every save, so values cached under an earlier login don't carry over.
        PrefKeys.sessionCache.reset(context);
        PrefKeys.sessionState.reset(context);

        // Written last, after the preferences, so the provider row matches the token just stored.
        saveUserToProvider(context, info.getUserId(), info.getToken());
    }

    public static void saveUserInfoV2(Context context, UserInfo3 info) {
        PrefKeys.token.store(info.getToken(), context);
        PrefKeys.userId.store(info.getUserId(), context);
        PrefKeys.userCode.store(info.getUserCode(), context);
        PrefKeys.userType.store(info.getUserType(), context);
        if (!TextUtils.isEmpty(info.getRealName())) {
            PrefKeys.realName.store(info.getRealName(), context);
        }
        PrefKeys.userLevelIcon.store(info.getUserLevelIcon(), context);
        if (!TextUtils.isEmpty(info.getPhone())) {
            PrefKeys.phone.store(info.getPhone(), context);
        }
        if (!TextUtils.isEmpty(info.getNickName())) {
            PrefKeys.nickName.store(info.getNickName(), context);
        }
        PrefKeys.balance.store(MoneyFormatter.format(info.getBalance()), context);
        PrefKeys.imgUrl.store(info.getImgUrl(), context);
        // This variant always stores false for hasPayPwd, whatever the response holds.
        PrefKeys.hasPayPwd.store(Boolean.FALSE, context);
        PrefKeys.userLevel.store(info.getUserLevel(), context);
        PrefKeys.isUserType09.store("09".equals(info.getUserType()), context);
        PrefKeys.chatAdminFlag.store(info.getChatAdminFlag(), context);
        PrefKeys.areaCode.store(info.getAreaCode(), context);
        PrefKeys.sessionCache.reset(context);
        PrefKeys.sessionState.reset(context);

        saveUserToProvider(context, info.getUserId(), info.getToken());
    }

    /**
     * Inserts a new row with code and token, and earlier rows are not removed here.
     * buildHeadersFromDb uses the last row its query returns, while deleteUserRecord removes rows
     * by code.
     */
    private static void saveUserToProvider(Context context, String userId, String token) {
        ContentValues values = new ContentValues();
        values.put("code", userId);
        values.put("token", token);

        String authority = context.getString(R.string.applicationId);
        context.getContentResolver().insert(Uri.parse("content://" + authority + ".user/user"), values);
    }
}
