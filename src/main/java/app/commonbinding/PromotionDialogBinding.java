package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for promotion_dialog. The root must be a LinearLayout, and the 2 views it names must all
 * be present below it, or bind throws.
 */
public final class PromotionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final ImageView imagePromotion;

    private PromotionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
                                   @NonNull ImageView imagePromotion) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.imagePromotion = imagePromotion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promotion_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromotionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.image_promotion;
            ImageView imagePromotion = ViewBindings.findChildViewById(rootView, id);
            if (imagePromotion == null) {
                break missingId;
            }

            return new PromotionDialogBinding((LinearLayout) rootView, imageClose, imagePromotion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
