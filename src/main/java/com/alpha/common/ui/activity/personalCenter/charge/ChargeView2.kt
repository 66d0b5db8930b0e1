/*
 * Callback the presenter uses to have the screen clear its input.
 */
package com.alpha.common.ui.activity.personalCenter.charge

/**
 * 充值View
 * */
interface ChargeView2 {
    fun clearAmountInput()
}
