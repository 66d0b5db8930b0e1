/*
 * Gives typed final fields for the sixteen views of the more-rooms chat layout, so callers reach
 * them without findViewById. Creation runs from inflate to bind to the private constructor. bind
 * checks the ids in a fixed order and throws for the first one absent, so the constructor only
 * ever receives views that were found. The public fields therefore need no null checks. getRoot
 * returns the LinearLayout root the screen is built on.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.MarqueeView;

/**
 * Binding for activity_chat_more_room. The root must be a LinearLayout, and the 16 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityChatMoreRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final MarqueeView noticeText;
    @NonNull
    public final TextView onlineCountText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ImageView roomIcon;
    @NonNull
    public final RecyclerView roomList;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final TextView roomNoText;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final TextView systemRoomLabel;
    @NonNull
    public final LinearLayout systemRoomLayout;
    @NonNull
    public final TextView titleBar;
    @NonNull
    public final TextView titleText;

    private ActivityChatMoreRoomBinding(@NonNull LinearLayout rootView,
                                        @NonNull BackButton backButton,
                                        @NonNull Button cancelButton,
                                        @NonNull MarqueeView noticeText,
                                        @NonNull TextView onlineCountText,
                                        @NonNull SwipeRefreshLayout refreshLayout,
                                        @NonNull ImageView roomIcon, @NonNull RecyclerView roomList,
                                        @NonNull TextView roomNameText,
                                        @NonNull TextView roomNoText,
                                        @NonNull TextView searchButton,
                                        @NonNull android.widget.EditText searchInput,
                                        @NonNull ConstraintLayout searchLayout,
                                        @NonNull TextView systemRoomLabel,
                                        @NonNull LinearLayout systemRoomLayout,
                                        @NonNull TextView titleBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.noticeText = noticeText;
        this.onlineCountText = onlineCountText;
        this.refreshLayout = refreshLayout;
        this.roomIcon = roomIcon;
        this.roomList = roomList;
        this.roomNameText = roomNameText;
        this.roomNoText = roomNoText;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.systemRoomLabel = systemRoomLabel;
        this.systemRoomLayout = systemRoomLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The LinearLayout handed to the constructor, used for setContentView or for adding to a
        // container.
        return rootView;
    }

    @NonNull
    public static ActivityChatMoreRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root are dropped, because there is no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatMoreRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself and still uses the
        // parent to build its layout params.
        View root = inflater.inflate(R.layout.activity_chat_more_room, parent, false);
        if (attachToParent) {
            // The root is added only after inflation, so bind always receives the layout root and
            // never the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatMoreRoomBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: each failed lookup breaks out with id still set to that lookup's id,
        // so one throw site below reports it. The return is reached only after all sixteen
        // succeed.
        missingId: {
            id = R.id.back_button;
            // findChildViewById is generic, so the declared type acts as a cast. A view of another
            // class under this id throws ClassCastException here rather than at use.
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            // cancel_button must be a Button or a subclass of it, while search_button below only
            // needs to be a TextView.
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.notice_text;
            MarqueeView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.online_count_text;
            TextView onlineCountText = ViewBindings.findChildViewById(rootView, id);
            if (onlineCountText == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.room_icon;
            ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
            if (roomIcon == null) {
                break missingId;
            }

            id = R.id.room_list;
            RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
            if (roomList == null) {
                break missingId;
            }

            id = R.id.room_name_text;
            TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
            if (roomNameText == null) {
                break missingId;
            }

            id = R.id.room_no_text;
            TextView roomNoText = ViewBindings.findChildViewById(rootView, id);
            if (roomNoText == null) {
                break missingId;
            }

            id = R.id.search_button;
            // Any TextView subclass under search_button binds, since the field is typed TextView.
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_input;
            // search_input must be an EditText; the type is written out in full because EditText
            // is not imported.
            android.widget.EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_layout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.system_room_label;
            TextView systemRoomLabel = ViewBindings.findChildViewById(rootView, id);
            if (systemRoomLabel == null) {
                break missingId;
            }

            id = R.id.system_room_layout;
            LinearLayout systemRoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (systemRoomLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TextView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout,
            // even after every lookup succeeded.
            return new ActivityChatMoreRoomBinding((LinearLayout) rootView, backButton,
                    cancelButton, noticeText, onlineCountText, refreshLayout, roomIcon, roomList,
                    roomNameText, roomNoText, searchButton, searchInput, searchLayout,
                    systemRoomLabel, systemRoomLayout, titleBar, titleText);
        }
        // id still holds the failing lookup's id, so the message names the first missing view in
        // its "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning a partial binding, means a caller never holds a
        // binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
