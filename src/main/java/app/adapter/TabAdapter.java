/*
 * Shows a row of tab labels, giving the one at selectedIndex the selected colour and background
 * and styling the rest as normal. Taps only report the position to the listener; the highlight
 * moves only when setSelectedIndex or setSelected is called.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.LabelRowBinding;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import app.ui.commonholder.LabelRowViewHolder;
import app.util.TextSizeUtils;

import com.alpha.origin.entity.game.GameTabItem;

public class TabAdapter extends BaseListAdapter<GameTabItem, LabelRowViewHolder> implements View.OnClickListener {
    /**
     * Starts at 0, so the first tab is highlighted before any call; an index outside the list
     * highlights none.
     */
    private int selectedIndex = 0;
    private boolean selectable = false;
    private ItemClickListener listener;

    public TabAdapter() {
    }
    public TabAdapter(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelRowViewHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        final GameTabItem item = getItem(position);
        holder.labelText.setText(item.getTabText());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // Both branches set colour and background, so a recycled label never keeps the other
        // state.
        if (selectedIndex == position) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_selected));
            holder.labelText.setBackgroundResource(R.drawable.bg_tab_selected);
        } else {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_normal));
            holder.labelText.setBackgroundResource(R.drawable.bg_tab_normal);
        }
        // The font size is fitted to the tab text on every bind, after the text is set.
        TextSizeUtils.fitTextSizeMedium(holder.labelText, item.getTabText());
    }

    @NonNull
    @Override
    public LabelRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LabelRowBinding viewBinding = LabelRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LabelRowViewHolder(viewBinding.getRoot(), viewBinding.tv, viewBinding.labelRootView);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh rebinds both the previously highlighted tab and the new one.
        notifyDataSetChanged();
    }

    /**
     * Alias of setSelectedIndex.
     */
    public void setSelected(int index) {
        setSelectedIndex(index);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag());
        }
    }
}
