/*
 * Holds a title TextView and a nested RecyclerView from a RecyclerListBinding, for a row showing a
 * heading above its own list.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.RecyclerListBinding;

public class ListViewHolder2 extends RecyclerView.ViewHolder {
    public TextView title;
    public RecyclerView list;

    public ListViewHolder2(RecyclerListBinding b) {
        super(b.getRoot());
        title = b.title;
        list = b.list;
    }
}
