/*
 * Lists selectable items as single-text rows showing each item's value. A tap reports the row's
 * position to an ItemClickListener. The adapter is the shared click handler, and it reads the
 * position back from the view's tag, which is set at bind time.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.SingleTextBinding;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import app.ui.commonholder.DescriptionHolder;

import com.alpha.origin.entity.homepage.SelectableItem;

public class HomeItemAdapter extends BaseListAdapter<SelectableItem, DescriptionHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;

    public HomeItemAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public DescriptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DescriptionHolder(SingleTextBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull DescriptionHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull DescriptionHolder holder, int position) {

        ContextUtils.getContext(holder);

        SelectableItem entity = getItem(position);
        holder.description.setText(entity.getItemValue());
        // The tag stores the bound position for onClick. It is refreshed on every bind, so it
        // matches the row's last binding.
        holder.description.setTag(position);
        holder.description.setOnClickListener(this);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The cast works because the only tag set on the view is an Integer position. A null
            // listener makes the tap a no-op.
            clickListener.onItemClick((int) v.getTag());
        }
    }
}
