/*
 * Callback that receives a HomeGameList once it has been loaded.
 */
package com.alpha.common.ui.fragment.homePage;

import app.home.entity.HomeGameList;

public interface ResultCallback {
    void onResultLoaded(HomeGameList homeGameList);
}
