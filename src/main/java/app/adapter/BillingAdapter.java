/*
 * Binds RechargeRecord rows into an item with three texts: an amount line, the creation time and a
 * coloured status. Taps on the row are reported as its position to an optional ItemClickListener.
 * The suffix after the amount comes from one of two stored preference values, chosen by
 * DeviceUtils2.isVg. The position is kept as the row's tag so onClick can pass it on.
 */
package app.adapter;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.BillingBinding;
import app.helper.ContextUtils;
import app.util.DateUtils;
import app.ui.commonholder.RelativeTextViewHolder;
import app.util.DeviceUtils2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.homepage.RechargeRecord;

import java.util.Date;
import java.util.Locale;

import app.listener.ItemClickListener;

public class BillingAdapter extends BaseListAdapter<RechargeRecord, RelativeTextViewHolder> implements View.OnClickListener {

    private ItemClickListener listener;


    public BillingAdapter() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RelativeTextViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);

        RechargeRecord model = getItem(position);
        holder.contentLayout.setTag(position);
        holder.contentLayout.setOnClickListener(this);

        // This check picks the preference value that follows the amount: stringPrefBUpper0 when
        // isVg is true, stringPrefCUpper0 otherwise. Either way a non-empty remark is added after
        // a space. For example, fee "100", suffix value "X" and remark "bonus" give "100X bonus";
        // an empty or null remark gives "100X".
        if (DeviceUtils2.isVg(context)) {
            if (TextUtils.isEmpty(model.getRemark())) {
                holder.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", model.getTotalFeeDetail(), PrefKeys.stringPrefBUpper0.getValue(context)));
            } else {
                holder.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s %s", model.getTotalFeeDetail(), PrefKeys.stringPrefBUpper0.getValue(context), model.getRemark()));
            }
        } else {
            if (TextUtils.isEmpty(model.getRemark())) {
                holder.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", model.getTotalFeeDetail(), PrefKeys.stringPrefCUpper0.getValue(context)));
            } else {
                holder.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s %s", model.getTotalFeeDetail(), PrefKeys.stringPrefCUpper0.getValue(context), model.getRemark()));
            }
        }

        // The creation time is expected as a decimal string of epoch milliseconds. A null or
        // non-numeric value throws, the exception is printed, and the time text keeps whatever it
        // showed before.
        try {
            holder.valueText.setText(DateUtils.formatDate(new Date(Long.parseLong(model.getCreateTime())), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only "01" gets colour V0; "00", "02" and every other status, null included, get y0.
        // Calling equals on the literal keeps a null status from throwing.
        if ("00".equals(model.getStatus())) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.y0));
        } else if ("01".equals(model.getStatus())) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.V0));
        } else if ("02".equals(model.getStatus())) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.y0));
        } else {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.y0));
        }
        holder.statusText.setText(model.getStatusDesc());
    }

    @NonNull
    @Override
    public RelativeTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelativeTextViewHolder(BillingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RelativeTextViewHolder holder) {
        super.onViewRecycled(holder);
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick((int) v.getTag());
    }
}
