/*
 * Shows number balls in a `BaseAdapter` list that the user taps to select or deselect, with each
 * ball's odds shown under it when enabled. `getView` binds a `BallEntity` to a recycled
 * `SquareRowViews` holder and paints it from `entity.isChecked()`. A tap goes to `onItemChecked`.
 * In single-select mode that method repaints the row itself, keeps the adapter's own
 * `checkedCount` within `maxCount`, and passes the row position to the listener. In multi-select
 * mode a tap is only passed to the listener. The entity's checked flag is never changed here, and
 * `setItems` sets the count back to zero.
 */
package app.adapter;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.betting.BallEntity;

import app.commonbinding.ItemSquareBinding;
import app.ui.commonholder.SquareRowViews;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import java.util.List;
import java.util.Locale;

import app.listener.ItemClickListener;

public class BetNumberAdapter extends BaseAdapter {
	/**
	 * When true, each row shows the entity's odds line; when false, that line is gone.
	 */
	private boolean showOdds = false;
	private List<BallEntity> items;
	private final Context context;
	/**
	 * Counts selections made by single-select taps: raised and lowered in `onItemChecked`, zeroed
	 * by `setItems`, and overwritable through `setCheckedCount`.
	 */
	private int checkedCount;
	/**
	 * Selection cap; zero or a negative value means no limit, as tested in `onItemChecked`.
	 */
	private int maxCount;
	private ItemClickListener listener;
	/**
	 * Resolved once in the constructor and reused for the odds text of every unchecked row.
	 */
	private final int uncheckedOddsColor;
	private boolean multiSelect;

	public BetNumberAdapter(final Context context) {
		this.context = context;
		this.uncheckedOddsColor = BrowserLauncher.getUncheckedOddsColor(context);
	}

	@Override
	public int getCount() {
		// Returns 0 before `setItems`, so the adapter can be attached to a list before data
		// arrives.
		return items == null ? 0 : items.size();
	}

	@Override
	public BallEntity getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		final BallEntity entity;
		SquareRowViews holder;
		// A row is inflated only when there is no view to reuse, and its holder is kept as the
		// view's tag so later binds skip the lookups.
		if (convertView == null) {
			ItemSquareBinding binding = ItemSquareBinding.inflate(LayoutInflater.from(context), null, false);
			holder = new SquareRowViews(binding);
			convertView = binding.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (SquareRowViews) convertView.getTag();
		}

		entity = getItem(position);

		// `onItemChecked` reads this tag back to tell the listener which row was tapped, so it is
		// reset on every bind as recycled views move between positions.
		holder.contentLayout.setTag(position);

		holder.contentLayout.setOnClickListener(view -> onItemChecked(entity, holder, view));

		holder.titleText.setText(entity.getText());
		if (showOdds) {
			ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
			holder.subtitleText.setText(entity.getOdds());
		} else {
			ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
		}

		// Both branches set the background and both text colors, so a recycled view keeps no
		// styling from its previous entity.
		if (entity.isChecked()) {
			if (DeviceUtils2.isVGolden(context)) {
				holder.rootLayout.setBackgroundResource(R.drawable.ball_checked_golden_bg);
			} else {
				holder.rootLayout.setBackgroundResource(R.drawable.ball_checked_bg);
			}
			holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.selectedText));
			holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.selectedText));
		} else {
			holder.rootLayout.setBackgroundResource(R.drawable.ball_bg);
			holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.ballNameText));
			holder.subtitleText.setTextColor(uncheckedOddsColor);
		}

		return convertView;
	}

	private void onItemChecked(final BallEntity entity, final SquareRowViews holder, final View v) {
		if (!multiSelect) {
			if (!entity.isChecked()) { // 选中
				// For example, with `maxCount` 5 and `checkedCount` 4 the tap is accepted and the
				// count becomes 5; the next tap on an unchecked ball shows the max-selection toast
				// instead.
				if (maxCount <= 0 || checkedCount < maxCount) {
					checkedCount++;
					if (DeviceUtils2.isVGolden(context)) {
						holder.rootLayout.setBackgroundResource(R.drawable.ball_checked_golden_bg);
					} else {
						holder.rootLayout.setBackgroundResource(R.drawable.ball_checked_bg);
					}
					holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.selectedText));
					holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.selectedText));
					if (listener != null) {
						listener.onItemClick((Integer) v.getTag());
					}
				} else {
					// The hint is formatted with `maxCount`, and the listener is not called, so a
					// refused tap changes nothing.
					ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.maxSelectionHint), maxCount), context);
				}
			} else { // 取消选中
				// The row is repainted as unchecked straight away, without waiting for a rebind
				// from the caller.
				checkedCount--;
				holder.rootLayout.setBackgroundResource(R.drawable.ball_bg);
				holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.ballNameText));
				holder.subtitleText.setTextColor(uncheckedOddsColor);
				if (listener != null) {
					listener.onItemClick((Integer) v.getTag());
				}
			}
		} else {
			// In multi-select mode the count and the row's look are left alone, and only the
			// listener learns of the tap.
			if (listener != null) {
				listener.onItemClick((Integer) v.getTag());
			}
		}
	}

	public int getCheckedCount() {
		return checkedCount;
	}

	public void setCheckedCount(final int checkedCount) {
		this.checkedCount = checkedCount;
	}

	public void setItems(final List<BallEntity> items) {
		// The count starts again from zero for each new list; this method does not call
		// `notifyDataSetChanged` itself.
		checkedCount = 0;
		this.items = items;
	}

	public void setMaxCount(final int maxCount) {
		this.maxCount = maxCount;
	}

	public void setListener(final ItemClickListener listener) {
		this.listener = listener;
	}

	public void setShowOdds(boolean showOdds) {
		this.showOdds = showOdds;
	}

	public void setMultiSelect(final boolean multiSelect) {
		this.multiSelect = multiSelect;
	}
}
