/*
 * Shows each rebate record as one three-column row: the user code, then the buy money and the
 * rebate sum, each passed through MoneyFormatter. Rows come from the triple-text layout, and
 * records come from getItem in BaseListAdapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.TripleTextBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.TripleTextHolder;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.agent.RebateRecord;

public class AgentAdapter extends BaseListAdapter<RebateRecord, TripleTextHolder> {


    public AgentAdapter() {
        // Stable ids are on, but getItemId returns the position itself, so an id belongs to a slot
        // in the list rather than to a record.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public TripleTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TripleTextHolder(TripleTextBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull TripleTextHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull TripleTextHolder holder, int position) {

        ContextUtils.getContext(holder);

        RebateRecord entity = getItem(position);
        holder.first.setText(entity.getUserCode());
        holder.second.setText(MoneyFormatter.format(
                entity.getBuyMoney()));
        holder.third.setText(MoneyFormatter.format(
                entity.getRebateSum()));
    }
}
