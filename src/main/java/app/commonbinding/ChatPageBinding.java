package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for chat_page. The root must be a LinearLayout, and the 14 views it names must all be
 * present below it, or bind throws.
 */
public final class ChatPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatar1Image;
    @NonNull
    public final ImageView avatar2Image;
    @NonNull
    public final ImageView avatar3Image;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView money1Text;
    @NonNull
    public final TextView money2Text;
    @NonNull
    public final TextView money3Text;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollHint;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userCode1Text;
    @NonNull
    public final TextView userCode2Text;
    @NonNull
    public final TextView userCode3Text;

    private ChatPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar1Image,
                            @NonNull ImageView avatar2Image, @NonNull ImageView avatar3Image,
                            @NonNull View emptyView, @NonNull ImageView iconImage,
                            @NonNull TextView money1Text, @NonNull TextView money2Text,
                            @NonNull TextView money3Text, @NonNull RecyclerView recyclerView,
                            @NonNull ScrollView scrollHint, @NonNull TextView titleText,
                            @NonNull TextView userCode1Text, @NonNull TextView userCode2Text,
                            @NonNull TextView userCode3Text) {
        this.rootView = rootView;
        this.avatar1Image = avatar1Image;
        this.avatar2Image = avatar2Image;
        this.avatar3Image = avatar3Image;
        this.emptyView = emptyView;
        this.iconImage = iconImage;
        this.money1Text = money1Text;
        this.money2Text = money2Text;
        this.money3Text = money3Text;
        this.recyclerView = recyclerView;
        this.scrollHint = scrollHint;
        this.titleText = titleText;
        this.userCode1Text = userCode1Text;
        this.userCode2Text = userCode2Text;
        this.userCode3Text = userCode3Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar1_image;
            ImageView avatar1Image = ViewBindings.findChildViewById(rootView, id);
            if (avatar1Image == null) {
                break missingId;
            }

            id = R.id.avatar2_image;
            ImageView avatar2Image = ViewBindings.findChildViewById(rootView, id);
            if (avatar2Image == null) {
                break missingId;
            }

            id = R.id.avatar3_image;
            ImageView avatar3Image = ViewBindings.findChildViewById(rootView, id);
            if (avatar3Image == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.money1_text;
            TextView money1Text = ViewBindings.findChildViewById(rootView, id);
            if (money1Text == null) {
                break missingId;
            }

            id = R.id.money2_text;
            TextView money2Text = ViewBindings.findChildViewById(rootView, id);
            if (money2Text == null) {
                break missingId;
            }

            id = R.id.money3_text;
            TextView money3Text = ViewBindings.findChildViewById(rootView, id);
            if (money3Text == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_hint;
            ScrollView scrollHint = ViewBindings.findChildViewById(rootView, id);
            if (scrollHint == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.user_code1_text;
            TextView userCode1Text = ViewBindings.findChildViewById(rootView, id);
            if (userCode1Text == null) {
                break missingId;
            }

            id = R.id.user_code2_text;
            TextView userCode2Text = ViewBindings.findChildViewById(rootView, id);
            if (userCode2Text == null) {
                break missingId;
            }

            id = R.id.user_code3_text;
            TextView userCode3Text = ViewBindings.findChildViewById(rootView, id);
            if (userCode3Text == null) {
                break missingId;
            }

            return new ChatPageBinding((LinearLayout) rootView, avatar1Image, avatar2Image,
                    avatar3Image, emptyView, iconImage, money1Text, money2Text, money3Text,
                    recyclerView, scrollHint, titleText, userCode1Text, userCode2Text,
                    userCode3Text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
