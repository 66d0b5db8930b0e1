/*
 * refreshPlatforms reruns ChessListFragment's initView on a live view, the same step as the first
 * load; before the view exists it does nothing.
 */
package com.alpha.common.ui.fragment.homePage

/**
 * The "HOT" page of the home game menu: the platform grid of ChessListFragment, loaded again
 * each time the page is selected.
 */
class HomeHotPlatformFragment : ChessListFragment() {

    fun refreshPlatforms() {
        // Before the view exists there is nothing to refresh; the first load runs from initView.
        if (binding != null) {
            initView()
        }
    }
}
