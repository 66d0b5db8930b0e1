/*
 * Shows a list of OptionItem rows in a focusable PopupWindow dropped below an anchor. The items
 * list feeds both the adapter and the click handler, and every setter that changes content,
 * colours or selection calls notifyDataSetChanged so the open list redraws. A tap marks the row,
 * tells the single listener, then dismisses; the listener and background setters with different
 * names are aliases.
 */
package option;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of options under a view (a date range, a record type, a menu). Tapping an
 * option tells the listener which OptionItem it was and closes the list.
 */
public class OptionPicker extends PopupWindow {
    private final Context context;
    private final ListView listView;
    private final OptionAdapter adapter = new OptionAdapter();
    private final List<OptionItem> items = new ArrayList<>();
    private OnOptionSelectListener listener;
    private int textColor;
    private int itemBackground;
    /**
     * -1 means no row is marked; getView compares each position against this value.
     */
    private int selectedPosition = -1;

    public OptionPicker(Context context) {
        super(context);
        this.context = context;
        listView = new ListView(context);
        listView.setAdapter(adapter);
        // The position is recorded before the listener runs, and the listener gets the OptionItem
        // at that position in items.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedPosition = position;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onOptionSelected(parent, view, position, id, items.get(position));
            }
            // Dismissal comes after the listener call, so the listener runs while the popup is
            // still showing.
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the list or the back key
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOptions(List<OptionItem> options) {
        // The options are copied into items, so later changes to the caller's list do not reach
        // the picker; clear runs first, so a null argument leaves the picker empty and then throws
        // from addAll.
        items.clear();
        items.addAll(options);
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<OptionItem> options) {
        setOptions(options);
    }

    /** The option shown as chosen; -1 for none. */
    public void setSelectedPosition(int position) {
        // The position is not checked against the item count; one outside the range marks no row.
        selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        textColor = color;
        adapter.notifyDataSetChanged();
    }

    /** A drawable resource for the whole list. */
    public void setBackground(int resId) {
        setBackgroundDrawable(ContextCompat.getDrawable(context, resId));
    }

    public void setBackgroundResource(int resId) {
        setBackground(resId);
    }

    public void setBackgroundRes(int resId) {
        setBackground(resId);
    }

    public void setBackgroundColor(int color) {
        setBackgroundDrawable(new ColorDrawable(color));
    }

    /** A drawable resource behind each option. */
    public void setItemBackground(int resId) {
        itemBackground = resId;
        adapter.notifyDataSetChanged();
    }

    /**
     * The options are a plain list, not a wheel, so there is no end to wrap around; kept for the
     * callers that set it.
     */
    public void setCyclic(boolean cyclic) {
    }

    /** Whether a touch outside the list closes it. */
    public void setCancelable(boolean cancelable) {
        // Both flags follow the argument, so a non-cancelable picker is also not focusable.
        setOutsideTouchable(cancelable);
        setFocusable(cancelable);
    }

    public void setOutsideDismiss(boolean dismiss) {
        setCancelable(dismiss);
    }

    /**
     * Each of the six listener setters writes this same field, so the last one called wins.
     */
    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void setOnOptionSelectedListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void setOnItemSelectedListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void setOnItemSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void setOnOptionClickListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    /** Opens the list under the anchor. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(AdapterView<?> parent, View view, int position, long id, OptionItem item);
    }

    private class OptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public OptionItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the option's id, so the id passed to the listener equals item.id.
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            OptionItem item = items.get(position);
            // Padding is 12 dp in pixels; at density 2.0 that is 24 px on each side and 12 px
            // between icon and text.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(item.text);
            // An icon of 0 clears the left drawable, so a reused row never keeps a previous
            // option's icon.
            view.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            view.setCompoundDrawablePadding(padding / 2);
            if (textColor != 0) {
                view.setTextColor(textColor);
            }
            if (itemBackground != 0) {
                view.setBackgroundResource(itemBackground);
            }
            // setSelected lets a selector in the item background or text colour show the chosen
            // row.
            view.setSelected(position == selectedPosition);
            return view;
        }
    }
}
