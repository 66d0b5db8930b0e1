/*
 * Looks up user display names and portrait URIs in the RongIM user-info cache. For names, a
 * missing entry, null or empty name falls back to "user<id>", e.g. id "42" gives "user<42>". For
 * portraits the fallback is an empty string. The "current user" variants use the id reported by
 * RongIM.
 */
package com.alpha.expansion.iMlib;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import app.util.CurrencyUtils;

public class UserInfoHelper {
    public static String getCurrentUserName() {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(getCurrentUserId());
        return userInfo == null || userInfo.getName() == null || CurrencyUtils.isEmpty(userInfo.getName())
                ? String.format(Locale.SIMPLIFIED_CHINESE, "user<%1$s>", getCurrentUserId())
                : userInfo.getName();
    }

    public static String getUserName(String userID) {
        // An empty id returns "" before the cache is touched.
        if (CurrencyUtils.isEmpty(userID)) {
            return "";
        }
        // Without a cache manager the name falls back to the id-based form.
        if (RongUserInfoManager.getInstance() == null) {
            return String.format(Locale.SIMPLIFIED_CHINESE, "user<%1$s>", userID);
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userID);
            return userInfo == null || userInfo.getName() == null || CurrencyUtils.isEmpty(userInfo.getName()) ? String.format(Locale.SIMPLIFIED_CHINESE, "user<%1$s>", userID) : userInfo.getName();
        }
    }

    public static String getCurrentUserPortraitUri() {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(getCurrentUserId());
        return userInfo != null && userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "";
    }

    public static String getUserPortraitUri(String userID) {
        if (CurrencyUtils.isEmpty(userID)) {
            return "";
        }
        // Without a cache manager there is no portrait, so "" is returned.
        if (RongUserInfoManager.getInstance() == null) {
            return "";
        }
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userID);
        return userInfo != null && userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "";
    }

    public static String getCurrentUserId() {
        return RongIM.getInstance().getCurrentUserId();
    }
}
