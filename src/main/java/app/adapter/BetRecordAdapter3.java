/*
 * Binds each `BettingInfo` bet record into a `DetailRowHolder` row. The row shows the lottery
 * name, the period number, the stake with the stored currency unit, the play name and the chosen
 * numbers. When `DeviceUtils2.isVg` is true, the period wording changes and the extra row is
 * hidden. A record with status "02" shows a formatted prize amount with an icon and the prize
 * color; any other status shows its status description instead.
 */
package app.adapter;

import app.helper.ContextUtils;
import app.helper.ViewAnimator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.commonbinding.DetailRowBinding;

import app.base.PrefKeys;

import app.ui.commonholder.DetailRowHolder;

import java.util.Locale;

import app.balance.request.BettingInfo;
import app.base.BaseListAdapter;
import com.alpha.book.R;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class BetRecordAdapter3 extends BaseListAdapter<BettingInfo, DetailRowHolder> {
	

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull final DetailRowHolder holder, final int position) {
		Context context = ContextUtils.getContext(holder);

		final BettingInfo record = getItem(position);

		holder.root.setTag(position);
		holder.first.setText(record.getLotteryName());
		// A null or empty period number shows the `noPeriod` string rather than a lone prefix or
		// suffix.
		if (!TextUtils.isEmpty(record.getPeriodNo())) {
			if (DeviceUtils2.isVg(context)) {
				// With `isVg` the period number follows the `period_prefix` resource; otherwise it
				// is followed by the `period_suffix` resource.
				holder.second.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(R.string.period_prefix), record.getPeriodNo()));
			} else {
				holder.second.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", record.getPeriodNo(), context.getString(R.string.period_suffix)));
			}

		} else {
			holder.second.setText(context.getString(R.string.noPeriod));
		}
		// The stake goes through `MoneyFormatter`, and the currency unit is loaded from
		// preferences on every bind.
		holder.third.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(record.getBuyMoney()), PrefKeys.CURRENCY_UNIT.load(context)));
		holder.fourth.setText(record.getPlayName());
		holder.sixth.setText(record.getLotteryNumber());
		holder.extraRow.setVisibility(DeviceUtils2.isVg(context) ? View.GONE : View.VISIBLE);
		// Each branch sets the color, the icon visibility and the text together, so a recycled row
		// never keeps prize styling from an earlier record.
		if ("02".equals(record.getStatus())) {
			holder.fifth.setTextColor(ContextCompat.getColor(context, R.color.prizeText));
			ViewAnimator.setVisibleOrGone(holder.icon, true);
			// The `prizeAmount` format string takes the formatted prize and then the currency
			// unit.
			holder.fifth.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.prizeAmount), MoneyFormatter.format(record.getPrize()), PrefKeys.CURRENCY_UNIT.load(context)));
		} else {
			holder.fifth.setTextColor(ContextCompat.getColor(context, R.color.statusText));
			ViewAnimator.setVisibleOrGone(holder.icon, false);
			holder.fifth.setText(record.getStatusDesc());
		}
	}

	@NonNull
	@Override
	public DetailRowHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		return new DetailRowHolder(DetailRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onViewRecycled(final @NonNull DetailRowHolder holder) {
		super.onViewRecycled(holder);
	}
}
