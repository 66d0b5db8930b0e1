/*
 * Lists HelpCenterItem titles in striped rows. Taps on a title are reported to an optional
 * ItemClickListener as its position, which binding stores as the title view's tag.
 */
package app.adapter;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.commonbinding.SingleTextBinding5;
import app.helper.ContextUtils;
import app.ui.commonholder.SingleTextHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.helpCenter.HelpCenterItem;

import app.listener.ItemClickListener;

public class HelpCenterAdapter2 extends BaseListAdapter<HelpCenterItem, SingleTextHolder> implements View.OnClickListener {
    private ItemClickListener listener;


    public HelpCenterAdapter2() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTextHolder holder, int position) {
        Context context =  ContextUtils.getContext(holder);

        HelpCenterItem model = getItem(position);

        holder.titleText.setTag(position);
        holder.titleText.setOnClickListener(this);
        holder.titleText.setText(model.getTitle());

        // Even positions get D2 and odd positions O2, giving alternating stripes. Both branches
        // set a colour, so a recycled row never keeps the wrong one.
        if (position % 2 == 0) {
            holder.titleText.setBackgroundColor(ContextCompat.getColor(context, R.color.D2));
        } else {
            holder.titleText.setBackgroundColor(ContextCompat.getColor(context, R.color.O2));
        }
    }

    @NonNull
    @Override
    public SingleTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleTextHolder(SingleTextBinding5.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull SingleTextHolder holder) {
        super.onViewRecycled(holder);
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the Integer tag set in onBindViewHolder; with no listener the tap is
        // ignored.
        if (listener != null) listener.onItemClick((int) v.getTag());
    }
}
