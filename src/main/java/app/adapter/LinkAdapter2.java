/*
 * Shows recently played links as square image cards with a name beneath, and forwards card taps by
 * position to an ItemClickListener. Each card holds its position as a tag, and onClick reacts only
 * when the tapped view's id is linkContainer.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.SquareImageItemBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.ui.commonholder.CardImageHolder;

import com.alpha.book.R;

import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import app.listener.ItemClickListener;

import app.util.DeviceUtils2;

public class LinkAdapter2 extends BaseListAdapter<PlayedRecentlyEntity, CardImageHolder>
                implements View.OnClickListener {

    private ItemClickListener itemClickListener;

    /**
     * Ids equal positions.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final CardImageHolder holder,
                                 final int position) {

        final Context mContext = ContextUtils.getContext(holder);

        final PlayedRecentlyEntity item = getItem(position);
        // The tag and listener go on holder.card, which is the view onClick later checks by id.
        holder.card.setTag(position);
        holder.card.setOnClickListener(this);
        // Loads the icon with no placeholder image.
        ImageLoader.loadImageNoPlaceholder(holder.squareImage, item.getLinkIcon(), mContext);
        holder.text.setText(item.getLinkName());
        // Only the isVGolden variant recolours the name, using highlightText.
        if(DeviceUtils2.isVGolden(mContext)){
            holder.text.setTextColor(ContextCompat.getColor(mContext, R.color.highlightText));
        }
    }

    @NonNull
    @Override
    public CardImageHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup,
                                              final int i) {

        final SquareImageItemBinding squareImageItemBinding =
                        SquareImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
        return new CardImageHolder(squareImageItemBinding);

    }

    public void setItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Filters by view id before forwarding. holder.card is the only view given this listener, so
     * its id has to be linkContainer for any tap to reach itemClickListener.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.linkContainer) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((int) view.getTag());
            }
        }
    }

}
