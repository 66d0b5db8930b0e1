/*
 * Lists subordinate members with six text fields each and a nested detail list under every row.
 * Each holder owns one AgentDetailAdapter and a linear layout, both set up once. Bind gives the
 * nested adapter the member's detail rows only when the member is expanded and has them, and
 * otherwise hides the list. A row tap flips the expand flag on the item itself and rebinds that
 * row, so the open state lives in the data and survives recycling.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import com.alpha.book.R;
import com.alpha.origin.entity.agent.AgentTeamInfo;

import java.util.List;

/**
 * Subordinate report rows: the member, level and totals; a tap opens or closes the member's
 * detail rows (name/value pairs) below them.
 */
public class ReportListAdapter extends BaseListAdapter<AgentTeamInfo, ReportListAdapter.ReportHolder> {

    static class ReportHolder extends RecyclerView.ViewHolder {
        final TextView userCodeText;
        final TextView levelText;
        final TextView bettingText;
        final TextView prizeText;
        final TextView winText;
        final TextView rechargeText;
        final RecyclerView detailList;
        /**
         * One per holder; binds replace its items instead of building a new adapter.
         */
        final AgentDetailAdapter detailAdapter = new AgentDetailAdapter();

        ReportHolder(View itemView) {
            super(itemView);
            userCodeText = itemView.findViewById(R.id.report_user_code);
            levelText = itemView.findViewById(R.id.report_level);
            bettingText = itemView.findViewById(R.id.report_betting_sum);
            prizeText = itemView.findViewById(R.id.report_prize_sum);
            winText = itemView.findViewById(R.id.report_win);
            rechargeText = itemView.findViewById(R.id.report_recharge_total);
            detailList = itemView.findViewById(R.id.report_detail_list);
            detailList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            detailList.setAdapter(detailAdapter);
        }
    }

    public void addData(List<AgentTeamInfo> items) {
        // Appends to the current items rather than replacing them.
        addAll(items);
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        AgentTeamInfo item = getItem(position);
        holder.userCodeText.setText(item.getUserCode());
        holder.levelText.setText(item.getLevelName());
        holder.bettingText.setText(item.getBettingSum());
        holder.prizeText.setText(item.getPrizeSum());
        holder.winText.setText(item.getWin());
        holder.rechargeText.setText(item.getRechargeTotal());
        // Only a member with detail rows opens.
        boolean expanded = item.isExpand() && item.getUserTeamListRsps() != null;
        holder.detailAdapter.replaceItems(expanded ? item.getUserTeamListRsps() : null);
        // Items and visibility are both set on every bind, so a recycled holder never keeps the
        // open state of the member it showed before.
        holder.detailList.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time so the toggle hits the current item; clicks while the row is
            // being removed give NO_POSITION and are ignored.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                AgentTeamInfo clicked = getItem(at);
                clicked.setExpand(!clicked.isExpand());
                // Only this row rebinds, and onBindViewHolder rebuilds its nested list from the
                // flipped flag.
                notifyItemChanged(at);
            }
        });
    }
}
