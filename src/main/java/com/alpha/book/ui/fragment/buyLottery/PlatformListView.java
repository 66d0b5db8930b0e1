/*
 * Receives the loaded platform list and the signal that a load has ended.
 */
package com.alpha.book.ui.fragment.buyLottery;

import com.alpha.origin.entity.chess.ChessPlatform;

import java.util.List;

/**
 * 平台列表 View 接口
 */
public interface PlatformListView {
    void showPlatforms(List<ChessPlatform> platformList);

    void hideRefreshing();
}
