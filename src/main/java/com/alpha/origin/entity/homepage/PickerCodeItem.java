/*
 * Wraps a single code string for a picker view; getPickerViewText returns that code, so a null
 * code shows as null text.
 */
package com.alpha.origin.entity.homepage;

public class PickerCodeItem implements com.contrarywind.interfaces.IPickerViewData {

    private String code;

    public String getCode() {
        return code;
    }

    @Override
    public String getPickerViewText() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
