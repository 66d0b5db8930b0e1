package com.contrarywind.interfaces;

// Stand-in for Android-PickerView's IPickerViewData (not served by any registry): an item's wheel text.
public interface IPickerViewData {

    String getPickerViewText();

    /** The item's icon beside its text, where the app's items have one. */
    default Object getPickerDrawable() {
        return null;
    }
}
