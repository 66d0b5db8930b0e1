package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

/**
 * Callback for an action on a list item, with an action name and its value.
 */
public interface ChatActionView extends LifecycleCallbacks {
    void onItemAction(int position, String action, String value);
}
