/*
 * Lists lottery types, each with its name and a nested three-column grid of that type's lotteries.
 * Every bind builds a fresh `LotteryNameAdapter` with the same `selectedId` and click listener. A
 * tap on a lottery name in any type therefore reaches the one listener given to this adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.trend.LotteryType;

import app.commonbinding.ItemListBinding;
import app.ui.commonholder.TitleListViewHolder;

import java.util.List;

public class LotteryTypeAdapter extends RecyclerView.Adapter<TitleListViewHolder> {
	private final Context context;
	private final String selectedId;
	private final View.OnClickListener clickListener;
	private final List<LotteryType> types;

	public LotteryTypeAdapter(final Context context, final String selectedId, final List<LotteryType> types, final View.OnClickListener onClickListener) {
		this.types = types;
		this.context = context;
		this.clickListener = onClickListener;
		this.selectedId = selectedId;
	}

	@Override
	public void onBindViewHolder(@NonNull final TitleListViewHolder holder, final int position) {
		holder.titleText.setText(types.get(position).getTypeName());

		// The nested adapter takes the type's list directly, so a null `getLotterys()` would fail
		// when that adapter counts its items.
		LotteryNameAdapter lotteryNameAdapter = new LotteryNameAdapter(
			context, selectedId,
			types.get(position).getLotterys(),
			clickListener
		);
		// Each bind installs a new three-column layout manager, replacing any left on the recycled
		// holder.
		holder.itemList.setLayoutManager(new GridLayoutManager(context, 3));
		holder.itemList.setAdapter(lotteryNameAdapter);
	}

	@NonNull
	@Override
	public TitleListViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		return new TitleListViewHolder(ItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public int getItemCount() {
		// `types` must be non-null.
		return types.size();
	}
}
