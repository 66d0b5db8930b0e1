/*
 * Fills a shape along the top of the view with a vertical gradient. The shape is a band one radius
 * tall, 8dp after conversion, with rounded top corners and curved wings that drop to 2 × radius at
 * both sides. The path, rectangles and paint are fields reused on every draw, and the shape is
 * rebuilt from the current width each time.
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

public class SimpleBetShadowView extends View {

    /**
     * getContext() is usable in these initializers because they run after the View constructor has
     * stored the context.
     */
    private final int radius = ViewAnimator.dpToPxRounded(8, getContext());
    private final int verticalOffset = ViewAnimator.dpToPxRounded(6, getContext());
    Paint paint;
    //需要绘制的矩形
    RectF leftRect;
    RectF topRightRect;
    RectF bottomRightRect;
    Path shadowPath;

    public SimpleBetShadowView(Context context, @Nullable AttributeSet attrs) {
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
        // The gradient goes from the first color at y=0 to the second at the bottom of the view,
        // so its spread follows the view's height rather than the shape's.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.parseColor("#00000000"), Color.parseColor("#563d3d3d"), Shader.TileMode.CLAMP));

        //左上角
        leftRect.left = 0;
        leftRect.top = 0;
        leftRect.right = radius * 2;
        leftRect.bottom = radius * 2;
        // shadowPath is reset on every draw so the contours are rebuilt from scratch.
        shadowPath.reset();
        // The contour begins at (0, radius) and bends to (radius, 0). With a 16px radius, that is
        // (0, 16) to (16, 0).
        shadowPath.arcTo(leftRect, 180, 90);

        //右上角
        topRightRect.left = width - radius * 2;
        topRightRect.top = 0;
        topRightRect.right = width;
        topRightRect.bottom = radius * 2;
        // The straight segment that arcTo adds before this arc forms the top edge. The arc then
        // finishes at (width, radius).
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
        // The lower edge runs along y = radius to (radius, radius), and the arc then drops to (0,
        // 2 × radius) before close rejoins the start.
        shadowPath.arcTo(leftRect, 270, -90);

        shadowPath.close();

        canvas.save();
        canvas.drawPath(shadowPath, paint);
        canvas.restore();
    }

}
