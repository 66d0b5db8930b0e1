/*
 * Binds a list of mixed items as text chips. Each chip's text comes from getItemValue for a
 * BankItem and from String.valueOf for anything else. Only the chip whose position equals the
 * stored index gets the selected state. Items come from BaseListAdapter, and taps report the
 * holder's position at click time to an ItemClickListener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import com.alpha.origin.entity.charge.BankItem;

/**
 * Chips of a recharge channel to pick from: its banks (BankItem, shown by their value) or its
 * quick amounts (shown as they are); the chip at the selected index is marked. The index is only
 * stored, the caller refreshes the list. The caller casts the items back to what it put in.
 */
public class OptionPickerAdapter extends BaseListAdapter<Object, OptionPickerAdapter.OptionHolder> {

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView text;

        OptionHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    /**
     * -1 matches no position, so no chip is marked until setSelectedIndex receives a real index.
     */
    private int selectedIndex = -1;
    private ItemClickListener listener;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The chip layout's root must be a TextView, because the inflated view is cast to one
        // directly.
        return new OptionHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.option_chip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        Object item = getItem(position);
        holder.text.setText(item instanceof BankItem ? ((BankItem) item).getItemValue() : String.valueOf(item));
        // Selected state is set on every bind, which clears the mark a recycled chip carried from
        // its earlier position.
        holder.text.setSelected(position == selectedIndex);
        holder.text.setOnClickListener(v -> {
            // Read at click time, so the reported index follows later inserts or moves.
            // NO_POSITION (-1) appears while the item is being removed, and such clicks are
            // dropped.
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at);
            }
        });
    }
}
