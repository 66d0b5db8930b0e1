/*
 * Shows home game categories with one of two layouts, chosen for all rows by a shared expanded
 * flag. View type 1 builds an ImageTextsRecyclerHolder, whose header is sized from the screen
 * height and which carries a horizontal strip of at most three platforms. View type 0 builds a
 * smaller ImageTwoTextHolder. setItems and addItems swap the data and refresh, while updateItems
 * swaps without refreshing. Row taps are throttled and reported with the flag, and platform taps
 * report the category and platform codes through the same listener.
 */
package adapter;

import app.binding.ImageTitleSubtitleBinding;
import app.binding.RecyclerHeaderBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.home.entity.HomeGame;
import app.home.entity.PlatformInfo;
import app.ui.adapter.TypeNameAdapter;
import app.ui.holder.ImageTextsRecyclerHolder;
import app.ui.holder.ImageTwoTextHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import screen.ImmersiveUtils;
import com.jakewharton.rxbinding2.view.RxView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Home game types are shown either expanded (a header image plus a platform strip) or collapsed
 * (an image with two texts). One flag applies to every row.
 */
public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. The setters copy the caller's elements in with addAll, so later
     * changes to the caller's collection are not seen here.
     */
    private final List<HomeGame> items;

    public GameAdapter() {
        this.items = new ArrayList<>();
        // Ids equal positions, so an id identifies a row only while the order stays the same.
        setHasStableIds(true);
    }

    /**
     * This flag drives getItemViewType for every row. Only the three item setters change it,
     * always together with the data.
     */
    private boolean expanded;

    private OnGameItemClickListener listener;

    public interface OnGameItemClickListener {
        /**
         * position is read from the holder when the tap arrives, and expanded is the flag's value
         * at that moment.
         */
        void onGameItemClick(int position, boolean expanded);

        /**
         * typeName and typeCode come from the HomeGame row, and platformCode from the tapped
         * PlatformInfo.
         */
        void openGame(String typeName, String typeCode, String platformCode);
    }

    public HomeGame getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the contents and refreshes the whole list.
     */
    public void setItems(Collection<HomeGame> items, boolean expanded) {
        this.expanded = expanded;
        // items must be non-null, because addAll throws NullPointerException on a null collection.
        this.items.clear();
        this.items.addAll(items);
        // A full refresh is needed because a change of expanded can change the view type of every
        // row at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the expanded flag, not the position, so all rows share one
        // layout at a time.
        if (this.expanded) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Unlike setItems, this issues no notify call, so the caller must refresh the adapter.
     */
    public void updateItems(Collection<HomeGame> items, boolean expanded) {
        this.expanded = expanded;
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Fills the list on the first load, like setItems.
     */
    public void addItems(Collection<HomeGame> items, boolean expanded) {
        setItems(items, expanded);
    }

    public void setListener(OnGameItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Context context = ContextUtils.contextOf(holder);
        HomeGame item = getItem(position);
        // The holder type mirrors the flag. Expanded rows use appicon and the platform strip, and
        // collapsed rows use app2icon with no strip.
        if (holder instanceof ImageTextsRecyclerHolder) {
            ImageTextsRecyclerHolder reHolder = ((ImageTextsRecyclerHolder) holder);
            // With no icon URL nothing is loaded, and the image from an earlier bind stays.
            if (!TextUtils.isEmpty(item.getAppicon())) {
                ImageLoader.loadImageNoPlaceholder(reHolder.icon, item.getAppicon(), context);
            }
            reHolder.title.setText(item.getTypeName());
            reHolder.subtitle.setText(item.getTypeEnName());
            bindPlatforms(reHolder.list, item.getPlatformsRsps(), item.getTypeName(), item.getCode());
        } else if (holder instanceof ImageTwoTextHolder) {
            ImageTwoTextHolder itHolder = ((ImageTwoTextHolder) holder);
            if (!TextUtils.isEmpty(item.getApp2icon())) {
                ImageLoader.loadImageNoPlaceholder(itHolder.icon, item.getApp2icon(), context);
            }
            itHolder.title.setText(item.getTypeName());
            itHolder.subtitle.setText(item.getTypeEnName());
        }
        // Every bind subscribes again on the same item view. throttleFirst passes the first click
        // and drops any others within the following second.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onDebouncedClick(holder, event));
    }

    private void onDebouncedClick(RecyclerView.ViewHolder holder, Object event) throws Exception {
        if (listener != null) {
            // The position is read at click time, so it follows the holder's current binding.
            listener.onGameItemClick(holder.getAdapterPosition(), this.expanded);
        }
    }

    /**
     * A new TypeNameAdapter is created on every bind. A null platform list removes the adapter, so
     * a recycled strip shows no platforms from an earlier row.
     */
    private void bindPlatforms(RecyclerView view, List<PlatformInfo> platforms, String typeName, String code) {
        if (platforms != null) {
            TypeNameAdapter adapter = new TypeNameAdapter();
            adapter.setClickListener(position -> onPlatformSelected(platforms, typeName, code, position));
            // At most the first three platforms are shown. Click positions 0 to 2 still index the
            // full list correctly.
            if (platforms.size() > 3) {
                // subList is a view backed by platforms, not a copy, and holds entries 0 to 2.
                adapter.replaceItems(platforms.subList(0, 3));
            } else {
                adapter.replaceItems(platforms);
            }
            view.setAdapter(adapter);
        } else {
            view.setAdapter(null);
        }
    }

    /**
     * The list arrives raw, so each element is cast to PlatformInfo before its code is read.
     */
    private void onPlatformSelected(List list, String typeName, String code, int position) {
        // Positions outside the list are ignored.
        if (list.size() > position) {
            if (listener != null) {
                listener.openGame(typeName, code, ((PlatformInfo) list.get(position)).getCode());
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 1 is the expanded type given by getItemViewType.
        if (1 == viewType) {
            ImageTextsRecyclerHolder holder = new ImageTextsRecyclerHolder(RecyclerHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            // The width is MATCH_PARENT. Only the height comes from the screen.
            final int screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            final int screenHeight = ImmersiveUtils.getScreenHeight(parent.getContext());
            // The height is screen height × 936 / 2856, multiplied first so integer division
            // truncates once. A 2856 px screen gives 936 px.
            ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(new ConstraintLayout.LayoutParams(screenWidth, screenHeight * 936 / 2856));

            holder.icon.setLayoutParams(params2);
            // setHasFixedSize(true) tells RecyclerView that content changes don't alter the
            // strip's own size, so it can skip a relayout.
            holder.list.setHasFixedSize(true);
            // Platforms scroll in a single horizontal strip under the header.
            holder.list.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The divider is added here, once per holder, because adding it in onBindViewHolder
            // would stack another decoration on every rebind.
            holder.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(parent.getContext()).colorResId(R.color.white).sizeResId(R.dimen.toolbar_margin2).build());
            return holder;
        } else {
            ImageTwoTextHolder holder = new ImageTwoTextHolder(ImageTitleSubtitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            final int screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            // This variant uses half the screen height with ratio 936:1456. A 2912 px screen gives
            // 1456, then 936 px.
            final int screenHeight = ImmersiveUtils.getScreenHeight(parent.getContext()) / 2;
            ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(new ConstraintLayout.LayoutParams(screenWidth, screenHeight * 936 / 1456));

            holder.icon.setLayoutParams(params2);
            return holder;
        }

    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

}
