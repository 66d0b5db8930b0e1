package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Binding for activity_private_chat. The root must be a LinearLayout, and the 6 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityPrivateChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final LinearLayout statusBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unreadBadge;
    @NonNull
    public final TextView unreadCount;
    @NonNull
    public final TextView userInfoButton;

    private ActivityPrivateChatBinding(@NonNull LinearLayout rootView,
                                       @NonNull BackButton backButton,
                                       @NonNull LinearLayout statusBar, @NonNull TextView titleText,
                                       @NonNull TextView unreadBadge, @NonNull TextView unreadCount,
                                       @NonNull TextView userInfoButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.statusBar = statusBar;
        this.titleText = titleText;
        this.unreadBadge = unreadBadge;
        this.unreadCount = unreadCount;
        this.userInfoButton = userInfoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.status_bar;
            LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.unread_badge;
            TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
            if (unreadBadge == null) {
                break missingId;
            }

            id = R.id.unread_count;
            TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
            if (unreadCount == null) {
                break missingId;
            }

            id = R.id.user_info_button;
            TextView userInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (userInfoButton == null) {
                break missingId;
            }

            return new ActivityPrivateChatBinding((LinearLayout) rootView, backButton, statusBar,
                    titleText, unreadBadge, unreadCount, userInfoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
