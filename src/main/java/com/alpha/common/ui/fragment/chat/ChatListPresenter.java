/*
 * Contract for loading one page of records, replacing or appending results.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

public interface ChatListPresenter extends LifecycleCallbacks {

    void loadList(String type, String orderStartTime, String orderEndTime, String state,int current, int size, boolean append);
}
