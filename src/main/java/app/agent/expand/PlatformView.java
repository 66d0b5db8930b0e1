/*
 * Callbacks the expand presenter drives: platform lists, the chosen type's name and the type list,
 * rebate option strings, a QR code result, or failure.
 */
package app.agent.expand;

import com.alpha.origin.entity.agent.PlatformItem;
import com.alpha.origin.entity.agent.MoneyUtils;

import java.util.List;

public interface PlatformView {
    void showPlatforms(MoneyUtils result);
    void showExpandFailed();
    void showPlatformName(String name);

    void showExpandQrCode(String url);

    void showTypes(List<PlatformItem> types, int selectedIndex);

    void onTypesUpdated();

    void showRebateOptions(List<String> options);
}
