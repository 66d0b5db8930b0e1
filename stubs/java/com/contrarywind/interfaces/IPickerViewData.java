package com.contrarywind.interfaces;

// Stand-in for Android-PickerView's IPickerViewData (not served by any registry): an item's wheel text.
public interface IPickerViewData {

    String getPickerViewText();
}
