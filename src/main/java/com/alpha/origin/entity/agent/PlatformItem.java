/*
 * A read-only pair filled in from outside. The picker labels each entry with getPickerViewText,
 * which returns the same name as getPlatformName.
 */
package com.alpha.origin.entity.agent;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One platform an invitation code can be made for; the add-link screen's picker shows its name.
 */
public class PlatformItem implements IPickerViewData {
    private String platformName;
    private String platformCode;

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    @Override
    public String getPickerViewText() {
        return platformName;
    }
}
