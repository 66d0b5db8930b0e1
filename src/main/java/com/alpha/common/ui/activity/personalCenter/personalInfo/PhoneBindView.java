package com.alpha.common.ui.activity.personalCenter.personalInfo;

/**
 * Callbacks from the presenter after a successful send or bind.
 */
public interface PhoneBindView {
    void onSendCodeSuccess();
    void onBindSuccess();
}
