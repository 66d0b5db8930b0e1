/*
 * Lists lottery groups, each row showing the group's type name above a grid that
 * LotteryListAdapter builds from the group's lottery list. Cell clicks in any grid go through
 * onInnerItemClick. That method pairs the outer row index, read from the holder when the click
 * happens, with the cell index and passes both to OnPlatformClickListener. Ids equal positions and
 * are declared stable in the constructor.
 */
package adapters;

import app.helper.ContextUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.binding.GridTitleBinding;
import app.ui.adapter.LotteryListAdapter;
import app.ui.holder.NestedGridHolder;

import com.alpha.origin.entity.betting.LotteryTypeGroup;

/**
 * Each row shows a group title and a nested grid of its lotteries. A click reports the group row
 * and the grid cell.
 */
public class LotteryGroupAdapter extends BaseListAdapter<LotteryTypeGroup, NestedGridHolder> {

    private OnPlatformClickListener listener;

    public LotteryGroupAdapter() {
        // Must run before the adapter is attached, because RecyclerView rejects the change once
        // the adapter has observers.
        setHasStableIds(true);
    }



    public interface OnPlatformClickListener {
        /**
         * groupPos indexes this adapter's groups and childPos indexes the tapped group's lottery
         * list, in that order.
         */
        void onItemClick(int groupPos, int childPos);
    }


    private void onInnerItemClick(NestedGridHolder holder, AdapterView parent, View view, int position, long id) {
        if (listener != null) {
            // The group index is read at click time rather than captured at bind, so it follows
            // the holder's current position. It can be NO_POSITION (-1) while a layout is pending.
            listener.onItemClick(holder.getAdapterPosition(), position);
        }
    }


    /**
     * Ids equal positions, so they stay valid only while groups are not inserted, removed or
     * moved.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull NestedGridHolder holder, int position) {
        final Context context = ContextUtils.contextOf(holder);
        LotteryTypeGroup item = getItem(position);
        holder.title.setText(item.getLotteryTypeName());
        // Every bind creates a new grid adapter and replaces the grid's click listener.
        LotteryListAdapter adapter = new LotteryListAdapter(context, item.getLotteryList());
        holder.grid.setAdapter(adapter);
        // The lambda captures the holder rather than the position, so the group index is worked
        // out only when a cell is tapped.
        holder.grid.setOnItemClickListener((parent, view, position1, id) -> onInnerItemClick(holder, parent, view, position1, id));
    }


    @NonNull
    @Override
    public NestedGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NestedGridHolder(GridTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onViewRecycled(@NonNull NestedGridHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnItemClickListener(OnPlatformClickListener listener) {
        this.listener = listener;
    }

}
