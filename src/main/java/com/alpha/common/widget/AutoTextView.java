/*
 * Switches single-line text with a 3D flip: the outgoing line rotates away about its horizontal
 * axis while the incoming one rotates into place, each sliding by half the view height. The
 * switcher builds its TextViews from makeView, with size and color taken from attributes and
 * resources. Four flip animations are built once. The forward pair is installed at construction
 * and restored by resetAnimations, and the other pair flips the opposite way.
 */
package com.alpha.common.widget;

import com.alpha.book.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

	private Context context;
	private float textSize;
	private FlipAnimation inAnimation, outAnimation;
	private FlipAnimation nextInAnimation, nextOutAnimation;

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoTextView);
		// The size is read in pixels and passed to setTextSize as pixels; the fallback is 14sp
		// converted to pixels.
		textSize = ta.getDimensionPixelSize(R.styleable.AutoTextView_textSize,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
						context.getResources().getDisplayMetrics()));
		ta.recycle();
		this.context = context;
		initAnimations();
	}

	/**
	 * Reinstalls the forward pair only where a different animation is currently set.
	 */
	public void resetAnimations() {
		if (getInAnimation() != inAnimation) 
            {
                setInAnimation(inAnimation);
            }
			
		if (getOutAnimation() != outAnimation) 
			{
                setOutAnimation(outAnimation);
            }
			
	}

	/**
	 * Each flip lasts 300 ms, accelerates, and leaves no transform behind once done.
	 */
	private FlipAnimation createFlipAnimation(float fromDegree, float toDegree, boolean in, boolean forward) {
		FlipAnimation animation = new FlipAnimation(fromDegree, toDegree, in, forward);
		animation.setDuration(300);
		animation.setFillAfter(false);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	private void initAnimations() {
		setFactory(this);
		// The in and out pairs meet at 0 degrees, so the incoming line starts edge-on at -90 and
		// the outgoing one ends edge-on at 90.
		inAnimation = createFlipAnimation(-90, 0, true, true);
		outAnimation = createFlipAnimation(0, 90, false, true);
		nextInAnimation = createFlipAnimation(90, 0, true, false);
		nextOutAnimation = createFlipAnimation(0, -90, false, false);
		setInAnimation(inAnimation);
		setOutAnimation(outAnimation);
	}

	/**
	 * Rotates about the X axis around the view centre; the pivot and camera are set in initialize,
	 * which the animation framework calls before the first frame.
	 */
	class FlipAnimation extends Animation {

		private final float fromDegrees;
		private final float toDegrees;
		private final boolean flipIn;
		private final boolean forward;
		private float pivotY;
		private float pivotX;
		private Camera camera;

		public FlipAnimation(float fromDegrees, float toDegrees, boolean flipIn, boolean forward) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.flipIn = flipIn;
			this.forward = forward;
		}

		@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
			final float fromDegrees = this.fromDegrees;
			// Linear in the interpolated time, for example -90 to 0 at time 0.5 gives -45.
			float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

			final float y = this.pivotY;
			final float x = this.pivotX;
			final Camera camera = this.camera;
			final Matrix matrix = t.getMatrix();
			int sign = forward ? 1 : -1;

			camera.save();
			// Incoming views start offset by half the height and end at zero, while outgoing views
			// go from zero to that offset; forward picks the sign.
			if (flipIn) {
				camera.translate(0, sign * y * (interpolatedTime - 1.0f), 0.0f);
			} else {
				camera.translate(0, sign * y * interpolatedTime, 0.0f);
			}
			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			// Moving the pivot to the origin before the camera matrix and back after it makes the
			// rotation turn about the view centre.
			matrix.preTranslate(-x, -y);
			matrix.postTranslate(x, y);
		}

		@Override 
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			camera = new Camera();
			pivotY = getHeight() / 2f;
			pivotX = getWidth() / 2f;
		}
	}

	@Override
	public View makeView() {
		TextView myText = new TextView(context);
		myText.setGravity(Gravity.CENTER_VERTICAL);
		// Pixel units match how textSize was read; long text is cut with an ellipsis on a single
		// line.
		myText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		myText.setTextColor(ContextCompat.getColor(context,R.color.marqueeText));
		myText.setEllipsize(TextUtils.TruncateAt.END);
		myText.setMaxLines(1);
		myText.setSingleLine(true);
		return myText;
	}
}
