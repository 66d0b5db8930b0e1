package com.github.zagum.expandicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for zagum's ExpandIconView (not served by any registry): draws a downward chevron.
public class ExpandIconView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        path.reset();
        path.moveTo(w * 0.2F, h * 0.35F);
        path.lineTo(w * 0.5F, h * 0.65F);
        path.lineTo(w * 0.8F, h * 0.35F);
        canvas.drawPath(path, paint);
    }
}
