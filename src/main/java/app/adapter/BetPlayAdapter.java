/*
 * Renders each PlayNode as an 80dp square text cell that shows the play name. The cell at
 * selectedIndex gets the selected background and every other cell the normal one. Each cell keeps
 * its adapter position in its view tag, so the one shared onClick can tell the ItemClickListener
 * which item was tapped. Taps do not change the selection; the caller sets it with
 * setSelectedIndex and redraws.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.SquareTextHolder;
import com.alpha.common.widget.SquareTextView;
import com.alpha.origin.entity.betting.PlayNode;
import com.alpha.book.R;
import app.listener.ItemClickListener;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 下注玩法适配器
 */
public class BetPlayAdapter extends BaseListAdapter<PlayNode, SquareTextHolder>
        implements View.OnClickListener {

    private ItemClickListener listener;
    /**
     * Starts at 0, so the first item shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public BetPlayAdapter() {
        // Each id is the position itself (see getItemId), so an item's id changes when items are
        // inserted or removed before it.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SquareTextHolder holder, int position) {
        ContextUtils.getContext(holder);
        PlayNode playNode = getItem(position);
        // Cells are reused for other positions, so the tag is reset on every bind; onClick casts
        // it back to int.
        holder.squareText.setTag(position);
        holder.squareText.setOnClickListener(this);
        // Both branches set a background, so a reused cell never keeps its last item's selected
        // look.
        if (position == selectedIndex) {
            holder.squareText.setBackgroundResource(R.drawable.cell_selected);
        } else {
            holder.squareText.setBackgroundResource(R.drawable.cell_normal);
        }
        holder.squareText.setText(playNode.getPlayName());
    }

    @NonNull
    @Override
    public SquareTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SquareTextView squareTextView = new SquareTextView(parent.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewAnimator
                .dpToPxRounded(80, parent.getContext()), ViewAnimator
                .dpToPxRounded(80, parent.getContext()));
        squareTextView.setLayoutParams(layoutParams);
        layoutParams.gravity = Gravity.CENTER;
        squareTextView.setGravity(Gravity.CENTER);
        squareTextView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.playText));
        squareTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        return new SquareTextHolder(squareTextView);
    }

    @Override
    public void onViewRecycled(@NonNull SquareTextHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index and does not notify, so the caller must refresh the list to redraw
        // both the old and the new selected cell.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((int) v.getTag());
        }
    }
}
