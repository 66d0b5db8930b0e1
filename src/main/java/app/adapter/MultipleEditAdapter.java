/*
 * Edits the multiple of each bet record for a series of periods. Each row shows the period number,
 * the prize time, an editable multiple, and the amount, which is the slips amount times the
 * multiple. Two views in the row step the multiple up or down by rewriting the text field. The
 * `TextWatcher` made once per holder writes the parsed value back to the `BetRecord`, refreshes
 * the amount, and reports the position and multiple to the `ItemChangeListener`. A record's
 * `canCallBack` flag lets one text change pass with no write-back.
 */
package app.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.InputRowBinding;
import app.ui.commonholder.InputRowHolder;
import app.base.BaseListAdapter;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.Date;
import java.util.Locale;

import app.listener.ItemChangeListener;

public class MultipleEditAdapter extends BaseListAdapter<BetRecord, InputRowHolder> {
	private final ItemChangeListener callback;

	public MultipleEditAdapter(final ItemChangeListener callback) {
		this.callback = callback;
		setHasStableIds(true);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(@NonNull final InputRowHolder holder, final int position) {
		BetRecord model = getItem(position);
		holder.header.setText(model.getPeriodNo());
		// Setting the text here fires the watcher from `onCreateViewHolder`, which writes the same
		// value back and calls the callback unless the record's `canCallBack` is false.
		holder.input.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", model.getMultiple()));
		// For example, a slips amount of 2 with multiple 3 shows 6, formatted by `MoneyFormatter`.
		holder.suffix.setText(MoneyFormatter.format(model.getSlipsAmount() * model.getMultiple()));
		holder.subheader.setOnClickListener(view -> increaseMultiple(holder, view));
		holder.hint.setOnClickListener(view -> decreaseMultiple(holder, view));
		holder.prefix.setText(DateUtils.format(new Date(model.getPrizeTime()), "yyyy-MM-dd HH:mm:ss"));
	}

	@NonNull
	@Override
	public InputRowHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		final InputRowHolder holder = new InputRowHolder(InputRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

		// Every edit passes through `filterMultiple` before it reaches the field.
		holder.input.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterMultiple(source, start, end, dest, dstart, dend)});

		holder.input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				// The position is looked up at change time, not captured at creation, because the
				// holder is reused for different rows.
				if (getItem(holder.getAdapterPosition()).isCanCallBack()) {
					int multiple = 0;
					if (!TextUtils.isEmpty(s)) {
						// Empty text stores a multiple of 0.
						multiple = Integer.parseInt(s.toString());
					}
					getItem(holder.getAdapterPosition()).setMultiple(multiple);
					holder.suffix.setText(MoneyFormatter.format(getItem(holder.getAdapterPosition()).getSlipsAmount() * multiple));
					if (callback != null) {
						callback.onSlipsRefresh(holder.getAdapterPosition(), multiple);
					}
				} else {
					// The change is absorbed: nothing is stored or reported, and the flag is
					// turned back on so the next change is handled normally.
					getItem(holder.getAdapterPosition()).setCanCallBack(true);
				}
			}
		});

		// Runs once per holder, against the parent the input has at inflation.
		holder.input.getParent().requestDisallowInterceptTouchEvent(true);

		return holder;
	}

	/**
	 * Typing "0" into an empty field yields "1", so the multiple cannot start at zero. Once the
	 * current text is longer than five characters, inserts are refused; deletions still work,
	 * because their replacement is already empty. For example, with "123456" typing 7 returns ""
	 * and the text stays the same. Returning null accepts the edit unchanged.
	 */
	private static CharSequence filterMultiple(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
		if (source.equals("0") && dest.toString().length() == 0) {
			return "1";
		} else if (dest.toString().length() > 5 || !fitsInt(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()))) {
			return "";
		}

		return null;
	}

	// A pasted number must still parse as an int in afterTextChanged; the rows' own longer
	// multiples (set by the chase plan) must still show.
	private static boolean fitsInt(final CharSequence text) {
		// "2147483647" (ten digits, equal to `Integer.MAX_VALUE`) passes, "2147483648" fails, and
		// any eleven digits fail.
		String digits = text.toString().replaceAll("\\D", "");
		return digits.length() < 10 || digits.length() == 10 && Long.parseLong(digits) <= Integer.MAX_VALUE;
	}

	/**
	 * An empty field is left alone; otherwise the value rises by one, and the cursor moves to the
	 * end.
	 */
	private static void increaseMultiple(final InputRowHolder holder, final View view) {
		if (!TextUtils.isEmpty(holder.input.getText())) {
			holder.input.setText(String.valueOf(Integer.parseInt(holder.input.getText().toString()) + 1));
			holder.input.setSelection(holder.input.getText().length());
		}
	}

	/**
	 * The value never drops below 1 through this view, and an empty field is left alone.
	 */
	private static void decreaseMultiple(final InputRowHolder holder, final View view) {
		if (!TextUtils.isEmpty(holder.input.getText())) {
			int multiple = Integer.parseInt(holder.input.getText().toString());
			if (multiple > 1) {
				holder.input.setText(String.valueOf(multiple - 1));
				holder.input.setSelection(holder.input.getText().length());
			}
		}
	}

	@Override
	public void onViewRecycled(final @NonNull InputRowHolder holder) {
		super.onViewRecycled(holder);
	}
}
