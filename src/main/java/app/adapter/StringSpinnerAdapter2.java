/*
 * Spinner adapter for strings. The closed spinner shows the chosen string centred in a single
 * colour. The drop-down list marks the entry at selectedPosition with its own colour and puts a
 * divider under every entry except the last. Counts and items come from the list given to the
 * constructor.
 */
package app.adapter;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;

public class StringSpinnerAdapter2 extends ArrayAdapter<String> {

    private final Context context;

    private final List<String> items;

    /**
     * Starts at 0. The setter does not redraw, so the new highlight shows when the drop-down is
     * next built.
     */
    private int selectedPosition;

    public StringSpinnerAdapter2(Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        this.selectedPosition = 0;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public List<String> getItems() {
        return this.items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so convertView is not used here.
        View root = inflater.inflate(R.layout.spinner_dropdown_divided_item, parent, false);
        TextView labelText = root.findViewById(R.id.spinnerItemText);
        View divider = root.findViewById(R.id.spinnerItemDivider);

        labelText.setGravity(Gravity.CENTER);
        // no divider under the last entry
        ViewAnimator.setVisibleOrInvisible(divider, position != getItems().size()-1);
        if (selectedPosition == position) {
            labelText.setTextColor(ContextCompat.getColor(context, R.color.spinnerSelectedText));
        } else {
            labelText.setTextColor(ContextCompat.getColor(context, R.color.spinnerNormalText));
        }
        labelText.setText(items.get(position));

        return root;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // The resource given to the constructor must inflate to a bare TextView, because the view
        // from the superclass is cast to one.
        TextView labelText = (TextView)super.getView(position, convertView, parent);
        labelText.setTextColor(ContextCompat.getColor(context, R.color.spinnerText));
        labelText.setText(items.get(position));
        labelText.setGravity(Gravity.CENTER);

        return labelText;
    }
}
