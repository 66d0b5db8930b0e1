/*
 * Binds one group of ThemeColor entries into circle swatches. The group index and the selected id
 * are fixed when the adapter is built. Only the swatch whose id matches the selected id keeps its
 * image visible. A click reports the group index together with the tapped position to
 * ThemeSelectListener.
 */
package app.ui.adapter;

import app.binding.CircleShadowBinding;

import app.helper.TextShareHelper.ThemeColor;
import app.helper.ViewAnimator;
import app.helper.ContextUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.base.BaseListAdapter;
import app.ui.holder.CircleShadowHolder;

public class ColorCircleAdapter extends BaseListAdapter<ThemeColor, CircleShadowHolder> implements View.OnClickListener {

    private ThemeSelectListener clickListener;

    /**
     * Both values are final, so showing a different selection needs a new adapter;
     * ColorGroupAdapter builds a new one on every bind.
     */
    private final int groupIndex;
    private final int selectedId;

    public ColorCircleAdapter(int groupIndex, int selectedId) {
        setHasStableIds(true);

        this.groupIndex = groupIndex;
        this.selectedId = selectedId;
    }

    public interface ThemeSelectListener {
        void onThemeSelected(int groupIndex, int childIndex);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull CircleShadowHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);

        ThemeColor item = getItem(position);

        holder.container.setTag(position);
        holder.container.setOnClickListener(this);


        // A color id of zero or less skips both the fill and the tint, so a recycled holder keeps
        // its previous color.
        if (item.getColorResId() > 0) {
            holder.shadow.setFillColor(ContextCompat.getColor(ctx, item.getColorResId()));
            // Tints the drawable the image view holds; it is mutated first so the tint
            // stays with this view only.
            DrawableCompat.setTint(holder.image.getDrawable().mutate(), ContextCompat.getColor(ctx,item.getColorResId()));
        }
        // The selected id is compared with the ThemeColor id, not with the position. Invisible
        // rather than gone keeps the swatch's layout space.
        ViewAnimator.setVisibleOrInvisible(holder.image, selectedId == item.getId());
    }



    @NonNull
    @Override // RecyclerView.Adapter
    public CircleShadowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        return new CircleShadowHolder(CircleShadowBinding.inflate(inflater, parent, false));
    }




    public void setListener(ThemeSelectListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // childIndex is the position in this list, not the ThemeColor id.
            clickListener.onThemeSelected(groupIndex, (int) v.getTag());
        }
    }
}
