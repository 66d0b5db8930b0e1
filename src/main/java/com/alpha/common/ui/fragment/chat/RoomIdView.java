/*
 * Lifecycle-aware callback that receives the chatRoomId and ryRoomId pair.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

public interface RoomIdView extends LifecycleCallbacks {
    void setChatIds(String chatRoomId, String ryRoomId);
}
