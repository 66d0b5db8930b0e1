/*
 * Adapts a list of draw-result strings to ball cells for a list-style view, reusing views through
 * the holder kept in each view's tag. Each string is a placeholder "?", a separator "+", or a ball
 * number. A number is shown with a zodiac icon or a zodiac name, chosen once by locale; both are
 * looked up from the number and the date set through setDate. Ball backgrounds come from a color
 * map keyed by number, with a device-dependent default.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.commonbinding.LinearTextImageBinding;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.InfoViews;

import app.util.DeviceUtils2;
import app.util.Logger;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 单球
 */
public class LotteryBallAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Twelve drawable ids are read from a resource array in the constructor and handed to the
	 * zodiac lookup in image mode.
	 */
	private final int[] ballImageIds = new int[12];
	private final boolean imageMode;

	private List<String> items;
	private Date date;
	private boolean highlighted;
	/**
	 * Maps a ball string to a background resource; a missing or zero entry means the default
	 * background is used.
	 */
	private final Map<String, Integer> backgroundColors;

	public LotteryBallAdapter(Context context, boolean highlighted) {
		this.context = context;
		backgroundColors = LotteryUtils.buildTailColorMap();
		this.highlighted = highlighted;

		imageMode = LotteryUtils.isNonChineseLocale(context);
		// 加载图片
		final TypedArray array = context.getResources().obtainTypedArray(
			R.array.ballImageArray);
		// An absent array entry yields 0 instead of throwing.
		for (int i = 0; i < 12; i++) {
			ballImageIds[i] = array.getResourceId(i, 0);
		}
		// The TypedArray is released once the ids are copied into the int array.
		array.recycle();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	public void setItems(List<String> items) {
		this.items = items;
	}

	public void setDate(long timestamp) {
		// A zero timestamp stands for the current time, so zodiac lookups use the present date.
		if (timestamp == 0) {
			this.date = new Date();
		} else {
			this.date = new Date(timestamp);
		}
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty, so no cells are shown.
		return (items == null ? 0 : items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViews holder;
		if (convertView == null) {
			LinearTextImageBinding binding = LinearTextImageBinding.inflate(
				LayoutInflater.from(context), null, false);
			holder = new InfoViews(binding);
			convertView = binding.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (InfoViews) convertView.getTag();
		}

		// A placeholder shows only its text on the unknown background, with the icon and the name
		// hidden.
		if ("?".equals(getItem(position))) {
			ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
			ViewAnimator.setVisibleOrGone(holder.iconImage, false);
			holder.titleText.setBackgroundResource(R.drawable.unknown_background);
		} else if ("+".equals(getItem(position))) {
			ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
			ViewAnimator.setVisibleOrGone(holder.iconImage, false);
			holder.titleText.setBackgroundResource(R.color.colorChipBackground);

			if (highlighted) {
				holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorHighlight));
			} else {
				holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
			}
		} else {
			// In image mode the icon is set and shown in place of the name.
			if (imageMode) {
				// 图标模式
				ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
				ViewAnimator.setVisibleOrGone(holder.iconImage, true);
				holder.iconImage.setImageResource(
					LotteryUtils.getZodiacValueAt(Integer.parseInt(getItem(position)), date,
						ballImageIds));
			} else {
				// 汉字模式
				ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
				ViewAnimator.setVisibleOrGone(holder.iconImage, false);

				if (highlighted) {
					holder.subtitleText.setTextColor(
						ContextCompat.getColor(context, R.color.colorHighlight));
				}

				// A non-numeric ball string fails parsing here; the error is logged and the name
				// keeps whatever the reused view last showed.
				try {
					holder.subtitleText.setText(
						LotteryUtils.getZodiacNameAt(Integer.parseInt(getItem(position)), date));
				} catch (Exception e) {
					Logger.error(e.toString());
				}
			}

			// A null or 0 entry falls back to a default background picked by
			// DeviceUtils2.isVGolden.
			if (this.backgroundColors.get(getItem(position)) != null &&
				this.backgroundColors.get(getItem(position)) != 0) {
				holder.titleText.setBackgroundResource(
					this.backgroundColors.get(getItem(position)));
			} else {
				if (DeviceUtils2.isVGolden(context)) {
					holder.titleText.setBackgroundResource(R.drawable.v_golden_background);
				} else {
					holder.titleText.setBackgroundResource(R.drawable.default_background);
				}
			}
		}

		holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorHighlight));
		holder.titleText.setText(getItem(position));
		return convertView;
	}
}
