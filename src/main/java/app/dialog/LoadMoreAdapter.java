/*
 * Concatenates several RecyclerView adapters into one list with an optional footer row after the
 * last item. Every position is resolved by walking the wrapped adapters in order and subtracting
 * each one's item count; view types, binding and relative positions all use this same walk. View
 * types are remapped through the viewTypes table so types from different adapters never clash, and
 * owners remembers which adapter created each holder so recycling goes back to it. Any change in a
 * wrapped adapter refreshes the whole list.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Shows the rows of the wrapped adapters one after another and, below them, a footer row (the
 * layout given to the constructor) while the next page loads. The footer is hidden until one of
 * the visibility setters turns it on; all of them set the same flag.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer row; the wrapped adapters' own types are offset past it.
     */
    static final int TYPE_FOOTER = 0;

    /**
     * Layout resource inflated for the footer row in onCreateViewHolder.
     */
    private final int footerLayout;
    /**
     * The varargs array as passed, used as given; its order is the order the adapters' rows appear
     * in.
     */
    private final RecyclerView.Adapter[] adapters;
    /**
     * Compared by identity because holders are distinct objects with no value equality; only
     * wrapped holders are added, so footer holders are never found here.
     */
    private final Map<RecyclerView.ViewHolder, RecyclerView.Adapter> owners = new IdentityHashMap<>();
    /**
     * Wrapped view types in the order first seen: index + 1 is the type this adapter reports.
     */
    private final java.util.ArrayList<int[]> viewTypes = new java.util.ArrayList<>();
    /**
     * Starts false, so the footer is not counted until a setter turns it on.
     */
    private boolean footerVisible;

    public LoadMoreAdapter(int footerLayout, RecyclerView.Adapter... adapters) {
        this.footerLayout = footerLayout;
        this.adapters = adapters;
        // One observer serves every wrapped adapter, and each callback refreshes everything,
        // because the ranges it receives are local to one wrapped adapter and would need that
        // adapter's offset added to match positions here.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };
        // Registered once in the constructor, so changes in the wrapped adapters reach this
        // adapter from then on.
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /**
     * Shows or hides the footer row below the items.
     */
    public void setLoadMoreVisible(boolean visible) {
        // Returning early keeps a repeated call from sending a second insert or remove that
        // getItemCount would not match.
        if (footerVisible == visible) {
            return;
        }
        footerVisible = visible;
        // The footer always follows every wrapped row: with 3 and 5 items it sits at position 8.
        int footerPosition = getWrappedCount();
        if (visible) {
            // The flag is already set, so when RecyclerView asks getItemCount after this notice
            // the footer is counted.
            notifyItemInserted(footerPosition);
        } else {
            notifyItemRemoved(footerPosition);
        }
    }

    public void setLoadMoreEnabled(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setLoading(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setHasMore(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setFooterVisible(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setLoadingVisible(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void showLoading(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setShowLoading(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setLoadingMore(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setShowEmptyFooter(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setLoadEnabled(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void showLoadMore(boolean visible) {
        setLoadMoreVisible(visible);
    }

    /**
     * Summed fresh on every call, not cached, so it always matches the wrapped adapters' current
     * counts.
     */
    private int getWrappedCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return getWrappedCount() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with adapters of 3 and 5 items and position 4: 4 < 3 fails and offset becomes 3,
        // then 4 < 8 holds, so adapter 1 is asked about its local position 1.
        int offset = 0;
        for (int i = 0; i < adapters.length; i++) {
            int count = adapters[i].getItemCount();
            if (position < offset + count) {
                int wrappedType = adapters[i].getItemViewType(position - offset);
                // A linear search of the table; a pair not seen yet is appended and the new size
                // returned, which equals its index + 1. The first pair seen, say (0, 7), becomes
                // 1, and (1, 7) becomes 2, so equal types from different adapters stay apart and 0
                // is left to the footer.
                for (int t = 0; t < viewTypes.size(); t++) {
                    if (viewTypes.get(t)[0] == i && viewTypes.get(t)[1] == wrappedType) {
                        return t + 1;
                    }
                }
                viewTypes.add(new int[]{i, wrappedType});
                return viewTypes.size();
            }
            offset += count;
        }
        // Reached only when the position lies past every wrapped row, which is the footer's
        // position.
        return TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false);
            // ViewHolder is abstract, so the footer uses an empty anonymous subclass.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        // Subtracting 1 undoes the offset from getItemViewType; RecyclerView only passes types
        // this adapter returned, so the entry exists.
        int[] wrapped = viewTypes.get(viewType - 1);
        RecyclerView.ViewHolder holder = adapters[wrapped[0]].onCreateViewHolder(parent, wrapped[1]);
        // Remembered so onViewRecycled can hand the holder back to the adapter that created it.
        owners.put(holder, adapters[wrapped[0]]);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For the footer's position no adapter matches, the loop ends and nothing is bound.
        int offset = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            int count = adapter.getItemCount();
            if (position < offset + count) {
                // Goes through the public bindViewHolder so the wrapped adapter's own bind path
                // runs with its local position.
                adapter.bindViewHolder(holder, position - offset);
                return;
            }
            offset += count;
        }
    }

    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        // Asked about this adapter itself, the position is already local to it.
        if (adapter == this) {
            return localPosition;
        }
        int offset = 0;
        for (RecyclerView.Adapter wrapped : adapters) {
            int count = wrapped.getItemCount();
            if (localPosition < offset + count) {
                // Recurses with the local position, so a wrapped adapter that itself wraps others
                // resolves the rest.
                return wrapped.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition - offset);
            }
            offset += count;
        }
        // The footer row and out-of-range positions belong to no wrapped adapter.
        return RecyclerView.NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Footer holders are not in owners, so they get null and are skipped.
        RecyclerView.Adapter owner = owners.get(holder);
        if (owner != null) {
            owner.onViewRecycled(holder);
        }
    }
}
