/*
 * Binds a list of OperatorButton entries to an AdapterView as caption-only views that show the
 * operator text, and reports a tap on a caption to the ItemClickListener with the row position
 * when a listener is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.commonbinding.ItemCaptionOnlyBinding;
import app.ui.commonholder.CaptionViews;

import com.alpha.origin.entity.betting.OperatorButton;

import java.util.List;

import app.listener.ItemClickListener;

public class OperatorAdapter extends BaseAdapter {
    private final Context context;

    /**
     * Null until setOperators is called, and getCount then returns 0, so getItem is not reached.
     * No change notification is sent when the list is replaced.
     */
    private List<OperatorButton> operators;

    private ItemClickListener listener;

    public OperatorAdapter(Context context) {
        this.context = context;
    }

    private void onOperatorClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public OperatorButton getItem(int position) {
        return operators.get(position);
    }

    public void setOperators(List<OperatorButton> operators) {
        this.operators = operators;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return operators == null ? 0 : operators.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CaptionViews holder;

        // A new view keeps its CaptionViews in the tag, so a recycled convertView skips inflation
        // and view lookup.
        if (convertView == null) {
            ItemCaptionOnlyBinding binding = ItemCaptionOnlyBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new CaptionViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (CaptionViews) convertView.getTag();
        }

        final OperatorButton part = getItem(position);
        // The listener is replaced on every bind so that a reused view reports its current
        // position; no text color is set here.
        holder.captionText.setOnClickListener(v -> onOperatorClick(position, v));
        holder.captionText.setText(part.getOperator());

        return convertView;
    }
}
