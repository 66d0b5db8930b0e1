package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingLineMarginRecyclerView;

/**
 * Binding for item_comment. The root must be a ConstraintLayout, and the 11 views it names must
 * all be present below it, or bind throws.
 */
public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group actionGroup;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final NestingLineMarginRecyclerView commentList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView shareCountText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup,
                               @NonNull TextView authorText, @NonNull ImageView avatarImage,
                               @NonNull NestingLineMarginRecyclerView commentList,
                               @NonNull TextView dateText, @NonNull TextView likeCountText,
                               @NonNull TextView replyCountText, @NonNull View separatorView,
                               @NonNull TextView shareCountText, @NonNull TextView subtitleText,
                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionGroup = actionGroup;
        this.authorText = authorText;
        this.avatarImage = avatarImage;
        this.commentList = commentList;
        this.dateText = dateText;
        this.likeCountText = likeCountText;
        this.replyCountText = replyCountText;
        this.separatorView = separatorView;
        this.shareCountText = shareCountText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_group;
            Group actionGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionGroup == null) {
                break missingId;
            }

            id = R.id.author_text;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.comment_list;
            NestingLineMarginRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.like_count_text;
            TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
            if (likeCountText == null) {
                break missingId;
            }

            id = R.id.reply_count_text;
            TextView replyCountText = ViewBindings.findChildViewById(rootView, id);
            if (replyCountText == null) {
                break missingId;
            }

            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.share_count_text;
            TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
            if (shareCountText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemCommentBinding((ConstraintLayout) rootView, actionGroup, authorText,
                    avatarImage, commentList, dateText, likeCountText, replyCountText,
                    separatorView, shareCountText, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
