/*
 * Spinner adapter over a fixed String array that draws both the closed view and the drop-down rows
 * in the normalText color. Items and the count are read from the array kept here. getCount returns
 * 0 when that array is null.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
    private final String[] items;
    private final Context context;

    public StringSpinnerAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row. The cast requires the resource given to the
        // constructor to have a TextView as its root.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(ContextCompat.getColor(context, R.color.normalText));
        // The text is set again from the stored array, so the shown text always matches getItem.
        view.setText(items[position]);
        return view;
    }

    @Override
    public long getItemId(int position) {
        // IDs are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same styling as the drop-down rows, so the closed spinner matches its list.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(ContextCompat.getColor(context, R.color.normalText));
        view.setText(items[position]);
        return view;
    }
}
