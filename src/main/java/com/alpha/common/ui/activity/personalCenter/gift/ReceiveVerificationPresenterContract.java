/*
 * Declares what the verification screen asks of its presenter: requesting a code, submitting the
 * claim and reporting the anti-cheat flag, on top of the lifecycle callbacks.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import app.base.LifecycleCallbacks;

public interface ReceiveVerificationPresenterContract extends LifecycleCallbacks {

    void submitReceive(String targetId, String giftId, String smsCode, String type, String ydToken);

    void sendVerificationCode(String phoneNumber, String giftId, String targetId);

    boolean isAntiCheat();

}
