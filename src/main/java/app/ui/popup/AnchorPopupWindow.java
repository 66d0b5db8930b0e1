/*
 * Shows a PopupWindow next to an anchor view, placed by numeric vertical and horizontal gravity
 * codes, and can dim the host Activity window. Builder creates the window with its content view
 * and size, and build runs prepareContent, which must happen before any show call because showing
 * reads getContentView. showAnchored measures the content, turns the gravity codes into offsets
 * and shows the window either as a drop-down or at an absolute location. A one-shot global layout
 * listener then reads the laid-out size and repositions drop-downs with it; dismiss undoes the
 * dimming and removes the listener.
 */
package app.ui.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

public class AnchorPopupWindow extends PopupWindow {

    /**
     * Set by the constructors and Builder; the window alpha can be changed only when this is an
     * Activity.
     */
    private Context context;

    /**
     * Offsets saved by the last show, reused when the layout listener repositions the window.
     */
    private int offsetX, offsetY;

    /**
     * Content given to the Builder; it becomes the window's content only when prepareContent runs.
     */
    private View contentView;

    /**
     * Start as WRAP_CONTENT; the layout listener overwrites them with the laid-out pixel size,
     * which the touch interceptor uses as the content bounds.
     */
    private int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
            popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Target window alpha while shown; at 1.0, its starting value, neither dimming nor restoring
     * runs.
     */
    private float dimAlpha = 1.0f;

    /**
     * Passed to applyTouchBehavior: false makes the window modal, true lets outside touches reach
     * it.
     */
    private boolean focusable = true;

    /**
     * -1 means no animation style is applied.
     */
    private int animationStyle = -1;

    /**
     * False only for a drop-down show; showAtLocation sets it true, so after a location show the
     * layout listener just records the size.
     */
    private boolean shown = true;

    private View anchorView;

    // vertical 2: below the anchor; horizontal 1: left of the anchor
    private int verticalGravity = 2,
            horizontalGravity = 1;

    public AnchorPopupWindow(Context context) {
        this(context, null);
    }

