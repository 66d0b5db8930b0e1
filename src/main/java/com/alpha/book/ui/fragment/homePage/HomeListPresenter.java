/*
 * Declares the presenter contract for the home page list.
 */
package com.alpha.book.ui.fragment.homePage;

import app.home.entity.HomeGame;

import com.alpha.common.ui.fragment.homePage.HomeMainView;

import java.util.List;

public interface HomeListPresenter extends HomeMainView {

    /**
     * Returns the list last passed to updateList, or null before any load.
     */
    List<HomeGame> getList();

}
