/*
 * Shows lotteries as captioned icons in a `RecyclerView`. Each bind grays out or restores the icon
 * according to the lottery's status, loads the icon, and sizes the caption to fit the name. Every
 * row uses this adapter as its click listener, and `onClick` passes the row's position tag to the
 * `ItemClickListener`.
 */
package app.adapter;

import app.helper.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.CaptionedImageBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.CaptionedImageHolder;
import app.util.TextSizeUtils;

import com.alpha.origin.entity.betting.LotteryInfo;

import app.listener.ItemClickListener;

public class LotteryListAdapter2 extends BaseListAdapter<LotteryInfo, CaptionedImageHolder> implements View.OnClickListener {

	private ItemClickListener listener;

	public LotteryListAdapter2() {
		// Ids are declared stable, but `getItemId` returns the position, so an id stays with its
		// item only while the list order is unchanged.
		setHasStableIds(true);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull CaptionedImageHolder holder, int position) {
		Context context = ContextUtils.getContext(holder);
        LotteryInfo entity = getItem(position);

		// `onClick` reads this tag back as the tapped position.
		holder.box.setTag(position);
		holder.box.setOnClickListener(this);

		// Status "0" and "3" both get a grayscale icon; other statuses clear it, so a
		// recycled view does not keep a previous row's grayscale.
		if ("0".equals(entity.getStatus())) {
			ImageLoader.setGrayscale(holder.picture);
		} else if ("3".equals(entity.getStatus())) {
			ImageLoader.setGrayscale(holder.picture);
		} else {
			holder.picture.clearColorFilter();
		}
		// The color filter is set on the view before loading, so it applies to whatever image
		// arrives.
		ImageLoader.loadImageNoPlaceholder(holder.picture, entity.getLotteryIcon(), context);

		holder.caption.setText(entity.getLotteryName());
		// Sets the caption text first, then adjusts its text size from the same name.
		TextSizeUtils.fitTextSizeLarge(holder.caption, entity.getLotteryName());
	}

	@NonNull
	@Override
	public CaptionedImageHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		return new CaptionedImageHolder(CaptionedImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onViewRecycled(final @NonNull CaptionedImageHolder holder) {
		// Clearing the drawable means a reused holder starts blank rather than showing the
		// previous row's icon.
		holder.picture.setImageDrawable(null);
		super.onViewRecycled(holder);
	}

	public void setListener(final ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final View v) {
		if (listener != null) {
			listener.onItemClick((Integer) v.getTag());
		}
	}
}
