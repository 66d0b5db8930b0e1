/*
 * Static helpers for views: dp-to-pixel conversion, theme colour lookup, layout inflation,
 * visibility setters and alpha fades run on each view's ViewPropertyAnimator. Fades use the
 * platform short animation time unless a duration is given. Fade-in and fade-out share the view's
 * animator, so starting one replaces a fade still running from the other, and the fade-out
 * listener is written to notice that.
 */
package app.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ViewAnimator {
    /**
     * 将 dp 单位转换为 px（不四舍五入）
     */
    public static float dpToPx(final float dp, final Context context) {
        // Scales by the display density, e.g. 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 将 dp 单位转换为 px，并四舍五入为整数
     */
    public static int dpToPxRounded(final float dp, final Context context) {
        // Math.round rounds halves up: 3 dp at density 1.5 is 4.5 px and becomes 5.
        return Math.round(dpToPx(dp, context));
    }

    /**
     * 淡入视图，使用系统默认的短动画时间
     * 将透明度从 0 渐变到 1，并将可见性设为 VISIBLE
     */
    public static void fadeIn(final View view) {
        fadeInWithDuration(view, getViewAnimDuration(view));
    }

    /**
     * 使用指定动画时长淡入视图
     * 先将透明度归零再渐变到 1，并将可见性设为 VISIBLE
     */
    public static void fadeInWithDuration(final View view, final int duration) {
        // Already fully shown: a zero-length alpha animation is still started, which replaces any
        // alpha animation already running on the view.
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f) {
            view.animate().alpha(1f).setDuration(0).start();
            return;
        }
        // Alpha is zeroed before the view becomes visible so it does not flash at full opacity for
        // a frame.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // setListener(null) removes a listener left by fadeOutWithCallback, whose end handler
        // would otherwise hide the view once this fade-in finishes.
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setListener(null)
                .start();
    }

    /**
     * 淡出视图，支持选择隐藏为 GONE 或 INVISIBLE
     * 将透明度从 1 渐变到 0
     */
    public static void fadeOut(final View view, final int duration, final boolean gone) {
        fadeOutWithCallback(view, duration, gone, null);
    }

    /**
     * 淡出视图并在动画结束后执行回调
     * 支持选择隐藏为 GONE 或 INVISIBLE
     */
    public static void fadeOutWithCallback(final View view, final int duration, final boolean gone, final Runnable onAnimationEnd) {
        // Animates only when there is something to fade; a hidden or already transparent view goes
        // to the immediate branch below.
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() != 0f) {
            view.animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        // Set when the fade is interrupted. Animator calls onAnimationEnd after
                        // onAnimationCancel, so this flag keeps a cancelled fade from hiding the
                        // view or running the callback.
                        private boolean cancelled = false;

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            cancelled = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!cancelled) {
                                view.setVisibility(gone ? View.GONE : View.INVISIBLE);
                                if (onAnimationEnd != null) {
                                    onAnimationEnd.run();
                                }
                            }
                        }
                    })
                    .start();
        } else {
            // Immediate path: alpha is forced to 0 without animation, the view is hidden, and the
            // callback runs synchronously before this method returns.
            view.animate().alpha(0f).setDuration(0).setListener(null).start();
            view.setVisibility(gone ? View.GONE : View.INVISIBLE);
            if (onAnimationEnd != null) {
                onAnimationEnd.run();
            }
        }
    }

    /**
     * 淡出视图，使用默认动画时长，支持选择隐藏为 GONE 或 INVISIBLE
     */
    public static void fadeOutDefault(final View view, final boolean gone) {
        fadeOut(view, getViewAnimDuration(view), gone);
    }

    /**
     * 获取主题中定义的属性颜色值
     */
    public static int getThemeColor(int res, final int defaultValue, final Context context) {
        // Resolves one attribute against the context's theme. Index 0 is that attribute,
        // defaultValue is returned when the theme does not define it, and the array is recycled
        // after reading.
        final TypedArray array = context.obtainStyledAttributes(new int[]{res});
        int color = array.getColor(0, defaultValue);
        array.recycle();
        return color;
    }

    /**
     * 获取系统默认的短动画时长
     */
    public static int getShortAnimDuration(final Resources res) {
        return res.getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * 根据视图获取其关联资源对应的短动画时长
     */
    public static int getViewAnimDuration(final View view) {
        return getShortAnimDuration(view.getResources());
    }

    /**
     * 根据布局资源 ID 填充视图
     */
    public static View inflateView(final int res, final ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout parameters, and the caller must add
        // the returned view itself.
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    /**
     * 判断视图当前是否为可见状态
     */
    public static boolean isVisible(final View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * 根据条件隐藏视图
     * 若 invisible 为 true，则设为 INVISIBLE，否则设为 GONE
     */
    public static void setInvisibleOrGone(final View view, final boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.GONE);
    }

    /**
     * 根据条件设置视图的可见性
     * 若 visible 为 false，则设为 GONE（隐藏并从布局中移除）
     */
    public static void setVisibleOrGone(final View view, final boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据条件设置视图的可见性
     * 若 visible 为 false，则设为 INVISIBLE（不可见但仍占空间）
     */
    public static void setVisibleOrInvisible(final View view, final boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 根据条件设置视图的可见性（同 setVisibleOrGone）
     */
    public static void setVisible(final View view, final boolean visible) {
        setVisibleOrGone(view, visible);
    }

    /**
     * 以淡入淡出动画显示或隐藏为 GONE
     */
    public static void setVisibleOrGoneAnimate(final View view, final boolean visible) {
        // Showing fades in over the short animation time; hiding fades out and ends as GONE.
        if (visible) {
            fadeIn(view);
        } else {
            fadeOutDefault(view, true);
        }
    }
}
