/*
 * Decides whether the current user may enter a chat room. It first checks the user level saved in
 * preferences against the room's pipe-separated open level list. It then checks that level against
 * the password level list, and finally compares the saved password with the room password. Each
 * outcome calls at most one listener or callback method, and either may be null. Only a missing
 * open level or a level outside the open list also shows the access-denied toast.
 */
package com.alpha.expansion.util;

import app.chat.listener.ChatRoomMenuListener;
import listener.JoinCallback;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.ChatRoom;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ToastUtils;
import com.alpha.book.R;

public class ChatRoomAccess {

    public static void checkRoomAccess(
            Context context,
            ChatRoom room,
            ChatRoomMenuListener listener,
            JoinCallback joinCallback
    ) {
        String userLevel = PrefKeys.stringPrefU.load(context);
        List<String> openLevels = new ArrayList<>();
        List<String> passwordLevels = new ArrayList<>();

        if (room.getOpenLevel() != null) {
            // Levels are split on a literal pipe, so "1|2|5" gives [1, 2, 5]. Matching is exact
            // string equality: " 2" does not match "2", and a null saved level matches nothing.
            openLevels = Arrays.asList(room.getOpenLevel().split("\\|"));
        }

        if (room.getPasswordLevel() != null) {
            passwordLevels = Arrays.asList(room.getPasswordLevel().split("\\|"));
        }

        // ✅ 不可为空
        if (room.getOpenLevel() != null) {

            // ✅ 包含用户等级
            if (openLevels.contains(userLevel)) {

                // ✅ 密码不可为空
                if (room.getRoomPassword() != null) {

                    // ✅ 等级验证不可为空
                    if (room.getPasswordLevel() != null) {

                        // ✅ 等级包含
                        if (passwordLevels.contains(userLevel)) {

                            // Entry is granted only when the saved password matches the room
                            // password and the user's level is in the password level list.
                            String savedPassword =
                                    PrefKeys.savedPassword.load(context);

                            if (!TextUtils.isEmpty(savedPassword)
                                    && savedPassword.equals(room.getRoomPassword())) {
                                // Access needs a non-empty saved password that equals the room
                                // password exactly, including case.
                                if (listener != null) listener.onAccessGranted();

                            } else {
                                if (joinCallback != null) {
                                    // A missing or mismatched saved password goes to the join
                                    // callback, not to the menu listener.
                                    joinCallback.onPasswordMissing();
                                }
                            }

                        } else {
                            if (listener != null) listener.onPasswordLevelDenied();
                        }

                    } else {
                        // Reached when the room has a password but no password level list.
                        if (listener != null) listener.onOpenLevelMissing();
                    }

                } else {
                    if (listener != null) listener.onRoomPasswordMissing();
                }

            } else {
                ToastUtils.showToast(
                        R.string.accessDeniedMessage,
                        context
                );
                if (listener != null) listener.onLevelDenied();
            }

        } else {
            // A room with no open level only shows the toast. No listener method is called.
            ToastUtils.showToast(
                    R.string.accessDeniedMessage,
                    context
            );
        }
    }
}
