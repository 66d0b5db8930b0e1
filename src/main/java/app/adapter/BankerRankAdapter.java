/*
 * Shows one leaderboard row per BankerRankEntry. Ranks 1 to 3 get a drawable in the leading icon,
 * and every other rank shows its number as text. The avatar, user code and formatted balance then
 * fill the other views. Stable ids are on and tied to the list position, so RecyclerView treats a
 * row as the same item while its index is unchanged.
 */
package app.adapter;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.commonbinding.ImageTextListBinding;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.ui.commonholder.LeadingIconViewHolder;
import app.util.MoneyFormatter;
import com.alpha.origin.entity.banker.BankerRankEntry;
import app.helper.ContextUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * RecyclerView adapter for the banker leaderboard.
 * Renders an icon for the top 3 ranks and a numeric label for the rest.
 */
public class BankerRankAdapter extends BaseListAdapter<BankerRankEntry, LeadingIconViewHolder> {

    public BankerRankAdapter() {
        // RecyclerView rejects this call once the adapter has observers, so it is made in the
        // constructor before any attach.
        setHasStableIds(true);
    }


    /**
     * Uses the position as the stable id.
     */
    @Override
    public long getItemId(int position) {
        // If entries are reordered, the entry now at index 4 still gets id 4. Change animations
        // follow the slot, not the entry.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull LeadingIconViewHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);
        BankerRankEntry item = getItem(position);

        // Every branch sets the visibility of both views because recycled holders keep the state
        // of their previous row. For example, a holder reused from rank 2 for rank 7 must hide the
        // icon and show the text "7".
        if (1 == item.getRankNo()) {
            ViewAnimator.setVisibleOrGone(holder.leadingIcon, true);
            ViewAnimator.setVisibleOrGone(holder.labelText, false);
            holder.leadingIcon.setImageResource(R.drawable.rank_first);
        } else if (2 == item.getRankNo()) {
            ViewAnimator.setVisibleOrGone(holder.leadingIcon, true);
            ViewAnimator.setVisibleOrGone(holder.labelText, false);
            holder.leadingIcon.setImageResource(R.drawable.rank_second);
        } else if (3 == item.getRankNo()) {
            ViewAnimator.setVisibleOrGone(holder.leadingIcon, true);
            ViewAnimator.setVisibleOrGone(holder.labelText, false);
            holder.leadingIcon.setImageResource(R.drawable.rank_third);
        } else {
            ViewAnimator.setVisibleOrGone(holder.leadingIcon, false);
            ViewAnimator.setVisibleOrGone(holder.labelText, true);
            holder.labelText.setText(String.valueOf(item.getRankNo()));
        }

        // The circular avatar goes into the trailing icon, with the image_placeholder color
        // resource passed alongside the icon source.
        ImageLoader.loadCircleImage(holder.trailingIcon, item.getIcon(),
                R.color.image_placeholder, ctx);
        holder.valueText.setText(item.getUserCode());
        holder.subValueText.setText(MoneyFormatter.format(2, item.getBalance()));
    }


    @Override
    public @NonNull LeadingIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeadingIconViewHolder(
                ImageTextListBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onViewRecycled(@NonNull LeadingIconViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
