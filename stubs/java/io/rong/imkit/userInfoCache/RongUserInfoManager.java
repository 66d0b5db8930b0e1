// Stand-in for RongCloud IMKit's RongUserInfoManager: user infos known in this process (the current
// user's and those carried by messages).
package io.rong.imkit.userInfoCache;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo current = RongIMClient.getInstance().getCurrentUserInfo();
        if (current != null && current.getUserId() != null && current.getUserId().equals(userId)) {
            return current;
        }
        // Unknown ids give null here, whereas IMKit would ask the app's user info provider.
        return cache.get(userId);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            cache.put(userInfo.getUserId(), userInfo);
        }
    }
}
