/*
 * Lists recent links as image cards with a name and a delete control that shows only in edit mode.
 * Taps go to one of two listeners chosen by the tapped view's id. On every bind, both the card and
 * the delete view get the position as their tag and this adapter as their click handler. onClick
 * reads the tag back.
 */
package app.adapter;

import app.commonbinding.SquareImageItemBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.base.BaseListAdapter;
import app.listener.ItemClickListener;
import app.ui.commonholder.CardImageHolder;

import com.alpha.book.R;

import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class LinkAdapter extends BaseListAdapter<PlayedRecentlyEntity, CardImageHolder> implements View.OnClickListener {
    private ItemClickListener listener;
    private boolean editMode = false;
    private DeleteListener deleteListener;

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the slot, not the link.
        return position;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull CardImageHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        PlayedRecentlyEntity item = getItem(position);

        holder.card.setTag(position);
        holder.card.setOnClickListener(this);

        holder.arrow.setTag(position);
        holder.arrow.setOnClickListener(this);

        ImageLoader.loadImageNoPlaceholder(holder.squareImage, item.getLinkIcon(), context);
        holder.text.setText(item.getLinkName());
        // editMode is read only here, so the delete control changes on a row only when that row is
        // bound again.
        ViewAnimator.setVisibleOrGone(holder.arrow, editMode);
    }

    @NonNull
    @Override
    public CardImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardImageHolder(SquareImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Nothing is rebound here. A caller must notify the adapter before visible rows show the new
     * mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id: link_card goes to listener and link_delete to deleteListener.
        // A view with any other id is ignored, and a null target listener drops the tap.
        if (v.getId() == R.id.link_card) {
            if (listener != null) {
                listener.onItemClick((int) v.getTag());
            }
        } else if (v.getId() == R.id.link_delete) {
            if (deleteListener != null) {
                deleteListener.onDeleteClick((int) v.getTag());
            }
        }
    }

    public interface DeleteListener {
        /**
         * Receives the position from the last bind of the tapped row.
         */
        void onDeleteClick(int position);
    }
}
