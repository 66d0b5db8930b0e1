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
 * Binding for chat. The root must be a LinearLayout, and the 5 views it names must all be present
 * below it, or bind throws.
 */
public final class ChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView likes;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView username;

    private ChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
                        @NonNull TextView likes, @NonNull TextView message,
                        @NonNull TextView timestamp, @NonNull TextView username) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.likes = likes;
        this.message = message;
        this.timestamp = timestamp;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.likes;
            TextView likes = ViewBindings.findChildViewById(rootView, id);
            if (likes == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            return new ChatBinding((LinearLayout) rootView, avatar, likes, message, timestamp,
                    username);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
