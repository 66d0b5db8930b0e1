/*
 * Gives typed final fields for the views of the chat conversation list layout, so callers reach
 * them without findViewById. inflate never attaches during inflation: it adds the root to the
 * parent itself when asked, then hands the root to bind. bind looks up each required id in turn
 * and either builds the binding or throws, naming the first id it could not find. getRoot returns
 * the LinearLayout root for setContentView or for adding to a container.
 */
package binding;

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
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for activity_chat_conversation_list. The root must be a LinearLayout, and the 5 views it
 * names must all be present below it, or bind throws.
 */
public final class ActivityChatConversationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final View tabDivider;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final TextView titleBar;
    @NonNull
    public final TextView titleText;

    private ActivityChatConversationListBinding(@NonNull LinearLayout rootView,
                                                @NonNull BackButton backButton,
                                                @NonNull View tabDivider,
                                                @NonNull CommonTabLayout tabLayout,
                                                @NonNull TextView titleBar,
                                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabDivider = tabDivider;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs, and
        // still uses the parent to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_chat_conversation_list, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatConversationListBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: each missing view breaks out with id set to the failing id, so the
        // single throw below can name it. Reaching the return means all five views were found.
        missingId: {
            id = R.id.back_button;
            // findChildViewById searches below the root, so an id set on the root view itself is
            // not found.
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tab_divider;
            View tabDivider = ViewBindings.findChildViewById(rootView, id);
            if (tabDivider == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // though all ids were found.
            return new ActivityChatConversationListBinding((LinearLayout) rootView, backButton,
                    tabDivider, tabLayout, titleBar, titleText);
        }
        // getResourceName gives the id's full "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, makes a layout that lacks a view fail at bind
        // time instead of at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
