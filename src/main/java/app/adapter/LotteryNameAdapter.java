/*
 * Shows the lottery names of one lottery type as text cells and highlights the one whose id equals
 * `selectedId`. Each title view is tagged with its `LotteryItem`. Every row view gets the same
 * click listener supplied by the caller. The selection is fixed at construction;
 * `LotteryTypeAdapter` builds a new instance on every bind.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.trend.LotteryItem;

import app.commonbinding.SimpleTextBinding2;
import app.ui.commonholder.TitleOnlyViewHolder;

import java.util.List;

public class LotteryNameAdapter extends RecyclerView.Adapter<TitleOnlyViewHolder> {
	private final Context context;
	/**
	 * Compared with each item's lottery id in `onBindViewHolder`; it cannot change after
	 * construction.
	 */
	private final String selectedId;
	private final View.OnClickListener clickListener;
	private final List<LotteryItem> lotteries;

	public LotteryNameAdapter(final Context context, final String selectedId, final List<LotteryItem> lotteries, final View.OnClickListener onClickListener) {
		this.lotteries = lotteries;
		this.context = context;
		this.clickListener = onClickListener;
		this.selectedId = selectedId;
	}

	@Override
	public void onBindViewHolder(@NonNull final TitleOnlyViewHolder holder, final int position) {
		// A null or empty `selectedId` highlights nothing, and the else branch resets colors on
		// recycled cells.
		if (!TextUtils.isEmpty(selectedId) && selectedId.equals(lotteries.get(position).getLotteryId())) {
			holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.selectedText));
			holder.titleText.setBackgroundResource(R.drawable.lottery_name_selected_bg);
		} else {
			holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.lotteryNameText));
			holder.titleText.setBackgroundResource(R.drawable.lottery_name_bg);
		}

		holder.titleText.setText(lotteries.get(position).getLotteryName());
		// The tag carries the whole `LotteryItem`, so code that holds this view can recover the
		// lottery without a position.
		holder.titleText.setTag(lotteries.get(position));
	}

	@NonNull
	@Override
	public TitleOnlyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		TitleOnlyViewHolder holder = new TitleOnlyViewHolder(SimpleTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		// The listener is attached once per holder rather than on each bind, since every row
		// shares it.
		holder.itemView.setOnClickListener(clickListener);
		return holder;
	}

	@Override
	public int getItemCount() {
		// `lotteries` must be non-null, as there is no null check here.
		return lotteries.size();
	}
}
