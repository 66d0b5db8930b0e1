/*
 * Lists fee records: each row shows the fee amount with a unit and an optional remark, a formatted
 * timestamp, and a coloured status text. onBindViewHolder fills the row and tags its container
 * with the position. onClick reads that tag back and hands it to the listener from setListener,
 * and does nothing while none is set.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.IconTextRowBinding;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.commonholder.RelativeTextQuadHolder;
import com.alpha.origin.entity.homepage.TakeFeeRecord;
import app.util.DeviceUtils2;
import app.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.Locale;

public class FeeRecordAdapter extends BaseListAdapter<TakeFeeRecord, RelativeTextQuadHolder> implements View.OnClickListener {
    private ItemClickListener listener;

    public FeeRecordAdapter() {
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RelativeTextQuadHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        TakeFeeRecord item = getItem(position);

        holder.container.setTag(position);
        holder.container.setOnClickListener(this);

        // The unit comes from exchangeUnit when isVg holds and from feeUnit otherwise. A non-empty
        // remark is added after one space, so detail 5, unit U and remark R give "5U R", while an
        // empty or null remark gives "5U".
        if (DeviceUtils2.isVg(context)) {
            if (TextUtils.isEmpty(item.getRemark()))
                holder.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", item.getTakeFeeDetail(), PrefKeys.exchangeUnit.get(context)));
            else
                holder.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s %s", item.getTakeFeeDetail(), PrefKeys.exchangeUnit.get(context), item.getRemark()));
        } else {
            if (TextUtils.isEmpty(item.getRemark()))
                holder.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", item.getTakeFeeDetail(), PrefKeys.feeUnit.get(context)));
            else
                holder.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s %s", item.getTakeFeeDetail(), PrefKeys.feeUnit.get(context), item.getRemark()));
        }

        // The time is read as a decimal string of epoch milliseconds and shown as yyyy-MM-dd
        // HH:mm:ss. A non-numeric value throws, is caught and printed, and the date text is not
        // set on this bind.
        try {
            holder.textTwo.setText(DateUtils.format(new Date(Long.parseLong(item.getTakeFeeTime())), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the exact status code "0101" picks the highlight colour, and any other value, null
        // included, gets the default colour. The text always comes from getStatusDesc.
        if ("0101".equals(item.getTakeFeeStatus()))
            holder.textThree.setTextColor(ContextCompat.getColor(context, R.color.fee_status_highlight));
        else
            holder.textThree.setTextColor(ContextCompat.getColor(context, R.color.fee_status_default));
        holder.textThree.setText(item.getStatusDesc());
    }

    /**
     * Ids are positions, so under stable ids an entry's id follows its index rather than the
     * record itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RelativeTextQuadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelativeTextQuadHolder(IconTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RelativeTextQuadHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick((Integer) v.getTag());
    }
}
