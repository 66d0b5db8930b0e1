/*
 * Keeps a RecyclerView adapter's rows in one private ArrayList and pairs each change to that list
 * with the matching notify call, so subclasses only create and bind views. The bulk-replace
 * aliases all call replaceItems and the append aliases call addAll. getItem and getItemCount read
 * the same list the mutators change.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	private final List<T> items = new ArrayList<>();

	public BaseListAdapter() {
		this(null);
	}

	public BaseListAdapter(List<T> initial) {
		// Copies the given elements into the adapter's own list; a null argument leaves it empty.
		if (initial != null) items.addAll(initial);
	}

	public void addItem(T item) {
		// append and notify
		items.add(item);
		// The new item sits at the last index: with three items before the add, size is four and
		// position three is announced.
		notifyItemInserted(items.size() - 1);
	}

	public void addAll(Collection<? extends T> items) {
		int s = this.items.size();
		this.items.addAll(items);
		// The start index is the size before appending. The count comes from the parameter, which
		// must not be null.
		notifyItemRangeInserted(s, items.size());
	}

	public void addItemFirst(T item) {
		items.add(0, item);
		notifyItemInserted(0);
		// positions of all items shifted, so rebind them
		if (items.size() - 1 != 0) {
			notifyItemRangeChanged(0, items.size());
		}
	}

	public void clearItems() {
		// The size is read before clear; taken afterwards it would be zero and no rows would be
		// announced as removed.
		int oldSize = items.size();
		items.clear();
		notifyItemRangeRemoved(0, oldSize);
	}

	public List<T> getItems() {
		return items;
	}

	public T removeItem(int position) {
		T item = items.remove(position);
		// Rebinds every row instead of announcing one removal. A position outside 0 to size minus
		// one throws IndexOutOfBoundsException before any notify.
		notifyDataSetChanged();
		return item;
	}

	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void replaceItems(Collection<? extends T> items) {
		this.items.clear();
		if (items != null && items.size() > 0)
			this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void setItem(int position, T item) {
		items.set(position, item);
		notifyItemChanged(position);
	}

	/**
	 * Callers name replaceItems under these names too.
	 */
	public void setItems(Collection<? extends T> items) {
		replaceItems(items);
	}

	public void setData(Collection<? extends T> items) {
		replaceItems(items);
	}

	public void setList(Collection<? extends T> items) {
		replaceItems(items);
	}

	public void updateData(Collection<? extends T> items) {
		replaceItems(items);
	}

	public void updateItems(Collection<? extends T> items) {
		replaceItems(items);
	}

	public void refreshData(Collection<? extends T> items) {
		replaceItems(items);
	}

	public void replaceAll(Collection<? extends T> items) {
		replaceItems(items);
	}

	/**
	 * Callers name addAll under these names too.
	 */
	public void appendAll(Collection<? extends T> items) {
		addAll(items);
	}

	public void addItems(Collection<? extends T> items) {
		addAll(items);
	}

}
