/*
 * Binds balance changes, one row of four texts per BalanceDetail: user code, signed amount, trade
 * time and trade type. Amounts below zero use the negative colour. All others use the positive
 * colour with a leading plus.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.FourLabelBinding;
import app.helper.ContextUtils;
import com.alpha.book.R;
import app.ui.commonholder.QuadTextViewHolder;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.agent.BalanceDetail;

import java.util.Date;
import java.util.Locale;

public class TransactionAdapter extends BaseListAdapter<BalanceDetail, QuadTextViewHolder> {

    /* ---------- 构造 ---------- */
    public TransactionAdapter() {
        setHasStableIds(true);
    }

    /* ---------- ListAdapter 基础 ---------- */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /* ---------- 绑定 ---------- */
    @Override
    public void onBindViewHolder(@NonNull QuadTextViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        BalanceDetail item = getItem(position);

        // 账号
        holder.firstText.setText(item.getUserCode());

        // 金额
        if (item.getAmount() < 0.0) {
            holder.secondText.setTextColor(ContextCompat.getColor(context, R.color.color_negative));
            holder.secondText.setText(MoneyFormatter.format(item.getAmount()));
        } else {
            holder.secondText.setTextColor(ContextCompat.getColor(context, R.color.color_positive));
            holder.secondText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "+%s", MoneyFormatter.format(item.getAmount())));
        }

        // 时间
        try {
            holder.thirdText.setText(DateUtils.format(new Date(Long.parseLong(item.getTradeTime())), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 类型描述
        holder.fourthText.setText(item.getTradeTypeDesc());
    }

    @NonNull
    @Override
    public QuadTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FourLabelBinding binding = FourLabelBinding.inflate(inflater, parent, false);
        return new QuadTextViewHolder(binding);
    }

    /* ---------- 回收 ---------- */
    @Override
    public void onViewRecycled(@NonNull QuadTextViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
