/*
 * Callback reporting a selected game entry together with an integer sort.
 */
package com.alpha.common.ui.fragment.homePage

import com.alpha.origin.entity.game.GameChildList

interface OnGameItemSelectedListener {
    fun onGameItemSelected(
        sort: Int,
        homeGameEntity: GameChildList
    )
}
