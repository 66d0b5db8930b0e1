/*
 * Lists past draw results as cards with icon, name, period and draw time, plus a per-game number
 * display chosen from the result's code. Most codes fill a grid with a nested adapter built from
 * the number string. The qwc family instead shows a panel of one or two colored cards with the
 * number as a tag. Card taps report the row position, stored in the wrapper's tag, to the
 * listener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.commonbinding.GridCardBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.LotteryUtils;
import app.helper.TrendChartBuilder;
import app.helper.ViewAnimator;
import app.ui.commonholder.DetailGridHolder;

import com.alpha.origin.entity.lottery.LotteryResult;

import app.util.DateUtils;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.listener.ItemClickListener;

/**
 * 开奖记录
 */
public class LotteryHistoryAdapter extends BaseListAdapter<LotteryResult, DetailGridHolder>
	implements View.OnClickListener {
	private ItemClickListener listener;

	public LotteryHistoryAdapter() {
		this.setHasStableIds(true);
	}

	/**
	 * Turns numbers into a sum expression for the grid, e.g. ["3","5","9"] becomes
	 * ["3","+","5","+","9","=","17"]. A non-numeric entry stays in the list but adds nothing to
	 * the sum; an empty input gives ["=","0"].
	 */
	private List<String> buildSumExpression(List<String> numbers) {
		List<String> list = new ArrayList<>();

		int sum = 0;
		for (int i = 0; i < numbers.size(); ++i) {
			list.add(numbers.get(i));
			if (i < numbers.size() - 1) {
				list.add("+");
			}
			try {
				sum += Integer.parseInt(numbers.get(i));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		list.add("=");
		list.add(String.valueOf(sum));

		return list;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull DetailGridHolder holder, int position) {
		Context context = ContextUtils.getContext(holder);
		LotteryResult item = this.getItem(position);
		holder.wrapper.setTag(position);
		holder.wrapper.setOnClickListener(this);

		// The icon is loaded only when a URL is present; otherwise the cover stays as it was
		// cleared in onViewRecycled.
		if (!TextUtils.isEmpty(item.getLotteryIcon())) {
			ImageLoader.loadImage(holder.cover, item.getLotteryIcon(), R.color.colorChipBackground, context);
		}
		holder.headline.setText(item.getLotteryName());
		holder.subhead.setText(item.getPeriodNo());
		holder.meta.setText(
			DateUtils.formatDate(new Date(item.getLastPrizeTime()), "yyyy-MM-dd HH:mm:ss"));

		// Grid and panel exclude each other: qwc codes use the panel, all other codes the grid.
		if (LotteryUtils.isQwcCode(item.getCode())) {
			ViewAnimator.setVisibleOrGone(holder.grid, false);
			ViewAnimator.setVisibleOrGone(holder.panel, true);
		} else {
			ViewAnimator.setVisibleOrGone(holder.grid, true);
			ViewAnimator.setVisibleOrGone(holder.panel, false);
		}

		// The grid adapter from a previous bind is cleared before the number is checked.
		holder.grid.setAdapter(null);
		if (!TextUtils.isEmpty(item.getLotteryNumber())) {
			try {
				if (LotteryUtils.isPcddCode(item.getCode())) {
					// The sum expression is shown highlighted, e.g. draw "3,5,9" shows the
					// addends, the signs and 17.
					TagBadgeAdapter adapter = new TagBadgeAdapter(context,
						buildSumExpression(Arrays.asList(item.getLotteryNumber().split(","))));
					adapter.setHighlighted(true);
					holder.grid.setAdapter(adapter);
				} else if (LotteryUtils.is6hcCode(item.getCode())) {
					LotteryNumberAdapter adapter = new LotteryNumberAdapter(context);
					// The number is split by LotteryUtils, and the draw time is passed so the
					// nested adapter can date its lookups.
					List<String> items = LotteryUtils.splitPlusExpression(item.getLotteryNumber());
					adapter.setDate(item.getLastPrizeTime());
					adapter.setNumbers(items);
					holder.grid.setAdapter(adapter);
				} else if (LotteryUtils.isPk10Code(item.getCode())) {
					TrendTextAdapter adapter = new TrendTextAdapter(context,
						TrendChartBuilder.buildPlainCells(item.getLotteryNumber()));
					holder.grid.setAdapter(adapter);
				} else if (LotteryUtils.isQwcCode(item.getCode())) {
					final String lotteryNumber = item.getLotteryNumber();
					holder.tag.setText(lotteryNumber);

					// one color fills the front card, two colors fill both cards
					ArrayList<Integer> colors = LotteryUtils.getColorsForCode(context,
						lotteryNumber);
					// The number of colors decides the cards: one shows only the front card, two
					// show both, and any other count hides both cards and the tag.
					if (colors.size() == 1) {
						ViewAnimator.setVisibleOrGone(holder.frontCard, true);
						ViewAnimator.setVisibleOrGone(holder.backCard, false);
						ViewAnimator.setVisibleOrGone(holder.tag, true);
						holder.frontCard.setCardBackgroundColor(colors.get(0));
					} else if (colors.size() == 2) {
						ViewAnimator.setVisibleOrGone(holder.frontCard, true);
						ViewAnimator.setVisibleOrGone(holder.backCard, true);
						ViewAnimator.setVisibleOrGone(holder.tag, true);
						holder.frontCard.setCardBackgroundColor(colors.get(0));
						holder.backCard.setCardBackgroundColor(colors.get(1));
					} else {
						ViewAnimator.setVisibleOrGone(holder.frontCard, false);
						ViewAnimator.setVisibleOrGone(holder.backCard, false);
						ViewAnimator.setVisibleOrGone(holder.tag, false);
					}
				} else {
					// Remaining codes show the comma-split numbers as plain, unhighlighted badges.
					TagBadgeAdapter adapter = new TagBadgeAdapter(context,
						Arrays.asList(item.getLotteryNumber().split(",")));
					adapter.setHighlighted(false);
					holder.grid.setAdapter(adapter);
				}
			} catch (Exception e) {
				// Any failure while building the nested display is logged; since each branch sets
				// the grid adapter last, a failure leaves the grid without an adapter.
				Logger.error(e.toString());
			}
		}
	}

	@NonNull
	@Override
	public DetailGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		GridCardBinding binding = GridCardBinding.inflate(
			LayoutInflater.from(parent.getContext()), parent, false);
		return new DetailGridHolder(binding);
	}

	@Override
	public void onViewRecycled(@NonNull DetailGridHolder holder) {
		// Clearing the cover keeps a recycled card from showing the previous item's icon when the
		// next item has none.
		holder.cover.setImageDrawable(null);
		super.onViewRecycled(holder);
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onItemClick((Integer) v.getTag());
		}
	}
}
