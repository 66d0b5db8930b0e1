/*
 * Supplies odds rows to a classic AdapterView, each with an optional ball label and a value
 * computed from the item's odds range, rebate and progress. Row views are reused through the
 * TitleValueViews stored in convertView's tag. setItems only swaps the list reference, so the
 * caller decides when to notify.
 */
package app.adapter;

import app.commonbinding.TwoTextBinding;
import app.helper.ViewAnimator;
import app.ui.commonholder.TitleValueViews;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.betting.OddsItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Locale;

public class OddsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setItems is called. getCount reports 0 for null, so getView is not reached with a
     * null list.
     */
    private List<OddsItem> items;
    private final boolean showBallLabel;

    public OddsAdapter(Context context, boolean showBallLabel) {
        this.context = context;
        this.showBallLabel = showBallLabel;
    }

    public List<OddsItem> getItems() {
        return items;
    }

    @Override
    public OddsItem getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<OddsItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleValueViews views = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Inflating with a null parent means the layout root's own layout parameters are not
            // resolved against a parent here.
            TwoTextBinding binding = TwoTextBinding.inflate(layoutInflater, null, false);
            views = new TitleValueViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(views);
        } else {
            // A reused view always carries the holder set when it was first inflated.
            views = (TitleValueViews) convertView.getTag();
        }

        OddsItem item = getItem(position);
        // Worked example: max 2.0, min 1.9 and rebate 0.05 give spread 0.1 and rebate 50. Progress
        // 25 then yields 2.0 - 0.1 * (25 / 50) = 1.95. Progress 0 gives the max, and progress 50
        // gives the min.
        double originalOdds = item.getMaxOdds() - item.getMinOdds();
        // intValue truncates, so a rebate below 0.001 becomes 0. The zero check then skips the
        // division and shows maxOdds.
        int rebate = Double.valueOf(item.getRebate() * 1000.0).intValue();
        double dynamicOdds = item.getMaxOdds() - (rebate == 0 ? 0 : originalOdds * ((double) item.getProgress() / rebate));

        if (showBallLabel) {
            ViewAnimator.setVisibleOrGone(views.titleText, true);
            // The label is the ball value followed by a colon.
            views.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s:", item.getBall()));
        }else {
            // The label is hidden in the else branch so that a reused view never keeps a label
            // from a different setting.
            ViewAnimator.setVisibleOrGone(views.titleText, false);
        }

        views.valueText.setText(MoneyFormatter.format(dynamicOdds));
        return convertView;
    }
}
