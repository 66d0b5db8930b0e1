/*
 * Holds one dictionary entry as four strings: a dictionary id, an item key, its value and a
 * remark, with plain getters and setters and no validation.
 */
package com.alpha.origin.entity.homepage;

public class DictItem {
    private String dictId;
    /**
     * Key and value are independent strings; nothing here enforces unique keys.
     */
    private String itemKey;
    private String itemValue;
    private String remark;

    public String getDictId() {
        return dictId;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
