/*
 * Binds a list of LotteryPlay items into three-text rows, one row per item, showing the play name,
 * its item limit and its single limit.
 */
package app.ui.adapter;

import app.base.BaseListAdapter;
import app.binding.ItemThreeTextBinding;
import app.helper.ContextUtils;
import app.ui.holder.ThreeTextHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.LotteryPlay;

public class HomePlayLimitAdapter extends BaseListAdapter<LotteryPlay, ThreeTextHolder> {


    public HomePlayLimitAdapter() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so with stable ids on, an id names the row slot rather
        // than the item in it; position 3 always has id 3.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ThreeTextHolder holder, int position) {

        ContextUtils.contextOf(holder);

        LotteryPlay item = getItem(position);

        holder.name.setText(item.getPlayName());
        holder.detail.setText(item.getItemLimit());
        holder.badge.setText(item.getSingleLimit());

    }

    @NonNull
    @Override
    public ThreeTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The binding is inflated against the parent for its layout params but with attachToRoot
        // false, leaving the attach to the caller.
        return new ThreeTextHolder(ItemThreeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }


    @Override
    public void onViewRecycled(@NonNull ThreeTextHolder holder) {
        super.onViewRecycled(holder);
    }

}
