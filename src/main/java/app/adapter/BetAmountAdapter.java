/*
 * Edits the multiple of each bet record in a list of swipeable rows. Each row shows a period
 * label, an editable multiple, and an amount equal to the slips amount times the multiple,
 * prefixed with the saved currency symbol. The plus button, the minus button and typing in the
 * editor all write the new multiple into the record, refresh the amount and report the row
 * position and multiple to the ItemChangeListener. The text watcher is attached only while the
 * editor has focus, so text set during binding or by the buttons does not trigger it. Tapping the
 * delete view closes the swipe and calls OnDeleteListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.SwipeEditBinding;
import app.helper.ContextUtils;
import app.listener.ItemChangeListener;
import app.ui.commonholder.SwipeEditHolder;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.betting.BetRecord;

import com.alpha.book.R;

import java.math.BigInteger;
import java.util.Locale;

public class BetAmountAdapter extends BaseListAdapter<BetRecord, SwipeEditHolder> {


    /**
     * Receives every stored multiple change as (adapter position, new multiple). It may be null,
     * in which case changes are only written into the records.
     */
    private final ItemChangeListener amountListener;

    public interface OnDeleteListener {

        void onDelete(int position);
    }

    /**
     * Called with the row's current adapter position when its delete view is tapped. While it is
     * null, tapping delete neither closes the swipe nor removes anything.
     */
    public OnDeleteListener deleteListener;

    public BetAmountAdapter(ItemChangeListener amountListener) {
        this.amountListener = amountListener;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public SwipeEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SwipeEditHolder(SwipeEditBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull SwipeEditHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull SwipeEditHolder holder, int position) {

        Context context = ContextUtils.getContext(holder);
        // The symbol is read once per bind and captured by every listener below, so a changed
        // preference only shows after the row is bound again.
        String currency = PrefKeys.currencySymbol.load(context);

        BetRecord entity = getItem(position);
        // Period numbers longer than 8 characters lose their first 8 characters, so "123456789012"
        // shows as "9012". Empty or shorter values are shown whole.
        if (!TextUtils.isEmpty(entity.getPeriodNo()) && entity.getPeriodNo().length() > 8) {
            // When isVg is true the period label string goes before the number; otherwise the
            // suffix string goes after it.
            if (DeviceUtils2.isVg(context)) {
                holder.first.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(
                        R.string.period_prefix), entity.getPeriodNo().substring(8)));
            } else {
                holder.first.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", entity.getPeriodNo()
                        .substring(8), context.getString(R.string.period_suffix)));
            }
        } else {
            if (DeviceUtils2.isVg(context)) {
                holder.first.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s",  context.getString(
                        R.string.period_prefix), entity.getPeriodNo()));
            } else {
                holder.first.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", entity.getPeriodNo(), context.getString(
                        R.string.period_suffix)));
            }
        }

        // The editor is filled here before this bind's watcher exists. The watcher is added only
        // on focus, so this text does not write back into the record.
        holder.editor.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", entity.getMultiple()));
        // The amount is slipsAmount × multiple. For example, a slips amount of 2 and a multiple of
        // 3 give 6, formatted by MoneyFormatter.
        holder.fourth.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", currency,
                MoneyFormatter.format(entity.getSlipsAmount() * entity.getMultiple())));

        // Plus button. It does nothing on an empty editor and stops at 10000: a value of 10000
        // stays 10000, and 9999 becomes 10000.
        holder.second.setOnClickListener(v -> {
            if (TextUtils.isEmpty(holder.editor.getText())) {
                return;
            }
            int amount = Integer.parseInt(holder.editor.getText().toString());
            if (amount >= 10000) {
                return;
            }
            amount++;
            holder.editor.setText(String.valueOf(amount));
            holder.editor.setSelection(holder.editor.getText().length());
            // The new value is stored, priced and reported only when the plus view itself does not
            // hold focus. The value is read back from the editor, and empty text counts as 0.
            if (!holder.second.hasFocus()) {
                int volume = 0;
                if (!TextUtils.isEmpty(holder.editor.getText())) {
                    volume = Integer.parseInt(holder.editor.getText().toString());
                }
                // The current adapter position is used instead of the bound position, so the right
                // record is updated after rows above it are inserted or removed.
                getItem(holder.getAdapterPosition()).setMultiple(volume);
                holder.fourth.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        "%s%s", currency,
                        MoneyFormatter.format(getItem(holder.getAdapterPosition())
                                .getSlipsAmount() * volume)));

                if (amountListener != null) {
                    amountListener.onSlipsRefresh(holder.getAdapterPosition(), volume);
                }
            }
        });

        // Minus button. The value never drops below 1: at 1 the text is left alone, but the
        // store-and-report block still runs and reports 1 again.
        holder.third.setOnClickListener(v -> {
            if (TextUtils.isEmpty(holder.editor.getText())) {
                return;
            }
            int amount = Integer.parseInt(holder.editor.getText().toString());
            if (amount > 1) {
                amount--;
                holder.editor.setText(String.valueOf(amount));
                holder.editor.setSelection(holder.editor.getText().length());
            }
            // This uses the same focus test as the plus button, checking the plus view and not the
            // minus view.
            if (!holder.second.hasFocus()) {
                int volume = 0;
                if (!TextUtils.isEmpty(holder.editor.getText())) {
                    volume = Integer.parseInt(holder.editor.getText().toString());
                }
                getItem(holder.getAdapterPosition()).setMultiple(volume);
                holder.fourth.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        "%s%s", currency,
                        MoneyFormatter.format(getItem(holder.getAdapterPosition())
                                .getSlipsAmount() * volume)));
                if (amountListener != null) {
                    amountListener.onSlipsRefresh(holder.getAdapterPosition(), volume);
                }
            }
        });

        // A new watcher is built for every bind. Its afterTextChanged acts only while the editor
        // has focus, so only typing by the user is handled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (holder.editor.hasFocus()) {
                    int volume = 0;
                    if (!TextUtils.isEmpty(s)) {
                        // Empty text stores a multiple of 0. Numbers of any length are capped just
                        // above the maximum so that the clamp below handles them.
                        volume = new BigInteger(s.toString()).min(BigInteger.valueOf(10001)).intValue();
                    }
                    // typed values above the maximum are clamped to 10000
                    if (!TextUtils.isEmpty(s)
                            && volume > 10000) {
                        // For example, typing "123456789" gives a volume of 10001, so the text is
                        // replaced with "10000". That setText runs afterTextChanged again while
                        // the editor is still focused, and the second pass stores and reports
                        // 10000. This pass stores nothing.
                        holder.editor.setText("10000");
                        holder.editor.setSelection(holder.editor.getText().length());
                    } else {
                        // Empty text reaches this point with a volume of 0. The record's multiple
                        // becomes 0, the amount shows 0 and 0 is reported.
                        getItem(holder.getAdapterPosition()).setMultiple(volume);

                        holder.fourth.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                                "%s%s", currency,
                                MoneyFormatter.format(getItem(holder.getAdapterPosition())
                                        .getSlipsAmount() * volume)));
                        if (amountListener != null) {
                            amountListener.onSlipsRefresh(holder.getAdapterPosition(), volume);
                        }
                    }
                }
            }
        };

        // Each bind replaces the focus listener. Gaining focus adds this bind's watcher and losing
        // focus removes it, so typing is watched only while the editor is focused.
        holder.editor.setOnFocusChangeListener((v, hasFocus) -> {
            toggleWatcher(holder, watcher, v, hasFocus);
        });

        holder.fifth.setTag(position);
        // The swipe row is closed before the delete callback, and the callback gets the row's
        // position at the moment of the tap.
        holder.fifth.setOnClickListener(v -> {
            if (deleteListener != null) {
                holder.swipe.close();
                deleteListener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Adds the watcher when focus is gained and removes it when focus is lost. The view argument
     * is not read.
     */
    private static void toggleWatcher(SwipeEditHolder holder, TextWatcher watcher,
                              View v, boolean hasFocus) {
        if (hasFocus) {
            holder.editor.addTextChangedListener(watcher);
        } else {
            holder.editor.removeTextChangedListener(watcher);
        }
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
