/*
 * Feeds play nodes to an AdapterView, one text row per node, highlighting the row whose position
 * equals selectedPosition. Rows are reused through convertView, with their TextOnlyHolder kept in
 * the root view's tag. Neither setItems nor setSelectedPosition notifies the view, so changes only
 * appear when the host redraws.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.commonbinding.SingleTextBinding2;
import app.ui.commonholder.TextOnlyHolder;

import com.alpha.origin.entity.betting.PlayNode;

import java.util.List;

public class PlayNameAdapter extends BaseAdapter {

    private final Context context;

    private List<PlayNode> items;

    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    private int selectedPosition;

    public PlayNameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PlayNode getItem(int position) {

        // The item list must have been set first. getCount reports 0 for a null list, so an
        // AdapterView will not ask for items then.
        return items.get(position);
    }

    public void setItems(List<PlayNode> items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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

        TextOnlyHolder holder = null;

        View root;
        // A new row is inflated and its holder is stored as the root's tag. Reused rows fetch that
        // holder back, which only works for views this method created.
        if (convertView == null) {
            SingleTextBinding2 binding = SingleTextBinding2.inflate(LayoutInflater.from(context),
                    null, false);
            holder = new TextOnlyHolder(binding);
            root = binding.getRoot();
            root.setTag(holder);
        } else {
            root = convertView;
            holder = (TextOnlyHolder)convertView.getTag();
        }
        PlayNode playNode = getItem(position);
        holder.labelText.setText(playNode.getPlayName());
        if (selectedPosition == position) {
            holder.labelText.setBackgroundResource(R.drawable.play_name_selected_background);
        } else {
            holder.labelText.setBackgroundResource(R.drawable.play_name_normal_background);
        }
        // Every row gets the same text colour; only the background marks the selected row.
        holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.listItemPrimary));

        return root;
    }
}
