package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.commonbinding.ChatCategoryBinding;

/**
 * Binding for dialog_platform_picker, a layout with the views of chat_category
 * (ChatCategoryBinding's fields and lookups) and its own closeButton.
 */
public final class DialogPlatformPickerBinding extends ChatCategoryBinding {
    @NonNull
    public final TextView closeButton;

    private DialogPlatformPickerBinding(@NonNull ChatCategoryBinding binding,
                                        @NonNull TextView closeButton) {
        super(binding);
        this.closeButton = closeButton;
    }

    @NonNull
    public static DialogPlatformPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlatformPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_platform_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlatformPickerBinding bind(@NonNull View rootView) {
        ChatCategoryBinding binding = ChatCategoryBinding.bind(rootView);
        int id;
        missingId: {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new DialogPlatformPickerBinding(binding, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
