/*
 * Binds SummaryItem entries into two-text rows, putting the name in the left text and the value in
 * the right text. Item IDs equal adapter positions, so reordering the list changes an item's ID.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.TwoTextBinding4;
import app.ui.commonholder.TextPairHolder;
import com.alpha.origin.entity.agent.SummaryItem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class AgentListAdapter extends BaseListAdapter<SummaryItem, TextPairHolder> {
    public AgentListAdapter() {
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull TextPairHolder holder, int position) {
        SummaryItem item = getItem(position);

        // Both texts are written on every bind so a reused holder never keeps the previous row's
        // text. A null or empty value clears the view to "".
        if (!TextUtils.isEmpty(item.getValue())) {
            holder.rightText.setText(item.getValue());
        } else {
            holder.rightText.setText("");
        }

        if (!TextUtils.isEmpty(item.getName())) {
            holder.leftText.setText(item.getName());
        } else {
            holder.leftText.setText("");
        }
    }

    @NonNull
    @Override
    public TextPairHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextPairHolder(TwoTextBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


}
