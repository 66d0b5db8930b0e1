/*
 * Binds ExpandRecord rows into two-card list items and passes taps on them to an
 * AgentActionListener as row positions. onBindViewHolder fills the texts, colours both cards by
 * status, and stores the position as the tag of the row box and both cards. onClick reads that tag
 * back and routes the tap by the clicked view's id. The listener is optional and can be set at any
 * time; taps with none set are dropped.
 */
package app.adapter;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.commonbinding.CardTextBinding2;
import app.helper.ContextUtils;
import app.ui.commonholder.DualCardHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.agent.ExpandRecord;

import java.util.Locale;

public class AgentAdapter2 extends BaseListAdapter<ExpandRecord, DualCardHolder> implements View.OnClickListener {
    private AgentActionListener listener;


    public AgentAdapter2() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull DualCardHolder holder, int position) {
        Context context =  ContextUtils.getContext(holder);

        ExpandRecord model = getItem(position);

        // onClick has no other way to know the row, so the position goes into the tag; both cards
        // are tagged the same way below.
        holder.box.setTag(position);
        holder.box.setOnClickListener(this);

        holder.titleView.setText(model.getExpandCode());
        holder.subtitleView.setText(model.getTypeDesc());

        // The inner format applies resource string S1 to a float: the value minus 1800, divided by
        // 2000 as a float, times 100. The outer format appends a percent sign and the raw value in
        // parentheses. For 1956: 156 / 2000f = 0.078, times 100 gives 7.8, so the text is S1
        // formatted with 7.8 followed by "%(1956)".
        holder.timeView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%(%d)", String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.S1), (model.getBonusGroupName() - 1800) / 2000f * 100), model.getBonusGroupName()));

        holder.detailView.setText(model.getStatusDesc());






        // Both branches colour both cards, so a recycled holder never keeps its previous row's
        // colours. Status "2" uses K2 on both cards; any other value, null included, uses j1 on
        // the left and l0 on the right.
        if ("2".equals(model.getStatus())) {
            holder.leftCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.K2));
            holder.rightCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.K2));
        } else {
            holder.leftCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.j1));
            holder.rightCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.l0));
        }

        holder.leftCard.setTag(position);
        holder.leftCard.setOnClickListener(this);
        holder.rightCard.setTag(position);
        holder.rightCard.setOnClickListener(this);
    }

    @NonNull
    @Override
    public DualCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DualCardHolder(CardTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull DualCardHolder holder) {
        super.onViewRecycled(holder);
    }


    public void setListener(AgentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ids Zk and Q5 both lead to onDetailClick and R5 to onRecordClick; a click from a view
        // with any other id does nothing. The tag is cast to int, so every registered view must
        // have been tagged with its position in onBindViewHolder.
        if (v.getId() == R.id.Zk) {
            if (listener != null) listener.onDetailClick((int) v.getTag());
        } else if (v.getId() == R.id.R5) {
            if (listener != null) listener.onRecordClick((int) v.getTag());
        } else if (v.getId() == R.id.Q5) {
            if (listener != null) listener.onDetailClick((int) v.getTag());
        }
    }

    /**
     * Callback for row taps; each method receives the adapter position read from the clicked
     * view's tag.
     */
    public interface AgentActionListener {

        void onRecordClick(int position);

        void onDetailClick(int position);
    }
}
