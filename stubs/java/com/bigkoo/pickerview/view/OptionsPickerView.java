package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.alpha.book.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): one wheel over a
// list of items; returnData hands the chosen index to the select listener.
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel = addWheel();
        wheel.setId(R.id.options1);
    }

    public void setPicker(List<T> optionsItems) {
        String[] texts = new String[Math.max(1, optionsItems.size())];
        texts[0] = "";
        for (int i = 0; i < optionsItems.size(); i++) {
            T item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void setSelectOptions(int option1) {
        wheel.setValue(option1);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The second and third indexes are always 0, because this view has one wheel, where
            // Android-PickerView can link up to three.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
