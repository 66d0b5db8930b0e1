/*
 * Receives current and previous share codes and links, a size and a no-expand flag.
 */
package app.balance.ui;

import app.base.LifecycleCallbacks;

public interface ShareCodeView extends LifecycleCallbacks {
    void showCodes(String expandCode, String expandLink, String prevExpandCode, String prevExpandLink, int width, int height, boolean noExpand);
}
