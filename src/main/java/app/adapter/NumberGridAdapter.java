/*
 * Adapts a list of strings to label cells for a list-style view, reusing each cell's holder
 * through the view tag. In plain mode every cell gets the default background. In highlighted mode
 * even positions are treated as numbers and odd positions as separators, and only a number in the
 * last position is colored from a color map. That map is static, shared by all instances and built
 * on the first setHighlighted(true).
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.commonbinding.ItemLabelBinding;
import app.helper.LotteryUtils;
import app.ui.commonholder.TitleViews;

import app.util.DeviceUtils2;

import java.util.List;
import java.util.Map;

/**
 * 号码图
 */
public class NumberGridAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Loaded lazily and kept for the process; highlighted binding reads it, so
	 * setHighlighted(true) must come before the view is bound.
	 */
	private static Map<String, Integer> colorMap;

	private List<String> items;
	private boolean highlighted;

	public NumberGridAdapter(Context context) {
		this.context = context;
	}

	public List<String> getItems() {
		return items;
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	public void setItems(List<String> items) {
		this.items = items;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		if (highlighted) {
			if (NumberGridAdapter.colorMap == null || NumberGridAdapter.colorMap.size() == 0) {
				NumberGridAdapter.colorMap = LotteryUtils.buildNumberColorMap();
			}
		}
	}

	@Override
	public int getCount() {
		return (items == null ? 0 : items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleViews holder;
		if (convertView == null) {
			ItemLabelBinding binding = ItemLabelBinding.inflate(
				LayoutInflater.from(context), null, false);
			holder = new TitleViews(binding);
			convertView = binding.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (TitleViews) convertView.getTag();
		}

		if (highlighted) {
			// E.g. with 5 items, positions 0, 2 and 4 are numbers and 1 and 3 are separators; only
			// position 4, being last, can take a mapped color.
			if (position % 2 == 0) {
				if (position == items.size() - 1) {
					// A null or 0 entry falls back to a background chosen by
					// DeviceUtils2.isVGolden.
					if (colorMap.get(getItem(position)) != null && colorMap.get(
						getItem(position)) != 0) {
						holder.titleText.setBackgroundResource(
							colorMap.get(getItem(position)));
					} else {
						if (DeviceUtils2.isVGolden(context)) {
							holder.titleText.setBackgroundResource(R.drawable.v_golden_background);
						} else {
							holder.titleText.setBackgroundResource(R.drawable.default_background);
						}
					}
				} else {
					if (DeviceUtils2.isVGolden(context)) {
						holder.titleText.setBackgroundResource(R.drawable.v_golden_background);
					} else {
						holder.titleText.setBackgroundResource(R.drawable.default_background);
					}
				}

				holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorHighlight));
			} else {
				// Separator cells use the chip background and chip text colors.
				holder.titleText.setBackgroundResource(R.color.colorChipBackground);
				holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorChipText));
			}
		} else {
			if (DeviceUtils2.isVGolden(context)) {
				holder.titleText.setBackgroundResource(R.drawable.v_golden_background);
			} else {
				holder.titleText.setBackgroundResource(R.drawable.default_background);
			}
			holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorHighlight));
		}
		holder.titleText.setText(getItem(position));
		return convertView;
	}
}
