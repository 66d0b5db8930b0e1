/*
 * Shows feedback records, each with a title, expandable content, an optional attachment image row,
 * an expandable reply and a creation time. The expanded state of the content and of the reply is
 * kept per position in two SparseBooleanArrays, which are handed to the ExpandableTextViews
 * together with the position. The arrow icon follows the content's expansion and the badge follows
 * the reply's. Only rows with an attachment are clickable, and they report their position to the
 * ItemClickListener.
 */
package app.adapter;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.commonbinding.ExpandableItemBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.ui.commonholder.ExpandableHolder;
import app.listener.ItemClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alpha.common.widget.ExpandableTextView;
import com.alpha.origin.entity.personal.FeedbackRecord;

import java.util.Date;

import app.util.DateUtils;

public class PersonalMessageAdapter extends BaseListAdapter<FeedbackRecord, ExpandableHolder> implements View.OnClickListener {
    /**
     * Both arrays are keyed by adapter position, not by record, so a saved state belongs to
     * whatever record sits at that position.
     */
    private final SparseBooleanArray contentExpanded;
    private final SparseBooleanArray replyExpanded;

    private ItemClickListener clickListener;

    public PersonalMessageAdapter() {
        setHasStableIds(true);
        contentExpanded = new SparseBooleanArray();
        replyExpanded = new SparseBooleanArray();
    }

    /**
     * With an attachment the arrow is always shown; without one it appears only when the content
     * measures more than one line. Invisible rather than gone keeps its space in the layout.
     */
    private static void bindAttachmentVisibility(FeedbackRecord item, ExpandableHolder holder, int lines) {
        if (!TextUtils.isEmpty(item.getAttachment()))
            ViewAnimator.setVisibleOrInvisible(holder.arrowIcon, true);
        else
            ViewAnimator.setVisibleOrInvisible(holder.arrowIcon, lines > 1);
    }

    /**
     * The reply badge is shown only when the reply measures more than one line.
     */
    private static void bindReplyVisibility(ExpandableHolder holder, int lines) {
        ViewAnimator.setVisibleOrInvisible(holder.badge, lines > 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ExpandableHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        FeedbackRecord item = getItem(position);

        holder.header.setText(item.getTitle());
        // The attachment row is visible only when the record has an attachment and this position's
        // content is marked expanded.
        ViewAnimator.setVisibleOrGone(holder.row, !TextUtils.isEmpty(item.getAttachment()) && contentExpanded.get(position, false));
        holder.expandable.setText(item.getContent(), contentExpanded, position);
        // A new listener is created on every bind, so it always refers to the current holder, item
        // and position.
        holder.expandable.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (isExpanded)
                    holder.arrowIcon.setImageResource(R.drawable.arrow_expanded);
                else
                    holder.arrowIcon.setImageResource(R.drawable.arrow_collapsed);
            }

            @Override
            public void onToggle() {
                /**
                 * 有附件時切換附件圖片的顯示
                 */
                if (!TextUtils.isEmpty(item.getAttachment())) {
                    // When the row is already visible, its visibility is worked out again from the
                    // state array rather than simply hidden, and the arrow is set to collapsed.
                    if (ViewAnimator.isVisible(holder.row)) {
                        ViewAnimator.setVisibleOrGone(holder.row, !TextUtils.isEmpty(item.getAttachment()) && contentExpanded.get(position, false));
                        holder.arrowIcon.setImageResource(R.drawable.arrow_collapsed);
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.row, true);
                        holder.arrowIcon.setImageResource(R.drawable.arrow_expanded);
                    }
                }
            }
        });

        // Only rows with an attachment get a click listener, and it reports the position through
        // the tag. Listeners set earlier on recycled frames are cleared for rows without one.
        if (!TextUtils.isEmpty(item.getAttachment())) {
            holder.frame.setTag(position);
            holder.frame.setOnClickListener(this);

            ImageLoader.loadImageNoPlaceholder(holder.logo, item.getAttachment(), context);
            ViewAnimator.setVisibleOrInvisible(holder.arrowIcon, true);
        } else {
            holder.frame.setTag(null);
            holder.frame.setOnClickListener(null);
            // The measure listener is set only on rows without an attachment, because rows with
            // one already show the arrow.
            holder.expandable.setOnMeasureStatusListener(lines -> bindAttachmentVisibility(item, holder, lines));
        }

        // An empty or null reply shows the noReply text, so the reply area is never blank.
        if (!TextUtils.isEmpty(item.getReply())) {
            holder.summaryExpandable.setText(item.getReply(), replyExpanded, position);
        } else {
            holder.summaryExpandable.setText(context.getString(R.string.noReply), replyExpanded, position);
        }

        holder.summaryExpandable.setOnMeasureStatusListener(lines -> bindReplyVisibility(holder, lines));
        holder.summaryExpandable.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (isExpanded)
                    holder.badge.setImageResource(R.drawable.arrow_expanded);
                else
                    holder.badge.setImageResource(R.drawable.arrow_collapsed);
            }

            @Override
            public void onToggle() {
            }
        });

        try {
            // createTime must be a string of epoch milliseconds; if it fails to parse, the stack
            // trace is printed and the footer keeps its previous text.
            Date date = new Date(Long.parseLong(item.getCreateTime()));
            holder.footer.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public ExpandableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpandableHolder(ExpandableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive while no listener is set are ignored.
        if (clickListener != null) {
            clickListener.onItemClick((Integer) view.getTag());
        }
    }

    @Override
    public void onViewRecycled(@NonNull ExpandableHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
