/*
 * Bundle keys shared by newInstance and initView; note that ARG_ROOM_NAME uses the key string
 * "targetId".
 */
package com.alpha.common.ui.fragment.chat;

public final class ChatConstants {

    public static final String ARG_ID = "id";
    public static final String ARG_COUNT = "count";
    public static final String ARG_VALUE = "value";
    public static final String ARG_DATA = "data";
    public static final String ARG_ROOM_NAME = "targetId";
    public static final String ARG_ROOM_ID = "roomId";

}
