/*
 * This is only a holder for DialogCallback; the class has no fields or methods of its own.
 */
package com.alpha.common.ui.fragment.homePage;

/**
 * Host of the home page's dialogs; a host asked to refresh after a dialog closes implements
 * DialogCallback.
 */
public class DialogHost {

    /**
     * Called when the host should reload its home data.
     */
    public interface DialogCallback {
        void onResumeRefresh();
    }
}
