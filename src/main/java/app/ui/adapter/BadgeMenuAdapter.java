/*
 * Binds MenuItem2 entries into image-and-text rows. Menu id 10 also shows a count label, and menu
 * id 5 can show a subtitle. The caller sets the badge state through setters, and onBindViewHolder
 * reads it; only reset refreshes the list by itself. The adapter is the click listener for every
 * row: it reads the position stored in the row's tag and passes it to the ItemClickListener.
 */
package app.ui.adapter;

import app.binding.BadgeMenuBinding;

import app.helper.ViewAnimator;
import app.helper.ContextUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.ui.holder.ImageThreeTextHolder;
import com.alpha.origin.R;
import com.alpha.origin.entity.personal.MenuItem2;
import app.listener.ItemClickListener;

public class BadgeMenuAdapter extends BaseListAdapter<MenuItem2, ImageThreeTextHolder> implements View.OnClickListener {

    private String badgeText;
    private float badgeProgress;
    private boolean badgeEnabled;
    private ItemClickListener clickListener;

    public BadgeMenuAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever entries are inserted or removed
        // ahead of it.
        return position;
    }

    /**
     * An empty string makes TextUtils.isEmpty true, so menu 5's subtitle hides on the rebind;
     * badgeEnabled is left as it was.
     */
    public void reset() {
        badgeText = "";
        badgeProgress = 0;
        notifyDataSetChanged();
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(@NonNull ImageThreeTextHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);

        MenuItem2 li = getItem(position);

        // The bind-time position is stored as an Integer tag, and onClick reads it back; the tag
        // only changes when the row is bound again.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        ViewAnimator.setVisibleOrGone(holder.title, true);


        // Ids of zero or less are skipped, so a recycled row keeps the image or text it showed
        // before.
        if (li.getImgResId() > 0) {
            holder.image.setImageResource(li.getImgResId());
        }
        if (li.getTextResId() > 0) {
            holder.title.setText(li.getTextResId());
        }

        // Every count is shown for menu 10, zero included; counts above 99 use the 99-plus string
        // on the pink background. For example, 150 shows 99+ in pink and 7 shows "7" in orange.
        if (10 == li.getMenuId()) {
            ViewAnimator.setVisibleOrGone(holder.label, true);
            if (li.getNum() > 99) {
                holder.label.setText(ctx.getString(R.string.label_99_plus));
                holder.label.setBackgroundResource(R.drawable.bg_msg_pink);
            } else {
                holder.label.setText(String.valueOf(li.getNum()));
                holder.label.setBackgroundResource(R.drawable.bg_msg_orange);
            }
        } else {
            ViewAnimator.setVisibleOrGone(holder.label, false);
        }


        // The subtitle needs badge text that is neither null nor empty and badgeEnabled set; the
        // text shown is a fixed string resource, not badgeText itself.
        if (5 == li.getMenuId()) {
            if (!TextUtils.isEmpty(badgeText) && badgeEnabled) {
                ViewAnimator.setVisibleOrGone(holder.subtitle, true);
                holder.subtitle.setText(ctx.getString(R.string.label_cun_clock));
            } else {
                ViewAnimator.setVisibleOrGone(holder.subtitle, false);
            }

        } else {
            ViewAnimator.setVisibleOrGone(holder.subtitle, false);
        }
    }

    @NonNull
    @Override // RecyclerView.Adapter
    public ImageThreeTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ImageThreeTextHolder(BadgeMenuBinding.inflate(inflater, parent, false));
    }

    @Override // RecyclerView.Adapter
    public void onViewRecycled(@NonNull ImageThreeTextHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Setters only store the value; rows show the change after the caller notifies the adapter or
     * calls reset.
     */
    public void setBadgeText(String text) {
        badgeText = text;
    }

    public void setBadgeProgress(float progress) {
        badgeProgress = progress;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag set in onBindViewHolder is unboxed into the position handed to the listener.
            clickListener.onItemClick((Integer) v.getTag());
        }
    }

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public void setBadgeEnabled(boolean enabled) {
        badgeEnabled = enabled;
    }

    /**
     * This and the next two methods forward to setBadgeEnabled, setBadgeProgress and setBadgeText.
     */
    public void setShowRebate(boolean enabled) {
        setBadgeEnabled(enabled);
    }

    public void setRebate(float progress) {
        setBadgeProgress(progress);
    }

    public void setBonusGroupName(String text) {
        setBadgeText(text);
    }
}
