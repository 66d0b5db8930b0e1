package com.alpha.common.ui.activity.personalCenter.takeCash;

import com.alpha.common.ui.activity.recharge.ChatWithdrawGlobalActivity;

/**
 * Digital-currency withdraw (type "03"): the withdraw screen of ChatWithdrawGlobalActivity, whose
 * WithdrawFragment handles the "03" accounts with their own limits and rate.
 */
public class WithdrawDigitalActivity extends ChatWithdrawGlobalActivity {
}
