// Part of the RongCloud IMKit stand-in: the item list the conversation list and the message list
// adapters keep (adding, clearing, counting and reading items by position).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items = new ArrayList<>();

    protected ItemListAdapter(Context context) {
        this.context = context;
    }

    public void addCollection(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void removeAll() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** The item at position, or null outside the list. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
