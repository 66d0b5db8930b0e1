/*
 * Binds OptionItem rows to a one-label layout and reports a tapped row by its adapter position.
 * Each bound row stores its position in the view tag and uses this adapter as its click listener.
 * onClick reads that tag back and passes it to the registered OnTypeSelectListener.
 */
package adapter;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.ui.commonholder.LabelRowViewHolder;
import app.commonbinding.SingleLabelBinding;
import model.OptionItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Generic list adapter with a single text item and a row click callback.
 */
public class ReportTypeAdapter extends BaseListAdapter<OptionItem, LabelRowViewHolder>
        implements View.OnClickListener {

    private OnTypeSelectListener listener;

    @Override
    public void onBindViewHolder(@NonNull LabelRowViewHolder holder, int position) {
        ContextUtils.getContext(holder);
        OptionItem section = getItem(position);
        // The position is boxed into the tag, and onClick casts it back with (int). Nothing else
        // may put a different tag on itemView.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.labelText.setText(section.getLabel());
    }

    @Override
    public @NonNull LabelRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleLabelBinding itemBinding = SingleLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LabelRowViewHolder(itemBinding.getRoot(), itemBinding.label, itemBinding.container);
    }

    public void setOnTypeSelectListener(OnTypeSelectListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps made before setOnTypeSelectListener is called are dropped.
        if (listener != null) {
            listener.onTypeSelected((int) v.getTag());
        }
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(int position);
    }
}
