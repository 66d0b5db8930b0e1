/*
 * Shows a list of payment channels as one horizontal row each, built in code instead of inflated:
 * a fixed label, a title that stretches across the free width, and a trailing subtitle. Binding
 * fills the title with an exchange-rate line and the subtitle with the bank name. The row's
 * position is stored as its tag, so the one shared click handler can report the tapped row to the
 * listener set through setListener.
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
import app.base.PrefKeys;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.TwoLabelViewHolder;

import com.alpha.origin.entity.charge.PayChannel;

import app.util.MoneyFormatter;

import java.util.Locale;

import app.listener.ItemClickListener;

public class BankListAdapter extends BaseListAdapter<PayChannel, TwoLabelViewHolder>
	implements View.OnClickListener {
	/**
	 * Receives the tapped position; clicks are dropped while it is null.
	 */
	private ItemClickListener listener;

	public BankListAdapter() {
		this.setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		// Ids are adapter positions, so an item keeps its id only while the list order stays the
		// same.
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull TwoLabelViewHolder holder, int position) {
		Context context = ContextUtils.getContext(holder);
		PayChannel bank = this.getItem(position);
		// The tag carries the position that onClick casts back to Integer; it is rewritten on
		// every bind so a recycled row reports its new position.
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(this);
		// The rate line is a leading 1, the bank name, an approximate sign, the formatted rate and
		// the currency unit loaded from preferences with this row's context.
		holder.titleText.setText(
			String.format(Locale.SIMPLIFIED_CHINESE, "1%s≈%s%s", bank.getBankName(),
				MoneyFormatter.formatRate(bank.getExchangeRate()),
				PrefKeys.rateCurrencyUnit.load(context)));
		holder.subtitleText.setText(bank.getBankName());
	}

	@NonNull
	@Override
	public TwoLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Context context = parent.getContext();

		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setLayoutParams(
			new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Padding is 15 dp left, 10 dp top and bottom, and 25 dp right, each rounded to whole
		// pixels.
		rootLayout.setPadding(ViewAnimator.dpToPxRounded(15, context),
			ViewAnimator.dpToPxRounded(10, context),
			ViewAnimator.dpToPxRounded(25, context),
			ViewAnimator.dpToPxRounded(10, context));
		rootLayout.setOrientation(LinearLayout.HORIZONTAL);
		rootLayout.setGravity(Gravity.CENTER_VERTICAL);

		TextView labelText = new TextView(context);
		labelText.setLayoutParams(new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
		labelText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
		labelText.setText(R.string.bankNameLabel);
		rootLayout.addView(labelText);

		TextView titleText = new TextView(context);
		// Zero width with weight 1 makes the title take all space left after the label and
		// subtitle, pushing the subtitle to the row end.
		titleText.setLayoutParams(new LinearLayout.LayoutParams(0,
			ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
		titleText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
		rootLayout.addView(titleText);

		TextView subtitleText = new TextView(context);
		subtitleText.setLayoutParams(new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
		subtitleText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
		rootLayout.addView(subtitleText);

		return new TwoLabelViewHolder(rootLayout, titleText, subtitleText);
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
