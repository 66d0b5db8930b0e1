/*
 * Shows play options as list rows in a BaseAdapter, marking the row at the selected index with
 * selected styling. Rows are recycled through convertView: a new row keeps its RowViews holder as
 * its tag, and later calls read the holder back. setItems, setCompact and setSelectedPosition only
 * store values, so the list shows a change only after it redraws.
 */
package app.adapter;

import app.commonbinding.LabelRowBinding;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.ui.commonholder.RowViews;
import com.alpha.book.R;
import com.alpha.origin.entity.betting.PlayNode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

/** adapter for displaying play options with a selected state. */
public class PlayOptionAdapter2 extends BaseAdapter {

    private List<PlayNode> items;
    private final Context context;
    /**
     * Defaults to 0, so the first option is styled as selected until a caller sets another index.
     */
    private int selectedPosition;
    /**
     * When true, each row gets 10dp of padding on all sides.
     */
    private boolean compact;

    public PlayOptionAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public PlayNode getItem(int position) {
        // Has no bounds check. The list asks only for positions below getCount.
        return items.get(position);
    }

    public void setItems(List<PlayNode> items) {
        this.items = items;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list means an empty list, not an error.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews holder;
        View view;
        if (convertView == null) {
            // Inflated with no parent, because the list adds the returned view itself.
            LabelRowBinding binding = LabelRowBinding.inflate(LayoutInflater.from(this.context), null, false);
            holder = new RowViews(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            holder = (RowViews) convertView.getTag();
            view = convertView;
        }
        // Padding is set only in compact mode. Otherwise the row keeps the padding it already has.
        if (this.compact) {
            holder.rowLayout.setPadding(
                ViewAnimator.dpToPxRounded(10.0f, this.context),
                ViewAnimator.dpToPxRounded(10.0f, this.context),
                ViewAnimator.dpToPxRounded(10.0f, this.context),
                ViewAnimator.dpToPxRounded(10.0f, this.context));
        }
        PlayNode playNode = getItem(position);
        holder.valueText.setText(playNode.getPlayName());
        // Both branches set both the background and the text color, because a recycled row may
        // carry the other state.
        if (this.selectedPosition == position) {
            holder.valueText.setBackgroundResource(R.drawable.tab_selected);
            holder.valueText.setTextColor(BrowserLauncher.getActiveTextColor(this.context));
        } else {
            holder.valueText.setBackgroundResource(R.drawable.tab_normal);
            holder.valueText.setTextColor(ContextCompat.getColor(this.context, R.color.normalText));
        }
        return view;
    }
}
