/*
 * Presenter contract with two operations, one taking an error code and message and one taking a
 * NetworkLine list, plus lifecycle callbacks.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.helpCenter.NetworkLine;

import java.util.List;

public interface LineSpeedPresenter extends LifecycleCallbacks {

    void measureLatency(int errorCode, String message);

    void selectFastestLine(List<NetworkLine> result);
}
