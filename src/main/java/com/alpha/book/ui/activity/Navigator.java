/*
 * Callback the settings presenter uses to move on to the main screen.
 */
package com.alpha.book.ui.activity;

public interface Navigator {
    void navigateToMain();
}
