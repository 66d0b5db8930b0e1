package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

// Stand-in for Android-PickerView's BasePickerView (not served by any registry): a bottom panel with
// a top bar (built-in, or the app's custom layout) over a row of wheels, shown over the activity
// content or in a dialog.
public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    /** The view passed to the select listener: the confirm button, or null for a custom layout. */
    protected View clickView;
    protected final LinearLayout wheelsContainer;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private ViewGroup decorView;
    private Dialog dialog;
    private boolean showing;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        rootView = new FrameLayout(pickerOptions.context);
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(pickerOptions.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(pickerOptions.bgColorWheel);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (pickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(pickerOptions.context).inflate(pickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(createTopBar());
        }
        View divider = new View(pickerOptions.context);
        divider.setBackgroundColor(pickerOptions.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wheelsContainer = new LinearLayout(pickerOptions.context);
        wheelsContainer.setOrientation(LinearLayout.HORIZONTAL);
        wheelsContainer.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private View createTopBar() {
        RelativeLayout bar = new RelativeLayout(mPickerOptions.context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        int padding = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        TextView cancel = barText(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, padding);
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, cancelParams);
        TextView title = barText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle, padding);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleParams);
        TextView submit = barText(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, padding);
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, submitParams);
        return bar;
    }

    private TextView barText(String text, int color, int padding) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Adds one wheel with the content text size and centre colour. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        // Below API 29 the wheels keep NumberPicker's own text colour and size, where
        // Android-PickerView always applies textColorCenter and textSizeContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        wheelsContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        return wheel;
    }

    /** Hands the current selection to the select listener. */
    public void returnData() {
    }

    /**
     * The panel appears and goes at once, without the slide-in and slide-out animation that
     * Android-PickerView plays.
     */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (mPickerOptions.isDialog) {
            dialog = new Dialog(mPickerOptions.context);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.setContentView(rootView);
            dialog.show();
            return;
        }
        decorView = mPickerOptions.decorView;
        if (decorView == null) {
            decorView = ((Activity) mPickerOptions.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (decorView != null) {
            decorView.removeView(rootView);
        }
    }
}
