/*
 * Fills a shape along the top of the view with a vertical gradient. The shape is a band one radius
 * tall with rounded top corners, and its lower edge flares into curved wings that reach 2 × radius
 * at both sides. onDraw rebuilds the path on every draw from reused RectF and Path fields, using
 * the current width.
 */
package com.alpha.common.widget;

import app.helper.ViewAnimator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ShadowView extends View {

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context here.
     */
    private final int radius = ViewAnimator.dpToPxRounded(20, getContext());
    private final int verticalOffset = ViewAnimator.dpToPxRounded(4, getContext());
    Paint paint;
    //需要绘制的矩形
    RectF leftRect;
    RectF topRightRect;
    RectF bottomRightRect;
    Path shadowPath;

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftRect = new RectF();
        topRightRect = new RectF();
        bottomRightRect = new RectF();
        shadowPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(0, 0);
        canvas.restore();
        int width = getWidth();


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // The gradient runs from the first color at y=0 to the second at the view's bottom, so how
        // it spreads depends on the view's height, not the shape's.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.parseColor("#6f5f31"), Color.parseColor("#00000000"), Shader.TileMode.CLAMP));

        //左上角
        leftRect.left = 0;
        leftRect.top = 0;
        leftRect.right = radius * 2;
        leftRect.bottom = radius * 2;
        // shadowPath is a field and is reset here so each draw starts a fresh contour.
        shadowPath.reset();
        // Starts the contour at (0, radius) and curves it to (radius, 0). With a 40px radius, that
        // is (0, 40) to (40, 0).
        shadowPath.arcTo(leftRect, 180, 90);

        //右上角
        topRightRect.left = width - radius * 2;
        topRightRect.top = 0;
        topRightRect.right = width;
        topRightRect.bottom = radius * 2;
        // arcTo first draws a straight line from the previous point, which forms the flat top
        // edge. The corner curve then ends at (width, radius).
        shadowPath.arcTo(topRightRect, 270, 90);

        shadowPath.rLineTo(getWidth(), radius + verticalOffset);

        //右下角
        bottomRightRect.left = getWidth() - radius * 2;
        bottomRightRect.top = radius;
        bottomRightRect.right = getWidth();
        bottomRightRect.bottom = radius * 3;
        //逆时针
        shadowPath.arcTo(bottomRightRect, 0, -90);

        //左下角
        leftRect.left = 0;
        leftRect.top = radius;
        leftRect.right = radius * 2;
        leftRect.bottom = radius * 3;
        // A straight line runs along y = radius to (radius, radius), and then the arc curves down
        // to (0, 2 × radius). close returns up the left edge to the start.
        shadowPath.arcTo(leftRect, 270, -90);

        shadowPath.close();

        canvas.save();
        canvas.drawPath(shadowPath, paint);
        canvas.restore();
    }

}
