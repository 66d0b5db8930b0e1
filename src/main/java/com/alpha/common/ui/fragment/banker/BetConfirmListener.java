/*
 * Callback for a confirmed bet with lottery identifiers, multiple, type and open flag.
 */
package com.alpha.common.ui.fragment.banker;

import app.base.LifecycleCallbacks;

public interface BetConfirmListener extends LifecycleCallbacks {
    void onBetConfirm(String code, String lotteryId, String name, String code2, int multiple, int type, boolean isOpen);
}
