/*
 * Feeds a list of OperatorButton entries to an AdapterView as caption-only views, each showing the
 * operator text in the operator_text color. A tap on a caption reports the row position to the
 * ItemClickListener if one is set. setItems and setButtons are aliases of setOperators, and
 * setOnItemClick and setOnButtonClick are aliases of setListener.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.commonbinding.ItemCaptionOnlyBinding;
import app.ui.commonholder.CaptionViews;

import com.alpha.origin.entity.betting.OperatorButton;

import java.util.List;

import app.listener.ItemClickListener;

public class ButtonAdapter extends BaseAdapter {
    private final Context context;

    /**
     * Null until a setter runs, and getCount then reports 0, so getView and getItem are not
     * reached. The list reference is stored as given and no change notification is sent.
     */
    private List<OperatorButton> operators;

    private ItemClickListener listener;

    public ButtonAdapter(Context context) {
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

    public void setOnButtonClick(ItemClickListener listener) {
        setListener(listener);
    }

    public void setItems(List<OperatorButton> operators) {
        setOperators(operators);
    }

    public void setButtons(List<OperatorButton> operators) {
        setOperators(operators);
    }

    public void setOnItemClick(ItemClickListener listener) {
        setListener(listener);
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

        // A recycled convertView brings its CaptionViews back from the tag; a newly inflated view
        // stores its holder there for later reuse.
        if (convertView == null) {
            ItemCaptionOnlyBinding binding = ItemCaptionOnlyBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new CaptionViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (CaptionViews) convertView.getTag();
        }

        final OperatorButton part = getItem(position);
        // The color and the click listener are set on every bind because a reused view may have
        // served another position.
        holder.captionText.setTextColor(ContextCompat.getColor(context, R.color.operator_text));
        holder.captionText.setOnClickListener(v -> onOperatorClick(position, v));
        holder.captionText.setText(part.getOperator());

        return convertView;
    }
}
