/*
 * Shows ChessAccountBalance rows, each with a platform name, a formatted balance followed by a
 * suffix read from a preference, and a button that can run a 30-second countdown.
 * refreshCountdown(index) records an end time and asks for a rebind. onBindViewHolder turns that
 * end time into a CountDownTimer stored on the holder: the button is disabled while it ticks and
 * the action icon comes back when it finishes. A tap on the button passes the row position, read
 * from the view tag, to the ItemClickListener. cancelAllTimers cancels the timers recorded per
 * position.
 */
package app.adapter;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.helper.ContextUtils;
import app.ui.commonholder.CountdownViewHolder;
import app.commonbinding.CountdownItemBinding;
import app.util.MoneyFormatter;
import com.alpha.origin.entity.chess.ChessAccountBalance;
import app.listener.ItemClickListener;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public class CountdownAdapter extends BaseListAdapter<ChessAccountBalance, CountdownViewHolder> implements View.OnClickListener {

    /**
     * Receives the position of the tapped button; while it is null, taps are ignored.
     */
    private ItemClickListener listener;
    /**
     * Timers started in onBindViewHolder, keyed by adapter position. A later bind of the same
     * position replaces the entry, so only the most recent timer per position is kept here.
     */
    private final SparseArray<CountDownTimer> countDownTimers;

    /**
     * Absolute end time in epoch milliseconds, per position. A position that was never refreshed
     * reads as 0, so its remaining time is negative and the idle button is shown.
     */
    private final SparseLongArray endTimes;

    public CountdownAdapter() {
        this.setHasStableIds(true);
        countDownTimers = new SparseArray<>();
        endTimes = new SparseLongArray();
    }

    /**
     * The position comes from the tag written in onBindViewHolder, so it is the position at the
     * time of the last bind.
     */
    private void onCountdownClick(View cardView) {
        if (listener != null) {
            listener.onItemClick(((Integer) cardView.getTag()));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Walks the sparse array by index through its keys. It cancels the timers but leaves the
     * entries in the map.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }

        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CountdownViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChessAccountBalance item = getItem(position);
        holder.primaryText.setText(item.getPlatformName());

        // "%s%s" joins the formatted balance and the preference string with no separator between
        // them.
        holder.secondaryText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(item.getBalance()), PrefKeys.stringPrefCUpper0.getValue(context)));

        // Remaining time in ms. For example, refreshCountdown at time T stores T+30000, and a bind
        // 12 s later gives 18000, so the timer starts with about 18 s left.
        long endTimeDiff = endTimes.get(position) - System.currentTimeMillis();

        // Stops the timer left on a reused holder, so two timers never write to the same view.
        if (holder.countdownTimer != null) {
            holder.countdownTimer.cancel();
        }

        if (endTimeDiff > 0) {
            // Ticks every 1000 ms. Seconds are truncated, so 17999 ms left shows "17".
            holder.countdownTimer = new CountDownTimer(endTimeDiff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = (millisUntilFinished / 1000);
                    holder.tertiaryText.setText(String.valueOf(seconds));
                    // The disabled countdown look is applied again on each tick, because the
                    // holder may have been showing the idle button before this bind.
                    holder.tertiaryText.setEnabled(false);
                    holder.tertiaryText.setClickable(false);
                    holder.tertiaryText.setTextColor(context.getResources().getColor(R.color.countdownText));
                    holder.tertiaryText.setBackgroundResource(R.drawable.countdown_background);
                    holder.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                @Override
                public void onFinish() {
                    // Restores the same idle, clickable state as the no-time branch below.
                    holder.tertiaryText.setText("");
                    holder.tertiaryText.setBackground(null);
                    holder.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.action_icon), null, null, null);
                    holder.tertiaryText.setEnabled(true);
                    holder.tertiaryText.setClickable(true);
                }
            }.start();
            // Records the timer under this position so cancelAllTimers can reach it.
            countDownTimers.put(position, holder.countdownTimer);
        } else {
            // The end time is missing or has passed: show the clickable action icon with no
            // countdown.
            holder.tertiaryText.setText("");
            holder.tertiaryText.setBackground(null);
            holder.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.action_icon), null, null, null);
            holder.tertiaryText.setEnabled(true);
            holder.tertiaryText.setClickable(true);
        }

        // The tag has to be rewritten on every bind, since this view is reused for other
        // positions.
        holder.tertiaryText.setTag(position);
        holder.tertiaryText.setOnClickListener(this::onCountdownClick);

    }

    @NonNull
    @Override
    public CountdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CountdownItemBinding binding = CountdownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CountdownViewHolder(binding.getRoot(), binding.primaryText, binding.secondaryText, binding.tertiaryText);
    }

    @Override
    public void onViewRecycled(@NonNull CountdownViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Reads the Integer position tag in the same way as onCountdownClick.
     */
    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick((Integer) v.getTag());
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshCountdown(int index) {
        // Only a non-negative index gets a new end time. notifyItemChanged then rebinds that row,
        // and the rebind is what starts its timer.
        if (index > -1) {
            // 30 秒倒计时
            endTimes.put(index, System.currentTimeMillis() + 30000L);
        }
        notifyItemChanged(index);
    }
}
