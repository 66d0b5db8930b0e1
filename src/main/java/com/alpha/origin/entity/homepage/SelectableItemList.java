/*
 * Wraps a list of SelectableItem objects. The getter returns the stored reference itself, and the
 * list is null until setItemList is called.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

public class SelectableItemList {
    public SelectableItemList() {
    }

    public List<SelectableItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<SelectableItem> itemList) {
        this.itemList = itemList;
    }

    private List<SelectableItem> itemList;
}
