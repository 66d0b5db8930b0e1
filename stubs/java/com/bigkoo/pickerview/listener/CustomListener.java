package com.bigkoo.pickerview.listener;

import android.view.View;

// Stand-in for Android-PickerView's CustomListener (not served by any registry): handed the
// inflated custom top layout so the app can wire its own buttons.
public interface CustomListener {

    void customLayout(View v);
}
