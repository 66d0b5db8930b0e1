/*
 * Callback reporting a page change as an integer tag plus position.
 */
package com.alpha.common.ui.fragment.homePage

internal interface OnPageChangeListener {
    fun onPageChanged(
        tag: Int,
        position: Int
    )
}
