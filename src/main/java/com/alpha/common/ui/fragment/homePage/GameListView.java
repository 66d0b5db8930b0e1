/*
 * Callback through which a loaded game platform list reaches the view.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.origin.entity.game.GamePlatformList;

public interface GameListView {
    void onGameListLoaded(GamePlatformList list);
}
