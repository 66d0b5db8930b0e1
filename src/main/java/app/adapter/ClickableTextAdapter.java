/*
 * Shows a list of strings as text rows, one per item, and attaches one shared click listener to
 * each row view when the holder is created. Because the same listener serves every row and no tag
 * is set here, it receives only the clicked view and must work out which row that is from the view
 * itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.FrameImageTextBinding;
import app.ui.commonholder.TextViewHolder;

import java.util.List;

public class ClickableTextAdapter extends RecyclerView.Adapter<TextViewHolder> {

    private final List<String> items;
    private final View.OnClickListener itemClickListener;

    public ClickableTextAdapter(Context context, List<String> items, View.OnClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        holder.label.setText(items.get(position));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextViewHolder holder = new TextViewHolder(FrameImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // The listener is attached once at creation rather than in onBindViewHolder, so recycled
        // rows keep it.
        holder.itemView.setOnClickListener(itemClickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
