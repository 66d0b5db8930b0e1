/*
 * Receives a non-empty list of help-center items found by a search.
 */
package app.helpcenter;

import com.alpha.origin.entity.helpCenter.HelpCenterItem;

import java.util.List;

public interface HelpCenterListCallback {
    void showHelpCenters(List<HelpCenterItem> list);
}
