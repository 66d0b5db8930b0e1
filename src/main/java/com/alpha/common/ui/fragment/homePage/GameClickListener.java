package com.alpha.common.ui.fragment.homePage;

/**
 * 游戏列表点击事件
 */
public interface GameClickListener {
    /**
     * 点击游戏列表
     */
    void onLineUpdated(int position);

    /**
     * 长按游戏列表
     */
    void onSpeedMeasured(int position, long id);

}
