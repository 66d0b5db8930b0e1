/*
 * Shows betting orders as list rows inflated from an image-and-text layout: the drawn number is
 * the title, and a description line spells out how the order's total was reached. The badge image
 * from that layout is always hidden here, and item ids are positions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.ImageTextItemBinding;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.NewsViewHolder;

import com.alpha.book.R;

import com.alpha.origin.entity.betting.BetOrderEntity;

import app.util.MoneyFormatter;

import java.util.Locale;

public class BetRecordAdapter extends BaseListAdapter<BetOrderEntity, NewsViewHolder> {
	private boolean detailed;

	public BetRecordAdapter() {
		this.setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
		// The context comes from the holder so the currency unit can be read from preferences for
		// both amounts.
		Context context = ContextUtils.getContext(holder);
		BetOrderEntity betOrder = this.getItem(position);
		holder.titleText.setText(betOrder.getLotteryNumber());

		// The detailed form lists bet count, unit cost with currency, and multiplier with its unit
		// before the total; e.g. count 2, cost 2, multiplier 3 gives 2 × 2 × 3 = 12.
		if (detailed) {
			holder.descText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
				"%s  %s×%s%s×%d%s=%s%s",
				betOrder.getPlayChildName(),
				String.format(Locale.SIMPLIFIED_CHINESE,
					context.getString(R.string.betCountFormat), betOrder.getBetCount()),
				MoneyFormatter.format(betOrder.getCostAmount()),
				PrefKeys.currencyUnit.load(context),
				betOrder.getMulti(),
				context.getString(R.string.multiplierUnit),
				MoneyFormatter.format(
					betOrder.getBetCount() * betOrder.getCostAmount() * betOrder.getMulti()),
				PrefKeys.currencyUnit.load(context)));
		} else {
			// The compact form folds the multiplier into the per-bet amount, so the same order
			// shows count 2 × 6 = 12; the total is computed the same way in both forms.
			holder.descText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
				"%s  %s×%s%s=%s%s",
				betOrder.getPlayChildName(),
				String.format(Locale.SIMPLIFIED_CHINESE,
					context.getString(R.string.betCountFormat), betOrder.getBetCount()),
				MoneyFormatter.format(betOrder.getCostAmount() * betOrder.getMulti()),
				PrefKeys.currencyUnit.load(context),
				MoneyFormatter.format(
					betOrder.getBetCount() * betOrder.getCostAmount() * betOrder.getMulti()),
				PrefKeys.currencyUnit.load(context)));
		}

		ViewAnimator.setVisibleOrGone(holder.badgeImage, false);
	}

	@NonNull
	@Override
	public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ImageTextItemBinding binding = ImageTextItemBinding.inflate(
			LayoutInflater.from(parent.getContext()), parent, false);
		return new NewsViewHolder(binding);
	}

	@Override
	public void onViewRecycled(@NonNull NewsViewHolder holder) {
		super.onViewRecycled(holder);
	}
}
