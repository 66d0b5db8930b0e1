/*
 * Callback through which the presenter hands the resolved page URL to the fragment.
 */
package com.alpha.common.ui.fragment.customerService;

public interface CustomerServiceView {
    void loadUrl(String url);
}
