package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

// Stand-in for Android-PickerView's PickerOptions (not served by any registry): what the builders set.
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean isDialog;
    public boolean cancelable = true;
    public String textContentTitle = "";
    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";
    public int textColorConfirm = Color.parseColor("#057dff");
    public int textColorCancel = Color.parseColor("#057dff");
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = Color.parseColor("#f5f5f5");
    public int bgColorWheel = Color.WHITE;
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int textColorOut = Color.parseColor("#a8a8a8");
    public int dividerColor = Color.parseColor("#d5d5d5");
    public int textSizeContent = 18;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean cyclic;
    public int textGravity = Gravity.CENTER;
    public boolean isLunarCalendar;
    public boolean isCenterLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
