/*
 * Declares the view callback that receives the home page game list.
 */
package com.alpha.book.ui.fragment.homePage;

import app.home.entity.HomeGame;

import com.alpha.common.ui.fragment.homePage.HomeDataView;

import java.util.List;

/**
 * Adds list display to the general home data view.
 */
public interface HomeListView extends HomeDataView {

    void showList(List<HomeGame> list);

}
