/*
 * Holds the text, counter, avatar and nested-list views of an ItemCommentBinding row, so an
 * adapter can bind a comment without repeated lookups. Each field takes the binding view of the
 * same name, and the binding root becomes the item view.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemCommentBinding;

import com.alpha.common.widget.NestingLineMarginRecyclerView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    public TextView authorText;

    public TextView dateText;

    /**
     * This RecyclerView sits inside the row. It needs its own adapter and layout manager before it
     * can show any items.
     */
    public NestingLineMarginRecyclerView commentList;

    public TextView likeCountText;

    public TextView replyCountText;

    public TextView shareCountText;

    /**
     * This is a ConstraintLayout Group, so setting its visibility shows or hides all of the views
     * it references at once.
     */
    public Group actionGroup;

    public View separatorView;

    public ImageView avatarImage;

    public CommentViewHolder(ItemCommentBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.titleText;
        this.subtitleText = binding.subtitleText;
        this.authorText = binding.authorText;
        this.dateText = binding.dateText;
        this.commentList = binding.commentList;
        this.likeCountText = binding.likeCountText;
        this.replyCountText = binding.replyCountText;
        this.shareCountText = binding.shareCountText;
        this.actionGroup = binding.actionGroup;
        this.separatorView = binding.separatorView;
        this.avatarImage = binding.avatarImage;
    }
}
