/*
 * Shows PlayNode groups, each one a title above an inner three-column grid of PlaySelectAdapter
 * cells. A tap in any inner grid reaches OnNumberSelectedListener with the playId, the outer row's
 * current adapter position and the tapped value. The selection is stored as one outer position
 * plus one inner value, set through setSelectedPosition and setSelectedValue and restored on bind.
 * These setters do not notify the adapter, so the caller has to refresh the list before a change
 * shows.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.RecyclerListBinding;
import app.dialog.SpaceItemDecoration;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.ListViewHolder2;
import com.alpha.origin.entity.betting.PlayNode;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public class PlayListAdapter extends BaseListAdapter<PlayNode, ListViewHolder2> {
    /**
     * When it is null, inner taps are dropped.
     */
    private OnNumberSelectedListener listener;
    /**
     * Inner selection, applied only in the row whose position equals selectedPosition.
     */
    private int selectedValue;
    /**
     * Defaults to 0, so before any setter call the first row shows selectedValue (also 0 by
     * default) as selected.
     */
    private int selectedPosition;
    /**
     * Passed through unchanged as the first argument of onNumberSelected.
     */
    private int playId;


    public PlayListAdapter() {
        setHasStableIds(true);
    }

    // 中间事件监听（处理RecyclerView内部逻辑）
    private void onInnerItemSelected(ListViewHolder2 outerHolder, int value) {
        if (listener != null) {
            // The position is read at tap time rather than captured at bind, so it follows the
            // holder if rows shift. It is RecyclerView.NO_POSITION (-1) while the holder is not
            // bound to a position.
            listener.onNumberSelected(playId, outerHolder.getAdapterPosition(), value);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // ========================== 绑定数据 ==========================
    @Override
    public void onBindViewHolder(@NonNull ListViewHolder2 holder, int position) {
        ContextUtils.getContext(holder);
        PlayNode item = getItem(position);

        // 绑定标题
        holder.title.setText(item.getPlayName());

        // 内层适配器（选号格子）
        PlaySelectAdapter adapter = new PlaySelectAdapter();

        // 恢复选中状态
        if (selectedPosition == position) {
            // A new inner adapter is created on every bind, so the selection is set on it before
            // its items are filled in.
            adapter.setSelectedPosition(selectedValue);
        } else {
            adapter.setSelectedPosition(-1);
        }

        // 绑定RecyclerView
        holder.list.setAdapter(adapter);

        // ===================== 核心：点击事件处理 =====================
        adapter.setClickListener(value -> {
            // The lambda captures the holder, not the bind-time position, for the reason given in
            // onInnerItemSelected.
            onInnerItemSelected(holder, value);
        });

        // 填充数据
        adapter.replaceItems(item.getLotteryPlayList());
    }

    // ========================== 创建ViewHolder ==========================
    @NonNull
    @Override
    public ListViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout manager and decoration are attached once per holder here rather than on bind.
        // Adding the decoration on each bind would stack the spacing every time a row is rebound.
        ListViewHolder2 holder = new ListViewHolder2(
                RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );

        // 给内部 RecyclerView 设置 LayoutManager，否则不显示
        holder.list.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));

        // 添加间距
        holder.list.addItemDecoration(new SpaceItemDecoration(3, ViewAnimator.dpToPxRounded(10, parent.getContext()), false));

        return holder;
    }


    // ========================== 回收视图 ==========================
    @Override
    public void onViewRecycled(@NonNull ListViewHolder2 holder) {
        super.onViewRecycled(holder);
    }

    // ========================== 对外接口 ==========================

    // 点击外部监听
    public interface OnNumberSelectedListener {
        /**
         * type receives playId, outerIndex the outer adapter position, and innerIndex the value
         * reported by the inner adapter's click listener.
         */
        void onNumberSelected(int type, int outerIndex, int innerIndex);
    }

    // 设置监听器
    public void setListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedValue(int value) {
        this.selectedValue = value;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }
}
