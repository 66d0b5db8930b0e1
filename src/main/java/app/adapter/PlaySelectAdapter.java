/*
 * Shows play nodes as selectable labels in a RecyclerView, with views built in code rather than
 * inflated: a full-width FrameLayout holding a centred 16dp TextView. The row at selectedPosition
 * gets the selected background and the theme colour from BrowserLauncher, and other rows get the
 * normal background and text colour. The adapter is the click handler for every row and reports
 * the position stored in the item view's tag to the ItemClickListener.
 */
package app.adapter;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import app.ui.commonholder.LabelTextViewHolder;

import com.alpha.origin.entity.betting.PlayNode;

public class PlaySelectAdapter extends BaseListAdapter<PlayNode, LabelTextViewHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;

    /**
     * Defaults to 0, so the first play is drawn as selected until a caller sets another position.
     * The setter does not notify, so rows change only when they are rebound.
     */
    private int selectedPosition;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public LabelTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        FrameLayout fl = new FrameLayout(context);
        fl.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        // The outer frame gets the item background from BrowserLauncher, and the inner TextView
        // carries the normal or selected play background.
        BrowserLauncher.applyItemBackground(context, fl);

        TextView tv = new TextView(context);
        tv.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setGravity(Gravity.CENTER);

        // The vertical padding is 3dp on each side, converted to rounded pixels for this context.
        tv.setPadding(0, ViewAnimator.dpToPxRounded(3, context),
                0, ViewAnimator.dpToPxRounded(3, context));
        tv.setBackgroundResource(R.drawable.play_normal_background);
        fl.addView(tv);

        // The holder is given the frame as its item view and the TextView as its label, which
        // onBindViewHolder styles.
        return new LabelTextViewHolder(fl, tv);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelTextViewHolder holder, int position) {

        Context context = ContextUtils.getContext(holder);

        PlayNode entity = getItem(position);
        // The click listener sits on the whole frame, and the tag stores the bound position that
        // onClick casts back to an int.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        if (selectedPosition == position) {
            holder.labelText.setBackgroundResource(R.drawable.play_selected_background);
            holder.labelText.setTextColor(BrowserLauncher.getThemeColor(context));
        } else {
            holder.labelText.setBackgroundResource(R.drawable.play_normal_background);
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.playNameText));
        }
        holder.labelText.setText(entity.getPlayName());
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick((int) v.getTag());
        }
    }
}
