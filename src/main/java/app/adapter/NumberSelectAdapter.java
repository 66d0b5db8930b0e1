/*
 * Shows string items as vertical cells of a square placeholder image over a caption, built in
 * code, and dims every cell except the selected one. Selection is only a stored position:
 * setSelectedPosition records it, and the alpha is applied when a row is next bound. Taps are
 * reported to the listener through the position kept in the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.CoverViewHolder;

import com.alpha.common.widget.SquareImageView;

import app.listener.ItemClickListener;

public class NumberSelectAdapter extends BaseListAdapter<String, CoverViewHolder>
	implements View.OnClickListener {
	/**
	 * Starts at 0, so the first item appears selected until another position is set.
	 */
	private int selectedPosition;
	private ItemClickListener listener;

	public NumberSelectAdapter() {
		this.setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
		ContextUtils.getContext(holder);
		String name = this.getItem(position);
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(this);

		// Unselected covers are drawn at 40% opacity and the selected one fully opaque; each bind
		// sets this because holders are reused.
		if (selectedPosition != position) {
			holder.coverImage.setAlpha(0.4f);
		} else {
			holder.coverImage.setAlpha(1.0f);
		}

		holder.captionText.setText(name);
	}

	@NonNull
	@Override
	public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Context context = parent.getContext();

		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setLayoutParams(
			new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		SquareImageView coverImage = new SquareImageView(context);
		LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 5 dp margins on the left and right of the image, none on top and bottom.
		imageLp.setMargins(ViewAnimator.dpToPxRounded(5, context), 0,
			ViewAnimator.dpToPxRounded(5, context), 0);
		coverImage.setLayoutParams(imageLp);
		// The image is set once here to the placeholder; binding only changes its alpha.
		coverImage.setImageResource(R.drawable.placeholder_drawable);
		rootLayout.addView(coverImage);

		TextView captionText = new TextView(context);
		captionText.setLayoutParams(new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		captionText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		captionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
		captionText.setTextColor(ContextCompat.getColor(context, R.color.colorCaption));
		rootLayout.addView(captionText);

		return new CoverViewHolder(rootLayout, coverImage, captionText);
	}

	@Override
	public void onViewRecycled(@NonNull CoverViewHolder holder) {
		super.onViewRecycled(holder);
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	public void setSelectedPosition(int position) {
		// This does not notify the adapter; the caller must refresh rows for the new selection to
		// show.
		this.selectedPosition = position;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onItemClick((Integer) v.getTag());
		}
	}
}
