package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;
import com.alpha.common.widget.BackButton;

/**
 * Binding for activity_grab_banker_room. The root must be a LinearLayout, and the 19 views it
 * names must all be present below it, or bind throws.
 */
public final class ActivityGrabBankerRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView attributeText;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ImageView bankerAvatar;
    @NonNull
    public final LinearLayout bankerInfoLayout;
    @NonNull
    public final TextView bankerNameText;
    @NonNull
    public final View bankerPlaceholder;
    @NonNull
    public final TextView closeConversationButton;
    @NonNull
    public final LinearLayout conversationContainer;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageTextItemBinding2 include;
    @NonNull
    public final View lotteryAnchor;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final GridView optionGrid;
    @NonNull
    public final TextView periodNoText;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final ImageView speakButton;
    @NonNull
    public final TextView titleText;

    private ActivityGrabBankerRoomBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView attributeText,
                                          @NonNull BackButton backButton,
                                          @NonNull TextView balanceText,
                                          @NonNull ImageView bankerAvatar,
                                          @NonNull LinearLayout bankerInfoLayout,
                                          @NonNull TextView bankerNameText,
                                          @NonNull View bankerPlaceholder,
                                          @NonNull TextView closeConversationButton,
                                          @NonNull LinearLayout conversationContainer,
                                          @NonNull CountdownView countdownView,
                                          @NonNull TextView emptyText,
                                          @NonNull ImageTextItemBinding2 include,
                                          @NonNull View lotteryAnchor,
                                          @NonNull ImageView moreButton,
                                          @NonNull GridView optionGrid,
                                          @NonNull TextView periodNoText,
                                          @NonNull TextView periodText,
                                          @NonNull ImageView speakButton,
                                          @NonNull TextView titleText) {
        this.rootView = rootView;
        this.attributeText = attributeText;
        this.backButton = backButton;
        this.balanceText = balanceText;
        this.bankerAvatar = bankerAvatar;
        this.bankerInfoLayout = bankerInfoLayout;
        this.bankerNameText = bankerNameText;
        this.bankerPlaceholder = bankerPlaceholder;
        this.closeConversationButton = closeConversationButton;
        this.conversationContainer = conversationContainer;
        this.countdownView = countdownView;
        this.emptyText = emptyText;
        this.include = include;
        this.lotteryAnchor = lotteryAnchor;
        this.moreButton = moreButton;
        this.optionGrid = optionGrid;
        this.periodNoText = periodNoText;
        this.periodText = periodText;
        this.speakButton = speakButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrabBankerRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGrabBankerRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_grab_banker_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGrabBankerRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.attribute_text;
            TextView attributeText = ViewBindings.findChildViewById(rootView, id);
            if (attributeText == null) {
                break missingId;
            }

            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.banker_avatar;
            ImageView bankerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (bankerAvatar == null) {
                break missingId;
            }

            id = R.id.banker_info_layout;
            LinearLayout bankerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankerInfoLayout == null) {
                break missingId;
            }

            id = R.id.banker_name_text;
            TextView bankerNameText = ViewBindings.findChildViewById(rootView, id);
            if (bankerNameText == null) {
                break missingId;
            }

            id = R.id.banker_placeholder;
            View bankerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (bankerPlaceholder == null) {
                break missingId;
            }

            id = R.id.close_conversation_button;
            TextView closeConversationButton = ViewBindings.findChildViewById(rootView, id);
            if (closeConversationButton == null) {
                break missingId;
            }

            id = R.id.conversation_container;
            LinearLayout conversationContainer = ViewBindings.findChildViewById(rootView, id);
            if (conversationContainer == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.include;
            View includeView = ViewBindings.findChildViewById(rootView, id);
            if (includeView == null) {
                break missingId;
            }
            ImageTextItemBinding2 include = ImageTextItemBinding2.bind(includeView);

            id = R.id.lottery_anchor;
            View lotteryAnchor = ViewBindings.findChildViewById(rootView, id);
            if (lotteryAnchor == null) {
                break missingId;
            }

            id = R.id.more_button;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.option_grid;
            GridView optionGrid = ViewBindings.findChildViewById(rootView, id);
            if (optionGrid == null) {
                break missingId;
            }

            id = R.id.period_no_text;
            TextView periodNoText = ViewBindings.findChildViewById(rootView, id);
            if (periodNoText == null) {
                break missingId;
            }

            id = R.id.period_text;
            TextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }

            id = R.id.speak_button;
            ImageView speakButton = ViewBindings.findChildViewById(rootView, id);
            if (speakButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ActivityGrabBankerRoomBinding((LinearLayout) rootView, attributeText,
                    backButton, balanceText, bankerAvatar, bankerInfoLayout, bankerNameText,
                    bankerPlaceholder, closeConversationButton, conversationContainer,
                    countdownView, emptyText, include, lotteryAnchor, moreButton, optionGrid,
                    periodNoText, periodText, speakButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
