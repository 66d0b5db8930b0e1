/*
 * Shows chess platforms in a grid where only the first eight are visible until the list is
 * expanded. With more than eight platforms, two extra rows are added: a spacer at adapter position
 * 8 and an expand/collapse row at the end. Under a GridLayoutManager both extra rows span the full
 * width. Collapsing removes no rows; hidden platforms and the spacer are bound at zero size, so
 * the item count is the same in both states. Taps on platforms report their adapter position to
 * the listener, and the toggle row reports -1.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.commonholder.ContentViewHolder;
import app.ui.commonholder.LabelContainerViewHolder;
import app.ui.commonholder.TitleRowViewHolder;

import com.alpha.origin.entity.chess.ChessPlatform;

public class PlatformGridAdapter extends BaseListAdapter<ChessPlatform, RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Holds an adapter position, not a list index. Past the spacer the two differ by one.
     */
    private int selectedIndex = 0;         // 当前选中下标
    private boolean expanded = false;      // 是否展开
    private ItemClickListener listener;    // 点击回调

    /* ---------- 构造 ---------- */
    public PlatformGridAdapter() {
        setHasStableIds(true);
    }

    /* ---------- RecyclerView 基础 ---------- */
    @Override
    public int getItemCount() {
        // Example: 10 platforms give 12 rows. Platforms sit at 0–7, the spacer at 8, platforms 8
        // and 9 at positions 9 and 10, and the toggle at 11. With eight or fewer platforms there
        // is no spacer or toggle.
        if (getItems() == null || getItems().size() == 0) {
            return 0;
        } else if (getItems().size() <= 8) {
            return getItems().size();
        } else {
            return getItems().size() + 2;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 1：分隔栏，2：展开 / 收起，0：平台项
    @Override
    public int getItemViewType(int position) {
        // Position 8 exists only with more than eight platforms, since otherwise getItemCount
        // stops below it.
        if (position == 8) {
            return 1;
        }
        // The toggle is the last row, at position size + 1.
        if (position > 8 && position == getItems().size() + 1) {
            return 2;
        }
        return 0;
    }

    /* ---------- 公共方法 ---------- */
    public void toggleExpanded() {
        // Every row's size depends on this flag, so the whole list is redrawn.
        expanded = !expanded;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int position) {
        // While expanded, picking a platform collapses the list, and that full redraw also shows
        // the new selection. While collapsed, only the old and new positions are redrawn.
        if (expanded) {
            selectedIndex = position;
            toggleExpanded();
        } else {
            int old = selectedIndex;
            selectedIndex = position;
            notifyItemChanged(position);
            notifyItemChanged(old);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /* ---------- RecyclerView 生命周期 ---------- */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The spacer and toggle take the full span so each sits on its own row; platforms take
            // one cell each.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == 1 ||
                            getItemViewType(position) == 2)
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /* ---------- 绑定 ---------- */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // ---------- 分隔栏 ----------
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) contentHolder.itemView.getLayoutParams();
            // The spacer is 10dp tall only while expanded and shrinks to 0x0 otherwise.
            if (expanded) {
                int pxRounded = ViewAnimator.dpToPxRounded(10f, contentHolder.itemView.getContext());
                params.height = pxRounded;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            } else {
                params.height = 0;
                params.width = 0;
            }
            contentHolder.itemView.setLayoutParams(params);
        } else if (viewType == 2) {
            // ---------- 展开 / 收起 ----------
            LabelContainerViewHolder expandHolder = (LabelContainerViewHolder) holder;
            // The -1 tag lets the listener tell the toggle apart from a platform position.
            expandHolder.containerLayout.setTag(-1);
            expandHolder.containerLayout.setOnClickListener(this);
            if (expanded) {
                expandHolder.labelText.setText(R.string.COLLAPSE_TEXT);
                Drawable drawable = ContextCompat.getDrawable(
                        expandHolder.labelText.getContext(), R.drawable.icon_collapse);
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first or the icon would not be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                expandHolder.labelText.setCompoundDrawables(null, null, drawable, null);
            } else {
                expandHolder.labelText.setText(R.string.EXPAND_TEXT);
                Drawable drawable = ContextCompat.getDrawable(
                        expandHolder.labelText.getContext(), R.drawable.icon_expand);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                expandHolder.labelText.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            // ---------- 平台项 ----------
            TitleRowViewHolder titleHolder = (TitleRowViewHolder) holder;
            ChessPlatform item;
            // Positions 0–7 map straight to list indexes and are always full size.
            if (position < 8) {
                item = getItem(position);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) titleHolder.itemView.getLayoutParams();
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                titleHolder.itemView.setLayoutParams(params);
            } else {
                // Past the spacer the list index is position − 1; for example, position 9 shows
                // platform 8. These rows shrink to 0x0 while collapsed.
                item = getItem(position - 1);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) titleHolder.itemView.getLayoutParams();
                if (expanded) {
                    params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                } else {
                    params.height = 0;
                    params.width = 0;
                }
                titleHolder.itemView.setLayoutParams(params);
            }
            // 选中样式
            if (selectedIndex == position) {
                titleHolder.labelText.setBackgroundResource(R.drawable.bg_selected);
                titleHolder.labelText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                titleHolder.labelText.setBackgroundResource(R.drawable.bg_unselected);
                titleHolder.labelText.setTextColor(Color.parseColor("#EC0022"));
            }
            titleHolder.containerLayout.setTag(position);
            titleHolder.labelText.setText(item.getPlatformName());
            titleHolder.containerLayout.setOnClickListener(this);
        }
    }

    /* ---------- View 点击 ---------- */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }

    /* ---------- ViewHolder 创建 ---------- */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder, and onBindViewHolder casts using the same
        // type numbers.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spacer, parent, false);
            return new ContentViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_row, parent, false);
            TextView tvLabel = view.findViewById(R.id.LABEL_TEXT);
            LinearLayout llContainer = view.findViewById(R.id.LABEL_CONTAINER);
            return new LabelContainerViewHolder(llContainer, tvLabel);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_title_row, parent, false);
            TextView tvLabel = view.findViewById(R.id.TITLE_TEXT);
            LinearLayout container = view.findViewById(R.id.TITLE_CONTAINER);
            return new TitleRowViewHolder(container, tvLabel);
        }
    }
}
