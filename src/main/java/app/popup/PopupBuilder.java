package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.graphics.Color;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.Holder;

/**
 * Builds and shows a popup in one of two ways: create(activity) gives a sliding panel over a
 * dimmed overlay (DialogPlus) shown with show(); create(activity, view) gives a window beside an
 * anchor view, shown with showAt().
 */
public class PopupBuilder {

    /**
     * Entry point for anchored popups: DEFAULT.with(activity, view).
     */
    public static final PopupBuilder DEFAULT = new PopupBuilder(null, null);

    public interface OnDismissListener {
        void onDismiss(PopupBuilder popup);
    }

    public interface OnViewClickListener {
        void onClick(PopupBuilder popup, View view);
    }

    private final Activity activity;
    private final View contentView;
    private DialogPlusBuilder panelBuilder;
    private DialogPlus panel;
    private PopupWindow window;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean outsideTouchable = true;
    private PopupWindow.OnDismissListener windowDismissListener;

    protected PopupBuilder(Activity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    public static PopupBuilder create(Activity activity) {
        PopupBuilder builder = new PopupBuilder(activity, null);
        builder.panelBuilder = DialogPlus.newDialog(activity);
        return builder;
    }

    public static PopupBuilder create(Activity activity, View contentView) {
        return new PopupBuilder(activity, contentView);
    }

    public PopupBuilder with(Activity activity, View contentView) {
        return create(activity, contentView);
    }

    public PopupBuilder setContentView(Holder holder) {
        panelBuilder.setContentHolder(holder);
        return this;
    }

    public PopupBuilder setGravity(int gravity) {
        panelBuilder.setGravity(gravity);
        return this;
    }

    public PopupBuilder setCancelable(boolean cancelable) {
        panelBuilder.setCancelable(cancelable);
        return this;
    }

    public PopupBuilder setOverlayResource(int overlayId) {
        panelBuilder.setOverlayBackgroundResource(overlayId);
        return this;
    }

    public PopupBuilder setHeight(int height) {
        panelBuilder.setContentHeight(height);
        return this;
    }

    public PopupBuilder setBackgroundResource(int backgroundId) {
        panelBuilder.setContentBackgroundResource(backgroundId);
        return this;
    }

    public PopupBuilder setOffset(int left, int top, int right, int bottom) {
        panelBuilder.setMargin(left, top, right, bottom);
        return this;
    }

    public PopupBuilder setOnDismissListener(OnDismissListener listener) {
        panelBuilder.setOnDismissListener(dialog -> listener.onDismiss(this));
        return this;
    }

    public PopupBuilder setOnViewClickListener(OnViewClickListener listener) {
        panelBuilder.setOnClickListener((dialog, view) -> listener.onClick(this, view));
        return this;
    }

    /**
     * For an anchored popup: whether a touch outside dismisses it.
     */
    public PopupBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public PopupBuilder size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public PopupBuilder build() {
        if (panelBuilder != null) {
            panel = panelBuilder.create();
        } else {
            window = new PopupWindow(contentView, width, height, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(outsideTouchable);
            if (windowDismissListener != null) {
                window.setOnDismissListener(windowDismissListener);
            }
        }
        return this;
    }

    /**
     * For an anchored popup, called after build().
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        windowDismissListener = listener;
        if (window != null) {
            window.setOnDismissListener(listener);
        }
    }

    public void show() {
        panel.show();
    }

    /**
     * Shows the window by the anchor. yGravity: 0 centred on it, 1 above, 2 below, 3 top edges
     * aligned, 4 bottom edges aligned; xGravity: 0 centred, 1 left of it, 2 right of it, 3 left
     * edges aligned, 4 right edges aligned; x and y shift it further.
     */
    public void showAt(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = width >= 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height >= 0 ? height : contentView.getMeasuredHeight();
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWidth = anchor.getRootView().getWidth();
        }
        int xOffset;
        switch (xGravity) {
            case 1:
                xOffset = -popupWidth;
                break;
            case 2:
                xOffset = anchor.getWidth();
                break;
            case 3:
                xOffset = 0;
                break;
            case 4:
                xOffset = anchor.getWidth() - popupWidth;
                break;
            default:
                xOffset = (anchor.getWidth() - popupWidth) / 2;
                break;
        }
        int yOffset;
        switch (yGravity) {
            case 1:
                yOffset = -(anchor.getHeight() + popupHeight);
                break;
            case 2:
                yOffset = 0;
                break;
            case 3:
                yOffset = -anchor.getHeight();
                break;
            case 4:
                yOffset = -popupHeight;
                break;
            default:
                yOffset = -(anchor.getHeight() + popupHeight) / 2;
                break;
        }
        window.showAsDropDown(anchor, xOffset + x, yOffset + y);
    }

    private static int measureSpec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public void dismiss() {
        if (panel != null) {
            panel.dismiss();
        }
        if (window != null) {
            window.dismiss();
        }
    }
}
