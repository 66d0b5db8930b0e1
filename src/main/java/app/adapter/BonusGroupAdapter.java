/*
 * Lists ExpandRecord rows with their code, bonus group rate and platform name, and marks the row
 * whose code equals selectedCode. The adapter is the click listener of every row and passes the
 * row position, stored as the view's tag, to the ItemClickListener. setSelectedCode must run
 * before the first bind because equals is called on it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.HeaderItemBinding;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.commonholder.StatusHolder;

import com.alpha.origin.entity.agent.ExpandRecord;

import java.util.Locale;

public class BonusGroupAdapter extends BaseListAdapter<ExpandRecord, StatusHolder> implements View.OnClickListener {
    /* ---------- 成员 ---------- */
    private String selectedCode;

    private ItemClickListener listener;
    private int selectedPosition; // 当前选中下标

    /* ---------- 构造 ---------- */
    public BonusGroupAdapter() {
        setHasStableIds(true);
    }

    /* ---------- ListAdapter 基础 ---------- */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /* ---------- 绑定 ---------- */
    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ExpandRecord item = getItem(position);

        // 外层点击
        holder.layout.setTag(position);
        holder.layout.setOnClickListener(this);

        // 编号、奖金组、平台名
        holder.name.setText(item.getExpandCode());
        // The rate is (group − 1800) / 2000 × 100, formatted by bonus_rate_format and followed by
        // a percent sign and the raw group in brackets. For example, 1900 gives 5, followed by
        // "%(1900)".
        holder.detail.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%(%d)",
                String.format(Locale.SIMPLIFIED_CHINESE,
                        context.getString(R.string.bonus_rate_format),
                        (item.getBonusGroupName() - 1800) / 2000.0F * 100),
                item.getBonusGroupName()));
        holder.count.setText(item.getPlatformName());

        // 选中样式
        if (selectedCode.equals(item.getExpandCode())) {
            holder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_unselected));
            ViewAnimator.setVisibleOrGone(holder.icon, true);
        } else {
            holder.layout.setBackground(null);
            ViewAnimator.setVisibleOrGone(holder.icon, false);
        }
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HeaderItemBinding binding = HeaderItemBinding.inflate(inflater, parent, false);
        return new StatusHolder(binding);
    }

    /* ---------- 回收 ---------- */
    @Override
    public void onViewRecycled(@NonNull StatusHolder holder) {
        super.onViewRecycled(holder);
    }

    /* ---------- setter ---------- */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedCode(String code) {
        this.selectedCode = code;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /* ---------- 单击 ---------- */
    @Override
    public void onClick(View view) {
        // Forwards the position stored as the row's tag by onBindViewHolder.
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }
}
