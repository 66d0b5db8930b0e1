/*
 * Shows play groups as a list; each row holds a title and a grid of that group's plays, driven by
 * its own PlayNameAdapter. The selection is kept as two indices, selectedGroup and selectedChild.
 * Only the row whose position equals selectedGroup highlights a child, and every other grid gets
 * -1. A tap in any grid reports groupIndex, the row's current adapter position and the tapped grid
 * position to OnPlayItemSelectedListener. The setters do not refresh anything, so callers must
 * redraw after changing the selection.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.NestedGridBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.NestedGridHolder;

import com.alpha.origin.entity.betting.PlayNode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

public class LotteryPlayAdapter extends BaseListAdapter<PlayNode, NestedGridHolder> {

    private OnPlayItemSelectedListener listener;

    /**
     * Both default to 0, so until the setters are called, row 0 shows its first play as selected.
     */
    private int selectedGroup;
    private int selectedChild;
    /**
     * Passed through unchanged as the first argument of onChildSelected; the binding logic does
     * not otherwise use it.
     */
    private int groupIndex;

    public LotteryPlayAdapter() {
        this.setHasStableIds(true);
    }

    /**
     * Reads the row position at tap time, not bind time, so the value reflects any moves since
     * binding. It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
     */
    private void onChildItemClick(NestedGridHolder holder, AdapterView<?> parent, View view, int position, long id) {
        OnPlayItemSelectedListener listener = this.listener;
        if (listener != null) {
            listener.onChildSelected(this.groupIndex, holder.getAdapterPosition(), position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull NestedGridHolder holder, int position) {
        Context context = ContextUtils.fromHolder(holder);
        PlayNode item = getItem(position);

        holder.labelText.setText(item.getPlayName());

        // A new grid adapter is built on each bind, so a recycled holder never keeps the previous
        // group's plays or highlight.
        PlayNameAdapter playNameAdapter = new PlayNameAdapter(context);
        playNameAdapter.setItems(item.getLotteryPlayList());

        // For example, with selectedGroup 2 and selectedChild 3, row 2 highlights grid cell 3 and
        // every other row passes -1, meaning no highlight.
        if (this.selectedGroup == position) {
            playNameAdapter.setSelectedPosition(this.selectedChild);
        } else {
            playNameAdapter.setSelectedPosition(-1);
        }

        holder.gridView.setAdapter(playNameAdapter);
        holder.gridView.setOnItemClickListener((parent, view, pos, id) -> onChildItemClick(holder, parent, view, pos, id));
    }

    @NonNull
    @Override
    public NestedGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NestedGridBinding binding = NestedGridBinding.inflate(inflater, parent, false);
        return new NestedGridHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull NestedGridHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(OnPlayItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedChild(int selectedChild) {
        this.selectedChild = selectedChild;
    }

    public void setSelectedGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public interface OnPlayItemSelectedListener {
        void onChildSelected(int groupIndex, int groupItemIndex, int childItemIndex);
    }
}