    public AnchorPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * After layout, copies the content's real width and height. For a drop-down (shown false) it
     * also calls updatePosition with the saved anchor, gravities and offsets. It removes itself in
     * both branches, so it acts once per add.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupWidth = getContentView().getWidth();
                    popupHeight = getContentView().getHeight();
                    if (shown) {
                        removeLayoutListener();
                    } else {
                        updatePosition(popupWidth,
                                popupHeight,
                                anchorView,
                                verticalGravity,
                                horizontalGravity,
                                offsetX,
                                offsetY);
                        removeLayoutListener();
                    }
                }
            };

    private void addLayoutListener(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void removeLayoutListener() {
        if (null != getContentView()) {
            getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * With a non-Activity or null context, nothing happens.
     */
    private void setWindowAlpha(float alpha) {
        if (null == context) {
            return;
        }

        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = alpha;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Animates the Activity window alpha from 1.0 down to dimAlpha over 360 ms; restoreAlpha runs
     * the reverse on dismiss.
     */
    private void dimBackground() {
        if (dimAlpha >= 1.0f) return;

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, dimAlpha);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alphaFloat = (float) animation.getAnimatedValue();
                setWindowAlpha(alphaFloat);
            }
        });
        alphaAnimator.setDuration(360L);
        alphaAnimator.start();
    }

    private void restoreAlpha() {
        if (dimAlpha >= 1.0f) return;

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(dimAlpha, 1f);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alphaFloat = (float) animation.getAnimatedValue();
                setWindowAlpha(alphaFloat);
            }
        });
        alphaAnimator.setDuration(360L);
        alphaAnimator.start();
    }

    /**
     * When tc is false the popup is modal: the back key dismisses it, and a touch-down outside the
     * recorded bounds or an ACTION_OUTSIDE event is consumed. With outside touch off, taps outside
     * do not close it. When true, it is outside-touchable with a transparent background, which
     * lets PopupWindow close on an outside touch.
     */
    private void applyTouchBehavior(boolean tc) {
        if (!tc) {
            setFocusable(true);
            setOutsideTouchable(false);
            setBackgroundDrawable(null);
            getContentView().setFocusable(true);
            getContentView().setFocusableInTouchMode(true);
            getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    // Example: with popupWidth 300, a down event at x = 310 or x = -5 is
                    // swallowed, while x = 150 passes on to the content.
                    if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((x < 0) || (x >= popupWidth) || (y < 0) || (y >= popupHeight))) {
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Returns y relative to the anchor's bottom edge, where a drop-down starts, then adds yOff.
     * Example: anchor height 100, popup height 60: centered gives -(50 + 30) = -80 and above gives
     * -160. Top edges aligned gives -100, bottom edges aligned -60, and any other code such as 2
     * gives 0.
     */
    private int computeVerticalOffset(View anchor, int verticalGravity, int height, int yOff) {
        int y;
        switch (verticalGravity) {
            case 0: // centered on the anchor
                y = -(anchor.getHeight() / 2 + height / 2);
                break;
            case 1: // above the anchor
                y = -(anchor.getHeight() + height);
                break;
            case 4: // bottom edges aligned
                y = -height;
                break;
            case 3: // top edges aligned
                y = -(anchor.getHeight());
                break;
            default: // below the anchor
                y = 0;
                break;
        }
        return y + yOff;
    }

    /**
     * Returns x relative to the anchor's left edge, then adds xOff. Example: anchor width 200,
     * popup width 120: centered gives 100 - 60 = 40 and right edges aligned gives -(120 - 200) =
     * 80. Left of the anchor gives -120, right of it 200, and left edges aligned or an unknown
     * code gives 0.
     */
    private int computeHorizontalOffset(View anchor, int horizontalGravity, int width, int xOff) {
        int x;
        switch (horizontalGravity) {
            case 0: // centered on the anchor
                x = anchor.getWidth() / 2 - width / 2;
                break;
            case 3: // left edges aligned
                x = 0;
                break;
            case 4: // right edges aligned
                x = -(width - anchor.getWidth());
                break;
            case 1: // left of the anchor
                x = -width;
                break;
            case 2: // right of the anchor
                x = anchor.getWidth();
                break;
            default:
                x = 0;
                break;
        }
        return x + xOff;
    }

    /**
     * WRAP_CONTENT measures with UNSPECIFIED so the content picks its own size; any other value is
     * measured EXACTLY.
     */
    private static int toMeasureMode(int spec) {
        return spec == ViewGroup.LayoutParams.WRAP_CONTENT ?
                View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
    }

    private static int toMeasureSpec(int spec) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), toMeasureMode(spec));
    }

    /**
     * Recomputes the offsets from the given size and moves the shown drop-down through
     * PopupWindow.update.
     */
    private void updatePosition(int w, int h, @NonNull View anchorView,
                                int gravity, int alignOption, int xOff, int yOff) {
        int y = computeVerticalOffset(anchorView, gravity, h, yOff);
        int x = computeHorizontalOffset(anchorView, alignOption, w, xOff);
        update(anchorView, x, y, w, h);
    }

    public void showAnchored(@NonNull View anchor, int vGravity, int hGravity,
                             int xOff, int yOff, boolean tc) {
        // Set before showing so the layout listener repositions once the real size is known; the
        // location path flips it back inside showAtLocation.
        shown = false;

        anchorView = anchor;
        offsetX = xOff;
        offsetY = yOff;
        verticalGravity = vGravity;
        horizontalGravity = hGravity;

        dimBackground();

        final View contentView = getContentView();
        addLayoutListener(contentView);

        // tc also sets clipping, so a drop-down stays within the screen while a location show may
        // extend past it.
        setClippingEnabled(tc);

        // This measured size only drives the first placement; the layout listener corrects it
        // after layout.
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        final int w = contentView.getMeasuredWidth();
        final int h = contentView.getMeasuredHeight();

        // A location show has no anchor-relative origin, so the anchor's window position plus its
        // height gives the drop-down's below-the-anchor baseline. Example: anchor at (40, 500),
        // height 100, yOff 0 gives a baseline y of 600.
        if (!tc) {
            int[] pos = new int[2];
            anchor.getLocationInWindow(pos);
            xOff += pos[0];
            yOff += pos[1];
            yOff += anchor.getHeight();
        }

        int y = computeVerticalOffset(anchor, vGravity, h, yOff);
        int x = computeHorizontalOffset(anchor, hGravity, w, xOff);

        if (tc) {
            PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
        } else {
            // Goes through the overriding showAtLocation below, which saves the absolute values as
            // anchor and offsets.
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void showWithGravity(@NonNull View anchor, int vGravity, int hGravity, boolean tc) {
        showAnchored(anchor, vGravity, hGravity, 0, 0, tc);
    }

    /**
     * Records the parent and coordinates and marks the show as non-anchored, so the listener added
     * here only stores the size.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        shown = true;
        anchorView = parent;
        offsetX = x;
        offsetY = y;
        addLayoutListener(getContentView());
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Alpha restore and listener removal run after the window closes, for both anchored and
        // location shows.
        super.dismiss();
        restoreAlpha();
        removeLayoutListener();
    }

    /**
     * Builder.build calls this, and it must run before any show call.
     */
    public void prepareContent() {
        setContentView(contentView);

        setHeight(popupHeight);
        setWidth(popupWidth);

        applyTouchBehavior(focusable);

        if (animationStyle != -1) {
            setAnimationStyle(animationStyle);
        }
    }

    public void showDropDown(@NonNull View anchor, int vGravity, int hGravity) {
        showWithGravity(anchor, vGravity, hGravity, true);
    }

    public void showDropDownWithOffset(@NonNull View anchor, int vGravity, int hGravity, int xOff, int yOff) {
        showAnchored(anchor, vGravity, hGravity, xOff, yOff, true);
    }

    /**
     * Collects content and size for a new window through create. Sizes passed to setSize take
     * effect when build calls prepareContent.
     */
    public static class Builder {

        private AnchorPopupWindow popup;

        private Builder(Activity activity, View contentView) {
            popup = new AnchorPopupWindow(activity);
            assignContext(popup, activity);
            assignContentView(popup, contentView);
        }

        public static Builder create(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public AnchorPopupWindow build() {
            popup.prepareContent();
            return popup;
        }

        public Builder setSize(int width, int height) {
            final AnchorPopupWindow popup = this.popup;
            setPopupWidth(popup, width);
            setPopupHeight(popup, height);
            return this;
        }
    }

    /**
     * Package-level setters used by Builder to write the private fields of the window it owns.
     */
    static void assignContentView(AnchorPopupWindow popup, View contentView) {
        popup.contentView = contentView;
    }

    static void assignContext(AnchorPopupWindow popup, Context context) {
        popup.context = context;
    }

    static void setPopupHeight(AnchorPopupWindow popup, int height) {
        popup.popupHeight = height;
    }

    static void setPopupWidth(AnchorPopupWindow popup, int width) {
        popup.popupWidth = width;
    }
}
