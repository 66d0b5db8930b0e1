/*
 * Shows each game platform's balance with a refresh control. Once started, that control becomes a
 * 30-second countdown and becomes clickable again when the countdown ends. startCountdown records
 * an end time for a position and rebinds that row. onBindViewHolder then builds a CountDownTimer
 * for the remaining time and keeps it both in a position-keyed map and on the holder.
 * cancelAllTimers stops every timer still held in that map. Taps on the refresh control pass the
 * row position to the ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import bindings.CountdownAltItemBinding;
import app.commonbinding.CountdownItemBinding;
import app.helper.ContextUtils;
import helper.TextShareHelper;
import app.ui.commonholder.CountdownViewHolder;

import com.alpha.book.R;

import com.alpha.origin.entity.chess.ChessAccountBalance;

import app.listener.ItemClickListener;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import java.util.Locale;

public class CountdownAdapter2 extends BaseListAdapter<ChessAccountBalance, CountdownViewHolder>
                implements View.OnClickListener {

    /**
     * Timers keyed by position. Putting a new timer for the same position replaces the stored
     * reference, and cancelAllTimers walks this map.
     */
    private final SparseArray<CountDownTimer> countDownTimers;
    /**
     * End times in epoch milliseconds, keyed by position. A position with no entry reads as 0,
     * which makes the remaining duration negative and leaves the control in its refresh state.
     */
    private final SparseLongArray endTimes;
    private ItemClickListener itemClickListener;

    public CountdownAdapter2() {
        this.setHasStableIds(true);
        countDownTimers = new SparseArray<>();
        endTimes = new SparseLongArray();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Cancels the timers but keeps the map entries and end times. A later bind of a position whose
     * end time is still ahead therefore builds and starts a fresh timer.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            final CountDownTimer item = countDownTimers.get(countDownTimers.keyAt(i));
            if (item != null) {
                item.cancel();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CountdownViewHolder holder,
                                 final int position) {

        final Context mContext = ContextUtils.getContext(holder);

        final ChessAccountBalance accountBlance = getItem(position);
        holder.primaryText.setText(accountBlance.getPlatformName());
        holder.secondaryText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        "%s%s",
                        MoneyFormatter.format(accountBlance.getBalance()),
                        PrefKeys.balanceCurrencyPref.get(mContext)));

        // Worked example: the end time is set 30,000 ms ahead, and a bind 4,200 ms later gives a
        // duration of 25,800 ms, so a timer runs for about 25.8 more seconds.
        final long endTime = endTimes.get(position);
        final long duration = endTime - System.currentTimeMillis();
        // Stops whatever timer this holder last ran, possibly for another position, before a new
        // one can write into the same views. This keeps each holder driven by at most one timer.
        if (holder.countdownTimer != null) {
            holder.countdownTimer.cancel();
        }
        if (duration > 0) {
            final CountDownTimer countDownTimer = new CountDownTimer(duration, 1000L) {

                @Override
                public void onFinish() {
                    holder.tertiaryText.setText("");
                    holder.tertiaryText.setBackground(null);
                    holder.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(mContext, R.drawable.refresh_icon),
                                    null,
                                    null,
                                    null);
                    holder.tertiaryText.setEnabled(true);
                    holder.tertiaryText.setClickable(true);
                }

                @Override
                public void onTick(final long millisUntilFinished) {
                    // Integer division shows whole seconds, so 25,800 ms remaining displays "25".
                    final String text = String.valueOf(millisUntilFinished / 1000L);
                    holder.tertiaryText.setText(text);
                    // During the countdown the control is disabled and unclickable, and it shows
                    // grey styling with no icon, so the refresh cannot be tapped again until
                    // onFinish.
                    holder.tertiaryText.setEnabled(false);
                    holder.tertiaryText.setClickable(false);
                    holder.tertiaryText.setTextColor(mContext.getResources()
                                    .getColor(R.color.countdownTextColor));
                    holder.tertiaryText.setBackgroundResource(R.drawable.gray_background);
                    holder.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            };
            // start() returns the same timer, which is stored by position so cancelAllTimers can
            // reach it.
            countDownTimers.put(position, countDownTimer.start());
            holder.countdownTimer = countDownTimer;
        } else {
            // With no time left, the control shows the same refresh state that onFinish sets: no
            // text or background, the refresh icon, and enabled and clickable.
            holder.tertiaryText.setText("");
            holder.tertiaryText.setBackground(null);
            holder.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(mContext, R.drawable.refresh_icon),
                            null,
                            null,
                            null);
            holder.tertiaryText.setEnabled(true);
            holder.tertiaryText.setClickable(true);
        }
        // The click goes through onCountdownClick, which reads this position tag.
        holder.tertiaryText.setTag(position);
        holder.tertiaryText.setOnClickListener((View view) -> {
            onCountdownClick(view);
        });

        // For the isVGolden variant, the balance takes the highlight colour and the row takes a
        // secondaryText background.
        if(DeviceUtils2.isVGolden(mContext)){
            holder.secondaryText.setTextColor(TextShareHelper.getHighlightColor(mContext));
            holder.itemView.setBackgroundResource(R.color.secondaryText);
        }

    }

    @NonNull
    @Override
    public CountdownViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // Either isVGolden or isVg picks the alternate layout. Both bindings expose the same three
        // text views, which are handed to the holder directly.
        if (DeviceUtils2.isVGolden(viewGroup.getContext()) || DeviceUtils2.isVg(viewGroup.getContext())) {
            final CountdownAltItemBinding countdownAItemBinding =
                            CountdownAltItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new CountdownViewHolder(countdownAItemBinding.getRoot(),
                            countdownAItemBinding.primaryText,
                            countdownAItemBinding.secondaryText,
                            countdownAItemBinding.tertiaryText);
        } else {
            final CountdownItemBinding countdownItemBinding =
                            CountdownItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new CountdownViewHolder(countdownItemBinding.getRoot(),
                            countdownItemBinding.primaryText,
                            countdownItemBinding.secondaryText,
                            countdownItemBinding.tertiaryText);
        }
    }

    @Override
    public void onViewRecycled(@NonNull final CountdownViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) view.getTag());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void onCountdownClick(final View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) view.getTag());
        }
    }

    /**
     * Records an end time 30 seconds (30 * 1000 ms) from now for the position, then notifies the
     * row so that onBindViewHolder starts the timer.
     */
    public void startCountdown(final int position) {

        if (position > -1) {
            endTimes.put(position, System.currentTimeMillis() + 30 * 1000L);
        }
        notifyItemChanged(position);
    }
}
