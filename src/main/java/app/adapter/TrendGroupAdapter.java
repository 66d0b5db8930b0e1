/*
 * Shows TrendTitle groups, each as a coloured title above a nested grid of its values. Each bind
 * creates a NumberGridAdapter2 for the group's value list and a GridLayoutManager sized from that
 * list, and attaches both to the holder's inner RecyclerView. The context passed to the
 * constructor supplies the colours and the layout manager.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.RecyclerTextBinding;
import app.ui.commonholder.TextRecyclerListHolder;

import com.alpha.origin.entity.trend.TrendTitle;

import java.util.List;

public class TrendGroupAdapter extends RecyclerView.Adapter<TextRecyclerListHolder> {

    private final List<TrendTitle> trends;
    private final Context context;

    public TrendGroupAdapter(Context context, List<TrendTitle> trends) {
        this.trends = trends;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TextRecyclerListHolder holder, int position) {
        TrendTitle model = trends.get(position);


        holder.labelText.setText(model.getTitle());
        // getTitleBgColor is used as a colour resource id and resolved through the stored context.
        holder.labelText.setBackgroundColor(ContextCompat.getColor(context, model.getTitleBgColor()));
        // A new child adapter is made on every bind, so the grid always reflects the current
        // model's values.
        NumberGridAdapter2 adapterChild = new NumberGridAdapter2(context,model.getValueList());

        // Span count is half the value count, so each grid has two rows; for example 10 values
        // give 5 columns. Fewer than 2 values fall back to a span of 1.
        holder.list.setLayoutManager(new GridLayoutManager(context, Math.max(1, model.getValueList().size()/2)));
        holder.list.setAdapter(adapterChild);

    }


    @Override
    public TextRecyclerListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TextRecyclerListHolder(RecyclerTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }



    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached for it.
        int n=0;
        if (trends != null) {
            n=trends.size();
        }
        return n;
    }
}
