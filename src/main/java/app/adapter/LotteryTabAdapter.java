/*
 * Shows lottery types as tab labels whose views are built in code rather than inflated. The label
 * at the selected index gets selected styling and the rest get normal styling. The selected index
 * is plain state that only bind reads, so after setSelectedPosition the list must be rebound
 * before the styling moves. Clicks report the bound position through the registered listener.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.LabelTextViewHolder;
import com.alpha.book.R;
import com.alpha.origin.entity.lottery.LotteryItem;
import app.listener.ItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * recycler adapter for displaying a list of lottery types with click interaction.
 */
public class LotteryTabAdapter extends BaseListAdapter<LotteryItem, LabelTextViewHolder> implements View.OnClickListener {

    private ItemClickListener listener;
    /**
     * Defaults to 0, so the first tab is styled as selected until a caller sets another index.
     */
    private int selectedPosition;

    @Override
    public long getItemId(int position) {
        // Each item's id is simply its position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelTextViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        LotteryItem item = getItem(position);
        holder.itemView.setTag(Integer.valueOf(position));
        holder.itemView.setOnClickListener(this);
        // Both branches set both the background and the text color, because a reused holder may
        // still carry the other state.
        if (selectedPosition == position) {
            holder.labelText.setBackgroundResource(R.drawable.tab_selected);
            // The selected text color comes from BrowserLauncher, while the normal color is a
            // fixed resource.
            holder.labelText.setTextColor(BrowserLauncher.getSelectedTextColor(context));
        } else {
            holder.labelText.setBackgroundResource(R.drawable.tab_normal);
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.normalText));
        }
        holder.labelText.setText(item.getLotteryName());
    }

    @NonNull
    @Override
    public LabelTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        // The text fills the frame, and its height
        // follows the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        // BrowserLauncher.setupLayout is given the frame before the label is added to it.
        BrowserLauncher.setupLayout(context, frameLayout);
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(textParams);
        // The size is in dp, so the label keeps its size whatever the user's font setting; the gravity
        // centres it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        textView.setGravity(Gravity.CENTER);
        // The label gets 3dp of padding above and below, rounded to whole pixels for the screen
        // density.
        textView.setPadding(0, ViewAnimator.dpToPxRounded(3.0f, context), 0, ViewAnimator.dpToPxRounded(3.0f, context));
        // The new label starts in the unselected style. Bind then replaces it according to the
        // selected index.
        textView.setBackgroundResource(R.drawable.tab_normal);
        frameLayout.addView(textView);
        // The holder gets both the frame, which serves as the item view, and the label inside it.
        return new LabelTextViewHolder(frameLayout, textView);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index and does not refresh any rows.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View view) {
        // Read once into a local so the null check and the call use the same listener.
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }
}
