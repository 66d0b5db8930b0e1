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

/**
 * Binding for borrow_entry. The root must be a LinearLayout, and the 5 views it names must all be
 * present below it, or bind throws.
 */
public final class BorrowEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView borrowRecordButton;
    @NonNull
    public final TextView quotaButton;
    @NonNull
    public final TextView quotaText;
    @NonNull
    public final TextView returnRecordButton;

    private BorrowEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
                               @NonNull TextView borrowRecordButton, @NonNull TextView quotaButton,
                               @NonNull TextView quotaText, @NonNull TextView returnRecordButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.borrowRecordButton = borrowRecordButton;
        this.quotaButton = quotaButton;
        this.quotaText = quotaText;
        this.returnRecordButton = returnRecordButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BorrowEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BorrowEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.borrow_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BorrowEntryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.borrow_record_button;
            TextView borrowRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (borrowRecordButton == null) {
                break missingId;
            }

            id = R.id.quota_button;
            TextView quotaButton = ViewBindings.findChildViewById(rootView, id);
            if (quotaButton == null) {
                break missingId;
            }

            id = R.id.quota_text;
            TextView quotaText = ViewBindings.findChildViewById(rootView, id);
            if (quotaText == null) {
                break missingId;
            }

            id = R.id.return_record_button;
            TextView returnRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (returnRecordButton == null) {
                break missingId;
            }

            return new BorrowEntryBinding((LinearLayout) rootView, avatarImage, borrowRecordButton,
                    quotaButton, quotaText, returnRecordButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
