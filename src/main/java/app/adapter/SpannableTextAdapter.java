package app.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SingleTextBinding3;
import app.ui.commonholder.SingleTextRowHolder;

import java.util.List;

/**
 * Shows a list of styled strings in single-text rows, setting each SpannableStringBuilder directly
 * as the row text so its spans are kept.
 */
public class SpannableTextAdapter extends RecyclerView.Adapter<SingleTextRowHolder> {

    /**
     * The list passed in is kept by reference, so later changes to it show up only after the
     * adapter is notified.
     */
    private final List<SpannableStringBuilder> items;

    public SpannableTextAdapter(Context context, List<SpannableStringBuilder> items) {
        // The context argument is accepted but not stored.
        this.items = items;
    }

    @NonNull
    @Override
    public SingleTextRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleTextRowHolder(SingleTextBinding3.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTextRowHolder holder, int position) {
        holder.labelText.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return items == null ? 0 : items.size();
    }
}
