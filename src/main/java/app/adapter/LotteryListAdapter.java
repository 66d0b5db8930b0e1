/*
 * Shows lottery entries as rows of icon, name and prize-interval description, inflated from an
 * image-and-two-text layout. The tapped row's position, stored in the row's tag, is reported to
 * the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.ui.commonholder.PhotoInfoViewHolder;

import com.alpha.origin.entity.banker.LotteryInfo;

import app.commonbinding.ImageTwoTextBinding;

import app.listener.ItemClickListener;

public class LotteryListAdapter extends BaseListAdapter<LotteryInfo, PhotoInfoViewHolder>
	implements View.OnClickListener {
	private ItemClickListener listener;

	@Override
	public void onBindViewHolder(@NonNull PhotoInfoViewHolder holder, int position) {
		Context context = ContextUtils.getContext(holder);
		LotteryInfo lotteryInfo = this.getItem(position);
		holder.infoText.setText(lotteryInfo.getLotteryName());
		holder.titleText.setText(lotteryInfo.getPrizeIntervalDesc());
		// The position tag is rewritten on each bind so a recycled row reports its current
		// position; onClick casts it back to Integer.
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(this);
		ImageLoader.loadImageNoPlaceholder(holder.photoImage, lotteryInfo.getLotteryIcon(),
			context);
	}

	@NonNull
	@Override
	public PhotoInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ImageTwoTextBinding binding = ImageTwoTextBinding.inflate(
			LayoutInflater.from(parent.getContext()), parent, false);
		return new PhotoInfoViewHolder(binding);
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// Clicks that come before setListener is called are ignored.
			listener.onItemClick((Integer) v.getTag());
		}
	}
}
