/*
 * Draws lineCount rounded bars side by side along the bottom of the view, each stepHeight taller
 * than the one before it. The constructor reads attribute values first and builds the two paints
 * from them afterwards, so initPaints must run after setAttributes. onMeasure then derives bar
 * width and step height from the measured size, and onDraw lays the bars out from those values.
 * Bars whose index is below progress are filled with the progress paint, and the rest with the bar
 * paint.
 */
package com.alpha.common.widget;

import com.alpha.book.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DelayView extends View {
	private int width;
	private int height;
	private int barWidth;
	private int stepHeight;
	private int lineCount = 4;
	private int strokeWidth = 5;
	private float cornerRadius = 3;
	int spacing = 10;
	/**
	 * Holds a color resource ID until setAttributes resolves it to a color value, which is used as
	 * the fallback when the attribute is absent.
	 */
	private int barColor = R.color.barColor;
	private int progressColor = R.color.progressColor;
	private Context context;
	private int progress = 3;
	private Paint progressPaint;
	private Paint fillPaint;
	private RectF rect;

	public DelayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setAttributes(attrs);
		initPaints();
	}

	private void initPaints() {
		fillPaint = new Paint();
		fillPaint.setColor(barColor);
		fillPaint.setDither(false);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(strokeWidth);
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		progressPaint = new Paint();
		progressPaint.setColor(progressColor);
		progressPaint.setDither(false);
		progressPaint.setStyle(Paint.Style.FILL);
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setAntiAlias(true);
		progressPaint.setStrokeJoin(Paint.Join.ROUND);
		rect = new RectF();
	}

	private void setAttributes(AttributeSet attrs) {
		// The defaults are the field initializers, so any attribute left out of the layout keeps
		// its initial value.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DelayView, 0, 0);
		lineCount = a.getInt(R.styleable.DelayView_lineCount, lineCount);
		barColor = a.getInt(R.styleable.DelayView_barColor, ContextCompat.getColor(context, barColor));
		progressColor = a.getInt(R.styleable.DelayView_progressColor, ContextCompat.getColor(context, progressColor));
		progress = a.getInt(R.styleable.DelayView_progress, progress);
		strokeWidth = a.getInt(R.styleable.DelayView_delayStrokeWidth, strokeWidth);
		cornerRadius = a.getFloat(R.styleable.DelayView_delayCornerRadius, cornerRadius);
		spacing = a.getDimensionPixelOffset(R.styleable.DelayView_spacing, spacing);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float left = 0;
		float lineHeight = stepHeight;
		for (int i = 0; i < lineCount; i++) {
			rect.left = left;
			rect.top = height - lineHeight;
			rect.right = left + barWidth;
			rect.bottom = height;
			// With progress 3 and lineCount 4, the first three bars take the progress color and
			// the fourth takes the bar color; a progress of 0 or less highlights none.
			if (i < progress) {
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint);
			}
			else {
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
			}
			// The next bar starts spacing pixels after this bar's right edge.
			left = rect.right + spacing;
			lineHeight += stepHeight;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		// lineCount must be positive here, since it divides both sizes. Example: width 100,
		// spacing 10 and lineCount 4 give (100 - 30) / 4 = 17 px per bar with integer division,
		// leaving 2 px empty at the right.
		barWidth = (width - (lineCount - 1) * spacing) / lineCount;
		// Bar i is (i + 1) * stepHeight tall, so height 100 with 4 lines gives bars of 25, 50, 75
		// and 100; a height of 102 still gives steps of 25, so the last bar stops at 100.
		stepHeight = height / lineCount;
	}

	/**
	 * Stored without a redraw; onMeasure replaces the value on the next measure pass.
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	public void setLineCount(int count) {
		lineCount = count;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	/**
	 * Changes only the paint, not the progressColor field.
	 */
	public void setProgressColor(int color) {
		progressPaint.setColor(color);
		invalidate();
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
