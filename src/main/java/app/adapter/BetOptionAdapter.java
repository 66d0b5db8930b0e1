/*
 * Backs a list widget whose rows each pair a checkbox with the operator text of an OperatorButton.
 * getView reuses rows through a view holder kept in the row's tag. On every call it sets new click
 * handlers and stores the row position in each clickable view's tag. Clicking either the checkbox
 * or the text flips the checkbox to the opposite of the item's selected flag and passes the
 * position to the ItemClickListener, if one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import app.commonbinding.CheckNoteBinding;
import app.ui.commonholder.CheckNoteViews;

import com.alpha.origin.entity.betting.OperatorButton;

import app.listener.ItemClickListener;

public class BetOptionAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Null until setItems is called; getCount then reports 0, so no row is asked for.
     */
    private List<OperatorButton> items;

    // Listener
    private ItemClickListener clickListener;

    public BetOptionAdapter(Context context) {
        this.context = context;
    }

    public List<OperatorButton> getItems() {
        return items;
    }

    @Override
    public OperatorButton getItem(int position) {
        return items.get(position);
    }

    /**
     * Stores the reference only; no observer is notified here.
     */
    public void setItems(List<OperatorButton> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckNoteViews holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is kept in the row's tag for later reuse.
        if (convertView == null) {
            CheckNoteBinding binding = CheckNoteBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new CheckNoteViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (CheckNoteViews) convertView.getTag();
        }

        OperatorButton item = getItem(position);

        // Both views carry the current position so the click handlers can report it through
        // v.getTag(); a reused row gets a fresh tag and listener on each call.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(v -> onCheckboxClick(holder, item, v));
        holder.noteText.setTag(position);
        holder.noteText.setOnClickListener(v -> onRowClick(holder, item, v));

        holder.checkBox.setChecked(item.isSelected());
        holder.noteText.setText(item.getOperator());

        return convertView;
    }

    private void onCheckboxClick(CheckNoteViews holder, OperatorButton item, View v) {
        // The checkbox shows the toggled state at once, but the item's own selected flag is not
        // changed here.
        holder.checkBox.setChecked(!item.isSelected());

        if (clickListener != null)
            clickListener.onItemClick((int) v.getTag());
    }

    private void onRowClick(CheckNoteViews holder, OperatorButton item, View v) {
        holder.checkBox.setChecked(!item.isSelected());

        if (clickListener != null)
            clickListener.onItemClick((int) v.getTag());
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

}
