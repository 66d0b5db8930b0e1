/*
 * The expanded state lives in three places that must agree: the expanded field, maxLines, and the
 * caller's SparseBooleanArray at the row position. setText reads the array, and onClick flips the
 * field and writes it back. Both then set maxLines to one or Integer.MAX_VALUE. measureReported
 * limits the line-count report to once per text or listener.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows one line until tapped, then the whole text; a second tap folds it again.
 * In a list, setText takes the list's expanded states and the row position, so a recycled row
 * opens as that row was left. Once the text is measured, the measure listener hears its full line
 * count (one line means there is nothing to expand).
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 1;
    private SparseBooleanArray expandedStates;
    private int position;
    private boolean expanded;
    private boolean measureReported;
    private OnExpandStateChangeListener expandStateChangeListener;
    private OnMeasureStatusListener measureStatusListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; a caller setting another OnClickListener replaces
        // it, and taps then no longer toggle.
        setOnClickListener(this);
        setMaxLines(COLLAPSED_LINES);
    }

    public void setText(String text, SparseBooleanArray expandedStates, int position) {
        this.expandedStates = expandedStates;
        this.position = position;
        // Positions never toggled read false, so a fresh row starts collapsed. After the row at
        // position 3 is opened, rebinding position 3 reads true and opens at once.
        expanded = expandedStates.get(position, false);
        measureReported = false;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setText(text);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandStateChangeListener = listener;
    }

    public void setOnMeasureStatusListener(OnMeasureStatusListener listener) {
        this.measureStatusListener = listener;
        measureReported = false;
        // The relayout lets a listener set after the first measure still hear the line count on
        // the next pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The layout holds every line of the text; maxLines only limits the height shown.
        if (!measureReported && measureStatusListener != null && getLayout() != null) {
            measureReported = true;
            measureStatusListener.onMeasured(getLayout().getLineCount());
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before the first layout, or on text of one line or less, change nothing and call no
        // listener.
        if (getLayout() == null || getLayout().getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        expanded = !expanded;
        if (expandedStates != null) {
            expandedStates.put(position, expanded);
        }
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (expandStateChangeListener != null) {
            expandStateChangeListener.onExpandStateChanged(this, expanded);
            // onToggle always follows onExpandStateChanged, and by then the field, maxLines and
            // the array already hold the new state.
            expandStateChangeListener.onToggle();
        }
    }

    public abstract static class OnExpandStateChangeListener {
        public abstract void onExpandStateChanged(TextView textView, boolean isExpanded);

        public abstract void onToggle();
    }

    public interface OnMeasureStatusListener {
        void onMeasured(int lineCount);
    }
}
