/*
 * Feeds a list of BetPlan entries to a spinner, showing each plan's name in both the closed view
 * and the drop-down. The drop-down row at the stored selected position is coloured differently
 * from the other rows. The caller moves that highlight with setSelectedPosition, and it starts at
 * 0.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.chat.BetPlan;

import java.util.List;

public class BetPlanSpinnerAdapter extends ArrayAdapter<BetPlan> {
    private final List<BetPlan> items;
    private final Context context;
    /**
     * Index of the drop-down row to highlight. Only getDropDownView reads it, and nothing here
     * ties it to the spinner's own selection, so it changes only through setSelectedPosition.
     */
    private int selectedPosition;
    
    public BetPlanSpinnerAdapter(Context context, int textViewResourceId, List<BetPlan> objects) {
        super(context, textViewResourceId, objects);
        this.context  = context;
        this.items = objects;
        this.selectedPosition = 0;
    }
    
    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }
    
    @Override
    public BetPlan getItem(int position) {
        return items.get(position);
    }

    public List<BetPlan> getItems() {
        return items;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast requires textViewResourceId to inflate to a TextView. The text is then set here
        // so the row shows getBetplanName() rather than what the base adapter wrote.
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        
        if (selectedPosition == position) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.selectedText));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.unselectedText));
        }
        
        textView.setText(items.get(position).getBetplanName());
        return textView;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        
        textView.setTextColor(ContextCompat.getColor(context, R.color.neutral));

        textView.setText(items.get(position).getBetplanName());
        return textView;
    }
    
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
