/*
 * Lists red-envelope rooms with a title, a notice line shown only when non-empty, and a circular
 * icon. The icon's placeholder drawable depends on the adapter-wide type. Taps on the whole row
 * and on statusText are throttled through RxBinding. Both report the holder's current adapter
 * position to the same clickListener.
 */
package app.adapter;

import app.helper.ViewAnimator;

import com.alpha.book.R;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.listener.ItemClickListener;
import app.base.BaseListAdapter;
import app.ui.commonholder.ImageTextsHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.ImageTextsBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;

import java.util.concurrent.TimeUnit;

public class RedEnvelopeAdapter2 extends BaseListAdapter<RedEnvelopeRoomInfo, ImageTextsHolder> {
    private ItemClickListener clickListener;
    private String type;

    public RedEnvelopeAdapter2() {
        setHasStableIds(true);
    }

    /**
     * getAdapterPosition is read when the click arrives, not when the row was bound, so it
     * reflects the row's current place in the list.
     */
    private void onItemClick(ImageTextsHolder holder, Object t) throws Exception {
        ItemClickListener itemClickListener = clickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getAdapterPosition());
        }
    }

    /**
     * Reports through the same listener and position as a row tap, so the listener cannot tell the
     * two apart.
     */
    private void onActionClick(ImageTextsHolder holder, Object o) throws Exception {
        if (clickListener != null) {
            clickListener.onItemClick(holder.getAdapterPosition());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull ImageTextsHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        RedEnvelopeRoomInfo item = getItem(position);
        //click action
        RxView.clicks(holder.itemView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onItemClick(holder, o));
        //click action
        RxView.clicks(holder.statusText)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onActionClick(holder, o));
        holder.subtitleText.setSelected(true);
        holder.titleText.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getNotice())) {
            holder.subtitleText.setText(item.getNotice());
            ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
        } else {
            ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
        }
        // Comparing from the literal side keeps a null type safe; null and any value other than
        // "01" or "02" fall through to the default placeholder.
        if ("01".equals(type)) {
            ImageLoader.loadCircleImage(holder.iconImage,item.getIcon(), R.drawable.envelope_icon_cattle,context);
        }else if("02".equals(type)){
            ImageLoader.loadCircleImage(holder.iconImage,item.getIcon(), R.drawable.envelope_icon_thunder,context);
        }else {
            ImageLoader.loadCircleImage(holder.iconImage, item.getIcon(), R.drawable.envelope_icon_default,context);
        }
    }

    @NonNull
    @Override
    public ImageTextsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageTextsHolder(ImageTextsBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull ImageTextsHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Applies to every row, but only those bound after the call.
     */
    public void setType(String type) {
        this.type = type;
    }
}
