/*
 * String keys under which the betting pages put and read Intent and Bundle extras;
 * BettingSlipsActivity reads most of them from its launching intent and returns its list under
 * RESULT_KEY.
 */
package com.alpha.common.ui.activity.betting;

/**
 * 投注相关页面之间传递数据所用的键
 */
public final class BettingConstants {
    public static final String RESULT_KEY = "data";
    public static final String GAME_ID = "id";
    public static final String BET_LIMIT = "value";
    public static final String BETTING_URL = "url";
    public static final String COUNT = "count";
    public static final String INTERNAL_BALLS = "balls";
    public static final String ODDS = "rates";
    public static final String QUICK = "position";
    public static final String EXTERNAL_BALLS = "charAtOne";
    public static final String FORMAT = "format";
    public static final String RECORD = "record";
    public static final String BET_TYPE = "type";
}
