package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DelayView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding for progress. The root must be a LinearLayout, and the 6 views it names must all be
 * present below it, or bind throws.
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DelayView delayView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    private ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                            @NonNull DelayView delayView, @NonNull ImageView iconImage,
                            @NonNull MaterialProgressBar progressBar, @NonNull TextView textOne,
                            @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.container = container;
        this.delayView = delayView;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.delay_view;
            DelayView delayView = ViewBindings.findChildViewById(rootView, id);
            if (delayView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            return new ProgressBinding((LinearLayout) rootView, container, delayView, iconImage,
                    progressBar, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
