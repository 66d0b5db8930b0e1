/*
 * Shows LotteryTypeInfo entries as tab labels and highlights the one at selectedIndex with
 * highlight text and a selected background. A tap sends the tapped position, read from the view
 * tag, to OnTypeTabClickListener. The tap does not change the selection; the caller does that with
 * setSelectedIndex, which rebinds every row.
 */
package app.adapter;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.commonbinding.LinearLabelBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.LabelRowViewHolder;
import com.alpha.origin.entity.homepage.LotteryTypeInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TypeTabAdapter extends BaseListAdapter<LotteryTypeInfo, LabelRowViewHolder> implements View.OnClickListener {
    /**
     * Starts with the constructor value. A value outside 0 to count-1 leaves every tab unselected.
     */
    private int selectedIndex;
    private OnTypeTabClickListener listener;

    public TypeTabAdapter(int index) {
        this.selectedIndex = index;
    }


    @Override
    public void onBindViewHolder(@NonNull LabelRowViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        LotteryTypeInfo item = getItem(position);


        // The tag is rewritten on each bind because holders are reused across positions.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.labelText.setText(item.getTypeName());

        // Both branches set both the color and the background, so a reused holder never keeps
        // another tab's selected look.
        if (selectedIndex == position) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));
            holder.labelText.setBackgroundResource(R.drawable.tab_selected_background);
        } else {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.normalText));
            holder.labelText.setBackgroundResource(R.drawable.tab_background);
        }
    }

    @NonNull
    @Override
    public LabelRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLabelBinding binding = LinearLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LabelRowViewHolder(binding.getRoot(), binding.label, binding.container);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // The old and the new selected rows both change, so every row is redrawn.
        this.notifyDataSetChanged();
    }

    public void setListener(OnTypeTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast relies on the Integer tag written in onBindViewHolder.
            listener.onTypeTabClick((Integer) v.getTag());
        }
    }

    public interface OnTypeTabClickListener {
        void onTypeTabClick(int index);
    }
}
