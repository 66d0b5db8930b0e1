/*
 * Shows a list of strings, one per cell, each in a single text view. The list is kept as passed
 * in, so the item count tracks its current size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SingleTextBinding4;
import app.ui.commonholder.SimpleTextHolder;

import java.util.List;

public class NumberGridAdapter2 extends RecyclerView.Adapter<SimpleTextHolder> {
    private final List<String> numbers;

    public NumberGridAdapter2(Context context, List<String> numbers) {
        this.numbers = numbers;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleTextHolder holder, int position) {
        // getItemCount bounds the position to 0 through size minus 1, so this get stays in range.
        String model = numbers.get(position);

        holder.labelText.setText(model);

    }


    @Override
    public SimpleTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SimpleTextHolder(SingleTextBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }
}
