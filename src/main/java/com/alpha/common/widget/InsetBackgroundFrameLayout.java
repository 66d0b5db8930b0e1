/*
 * A FrameLayout that paints a drawable over the strips covered by system window insets, such as
 * the status and navigation bars, and lays out its children as usual. The drawable comes from an
 * XML attribute. onApplyWindowInsets stores the inset rectangle and turns drawing on only when
 * there is something to paint. onDraw then fills the top, bottom, left and right bands. Attaching
 * and detaching register and clear this layout as the drawable's callback, so the drawable can
 * request redraws only while the view is in a window.
 */
package com.alpha.common.widget;

import com.alpha.book.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * 在系统窗口 insets（状态栏、导航栏）所占的位置上绘制背景补齐的 FrameLayout
 *
 */
public class InsetBackgroundFrameLayout extends FrameLayout {

    private Drawable backgroundDrawable;

    /**
     * Holds the latest system window insets. It stays null until insets are first dispatched, and
     * until then onDraw paints nothing.
     */
    private Rect insets;

    public InsetBackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(getContext(), attrs, 0, 0);
    }


    /**
     * 从xml属性中初始化数据
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyleAttr 默认样式
     * @param defStyleRes 默认资源
     */
    private void initAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.InsetBackgroundFrameLayout, defStyleAttr, defStyleRes);
        backgroundDrawable = a.getDrawable(R.styleable.InsetBackgroundFrameLayout_drawable);
        a.recycle();

        // Drawing starts disabled, so the framework skips onDraw until inset handling decides
        // there are bands to paint.
        setWillNotDraw(true);
    }

    @Override
    @TargetApi(20)
    public WindowInsets onApplyWindowInsets(WindowInsets applyInsets) {
        if (insets == null) {
            insets = new Rect();
        }

        insets.set(applyInsets.getSystemWindowInsetLeft(),
                applyInsets.getSystemWindowInsetTop(),
                applyInsets.getSystemWindowInsetRight(),
                applyInsets.getSystemWindowInsetBottom());

        /* willNotDraw 为 true 时不会执行绘制，所以只有在需要绘制 insets 背景时才清除该标志 */
        if (willNotDraw()) {
            // This check runs only while the flag is still set. Once drawing is enabled, later
            // insets do not turn it back off.
            setWillNotDraw(insets.isEmpty() || backgroundDrawable == null);
        }

        // Requests a redraw on the next animation frame so the bands match the new insets.
        ViewCompat.postInvalidateOnAnimation(this);
        // Passes the insets on to the default FrameLayout handling and returns its result.
        return super.onApplyWindowInsets(applyInsets);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (backgroundDrawable != null) {
            backgroundDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (backgroundDrawable != null) {
            backgroundDrawable.setCallback(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int savedCount = canvas.save();
        // Translating by the scroll offset pins the bands to the visible area rather than to the
        // scrolled content.
        canvas.translate(getScrollX(), getScrollY());


        int width = getWidth();
        int height = getHeight();
        if (insets != null && backgroundDrawable != null) {
            // Draw top
            backgroundDrawable.setBounds(0, 0, width, insets.top);
            backgroundDrawable.draw(canvas);
            // Draw bottom
            backgroundDrawable.setBounds(0, height - insets.bottom, width, height);
            backgroundDrawable.draw(canvas);
            // Draw left
            backgroundDrawable.setBounds(0, insets.top, insets.left, height - insets.bottom);
            backgroundDrawable.draw(canvas);
            // Draw right
            backgroundDrawable.setBounds(width - insets.right, insets.top, width,
                    height - insets.bottom);
            backgroundDrawable.draw(canvas);
        }
        // The canvas is restored before super.onDraw, so the base drawing is not shifted by the
        // scroll translation.
        canvas.restoreToCount(savedCount);
        super.onDraw(canvas);
    }
}
