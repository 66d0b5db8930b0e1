/*
 * Lists languages by name with a check icon on the one whose entity is flagged selected. Tapping a
 * row reports its bound position. The adapter only reflects each LanguageEntity's isSelected flag
 * and never changes it.
 */
package app.adapter;

import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.base.BaseListAdapter;
import app.ui.commonholder.ConstraintImageTextHolder;
import app.commonbinding.ConstraintTextImageBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.LanguageEntity;

import app.listener.ItemClickListener;

public class ItemSelectAdapter extends BaseListAdapter<
        LanguageEntity,
        ConstraintImageTextHolder
        >
        implements View.OnClickListener {
    private ItemClickListener listener;

    public ItemSelectAdapter() {
        // Stable ids are on and getItemId returns the position, so ids follow positions, not
        // entities.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ConstraintImageTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConstraintImageTextHolder(ConstraintTextImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConstraintImageTextHolder holder, int position) {
        ContextUtils.getContext(holder);
        final LanguageEntity item = getItem(position);

        holder.labelText.setText(item.getName());
        // The flag is re-read on every bind, so a recycled row shows the current item's state.
        // GONE reserves no space for the icon.
        ViewAnimator.setVisibleOrGone(holder.iconImage,item.isSelected());
        // The tag is the bind-time position, which onClick passes to the listener.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);
    }

    @Override
    public void onViewRecycled(@NonNull ConstraintImageTextHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((int) v.getTag());
        }
    }
}
