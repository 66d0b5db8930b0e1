/*
 * A RecyclerView adapter over a public item list that inflates one fixed layout per row and leaves
 * binding to subclasses.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, one row each in a platform text-row layout (android.R.layout.simple_list_item_1
 * or simple_list_item_2); the screens using it fill a row's text views in onBindViewHolder.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemCount; anyone changing it, as RowPager does, must then call a notify method.
     */
    public final List<T> items = new ArrayList<>();
    private final int layoutRes;

    protected TextRowAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the row needs no
        // fields of its own.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
