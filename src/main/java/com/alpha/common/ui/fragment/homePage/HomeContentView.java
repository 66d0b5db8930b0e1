/*
 * Callbacks a home content screen implements to show an empty state, a loading state, a game list
 * or a seven-field detail.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.origin.entity.game.GameChildList;

public interface HomeContentView {
    void showEmpty();

    void showLoading();

    void showList(GameChildList game);

    void showDetails(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);
}
