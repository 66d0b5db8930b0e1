/*
 * Builds each row's action area from whether a token is stored and from the item's flag and status
 * codes, and reports taps to an IActivityListener. onBindViewHolder hands the item, the shared
 * currentKey and the position to bindItem. bindItem picks one layout: a single card button, or
 * icon, thumb and badge buttons that report action codes "1", "2" and "3". All click handlers
 * share one lastClickTime, so an accepted tap on any row blocks taps on every row for one second.
 * setCurrentKey rebinds all rows so the card handlers capture the new key.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.CardItemBinding4;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.BadgeCardViewHolder;
import app.util.DeviceUtils2;

import com.alpha.book.R;

import com.alpha.origin.entity.personal.ActivityCondition;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ActivityListAdapter extends BaseListAdapter<ActivityCondition, BadgeCardViewHolder> implements View.OnClickListener {

    /**
     * Key passed to onCodeSelected by the card buttons. Each bind captures the current value in a
     * lambda, so a new value reaches only rows bound afterwards. It starts as the four-character
     * string "null", not a null reference.
     */
    private String currentKey = "null";
    /**
     * Epoch milliseconds of the last accepted tap, shared by every handler in this adapter. 0
     * means no tap yet, so the first tap always passes whatever the clock reads.
     */
    private long lastClickTime;

    /**
     * May be null. Every handler checks it, but only after storing the click time, so a tap made
     * before setListener still starts the one-second window.
     */
    private IActivityListener listener;

    // Click handlers ignore clicks that follow the previous one within a second
    private void onStatusClick(BadgeCardViewHolder holder, View view) {
        // Example: with lastClickTime 10000, a tap at 10800 is dropped because 800 is not above
        // 1000, and a tap at 11001 passes. A tap exactly 1000 ms later is still dropped because
        // the test is strictly greater.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                // The cast unboxes the Integer tag that bindItem sets just before it attaches this
                // handler. getAdapterPosition is the holder's current slot and can differ from
                // that tag once items move. It is -1 when the holder is detached. The empty string
                // is the action code for the card claim.
                listener.onItemAction(holder.getAdapterPosition(), (int) view.getTag(), "");
            }
        }
    }

    /**
     * Reached only from the no-token card. It uses the same shared one-second window before
     * calling onLoginRequired.
     */
    private void onLoginClick(View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onLoginRequired();
            }
        }
    }

    /**
     * Views are recycled, so every branch must set the visibility of all four views. Any tag a
     * branch does not set keeps the value from an earlier bind, so branches that show a view
     * without a handler clear its click listener.
     */
    private void bindItem(@NonNull BadgeCardViewHolder holder, ActivityCondition item, String caseKey, Context context, int position) {
        // This is the only place iconImage gets a drawable. When isVg is false the view keeps
        // whatever image it already had.
        if (DeviceUtils2.isVg(context)) {
            holder.iconImage.setImageResource(R.drawable.ic_daily_claim_vg);
        }
        // A non-empty stored token selects the signed-in layouts. An empty or missing token falls
        // through to the login card at the end.
        if (!TextUtils.isEmpty(PrefKeys.token.load(context))) {
            // activityFlag "1" selects the layouts driven by status, weekStatus and monthStatus.
            // Any other flag, including null, gives the single card styled by status alone.
            if ("1".equals(item.getActivityFlag())) {
                // Status "0" shows only the card with the join label. A tap sends the captured key
                // through onCodeClick.
                if ("0".equals(item.getStatus())) {
                    ViewAnimator.setVisibleOrGone(holder.cardView, true);
                    ViewAnimator.setVisibleOrGone(holder.iconImage, false);
                    ViewAnimator.setVisibleOrGone(holder.badgeImage, false);
                    ViewAnimator.setVisibleOrGone(holder.thumbImage, false);
                    holder.subtitleText.setText(R.string.activity_join);
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.activity_button_normal));
                    holder.cardView.setOnClickListener(v -> onCodeClick(caseKey, v));
                } else if ("1".equals(item.getStatus())) {
                    // Status "1" hides the card and shows iconImage. The tag is set before the
                    // listener because onDailyClick casts it. Thumb and badge then follow
                    // weekStatus and monthStatus.
                    ViewAnimator.setVisibleOrGone(holder.cardView, false);
                    ViewAnimator.setVisibleOrGone(holder.iconImage, true);
                    holder.iconImage.setTag(position);
                    holder.iconImage.setOnClickListener(v -> onDailyClick(holder, v));

                    // weekStatus "1" shows thumbImage with a handler, "2" shows it with its
                    // listener removed, and any other value, including null, hides it. monthStatus
                    // drives badgeImage the same way below.
                    if ("1".equals(item.getWeekStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.thumbImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claim_vg);
                        } else {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claim);
                        }
                        holder.thumbImage.setTag(position);
                        holder.thumbImage.setOnClickListener(v -> onWeeklyClick(holder, v));
                    } else if ("2".equals(item.getWeekStatus())) {
                        holder.thumbImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.thumbImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claimed_vg);
                        } else {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.thumbImage, false);
                    }

                    if ("1".equals(item.getMonthStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.badgeImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claim_vg);
                        } else {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claim);
                        }
                        holder.badgeImage.setTag(position);
                        holder.badgeImage.setOnClickListener(v -> onMonthlyClick(holder, v));
                    } else if ("2".equals(item.getMonthStatus())) {
                        holder.badgeImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.badgeImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claimed_vg);
                        } else {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.badgeImage, false);
                    }
                } else {
                    // Any status other than "0" or "1", including null, hides both card and
                    // iconImage. Only thumb and badge can appear, wired to the reset handlers,
                    // which send the same codes "2" and "3" as the handlers above.
                    ViewAnimator.setVisibleOrGone(holder.cardView, false);
                    ViewAnimator.setVisibleOrGone(holder.iconImage, false);

                    if ("1".equals(item.getWeekStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.thumbImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claim_vg);
                        } else {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claim);
                        }
                        holder.thumbImage.setTag(position);
                        holder.thumbImage.setOnClickListener(v -> onWeeklyResetClick(holder, v));
                    } else if ("2".equals(item.getWeekStatus())) {
                        holder.thumbImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.thumbImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claimed_vg);
                        } else {
                            holder.thumbImage.setImageResource(R.drawable.ic_week_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.thumbImage, false);
                    }

                    if ("1".equals(item.getMonthStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.badgeImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claim_vg);
                        } else {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claim);
                        }
                        holder.badgeImage.setTag(position);
                        holder.badgeImage.setOnClickListener(v -> onMonthlyResetClick(holder, v));
                    } else if ("2".equals(item.getMonthStatus())) {
                        holder.badgeImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.badgeImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claimed_vg);
                        } else {
                            holder.badgeImage.setImageResource(R.drawable.ic_month_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.badgeImage, false);
                    }
                }
            } else {
                // With any flag other than "1", status sets the card's label, color and handler.
                // "0" gives join and onCodeResetClick, "1" gives claim and onStatusClick, "2" and
                // "3" are disabled, and anything else shows join with no handler.
                ViewAnimator.setVisibleOrGone(holder.cardView, true);
                ViewAnimator.setVisibleOrGone(holder.iconImage, false);
                ViewAnimator.setVisibleOrGone(holder.badgeImage, false);
                ViewAnimator.setVisibleOrGone(holder.thumbImage, false);

                if ("0".equals(item.getStatus())) {
                    holder.subtitleText.setText(R.string.activity_join);
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.activity_button_normal));
                    holder.cardView.setOnClickListener(v -> onCodeResetClick(caseKey, v));
                } else if ("1".equals(item.getStatus())) {
                    holder.subtitleText.setText(R.string.activity_claim);
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.activity_button_claim));
                    // The position tag must be set here because onStatusClick unboxes it.
                    holder.cardView.setTag(position);
                    holder.cardView.setOnClickListener(v -> onStatusClick(holder, v));
                } else if ("2".equals(item.getStatus())) {
                    holder.subtitleText.setText(R.string.activity_claimed);
                    holder.cardView.setOnClickListener(null);
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.activity_button_disabled));
                } else if ("3".equals(item.getStatus())) {
                    holder.subtitleText.setText(R.string.activity_reviewing);
                    holder.cardView.setOnClickListener(null);
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.activity_button_disabled));
                } else {
                    holder.subtitleText.setText(R.string.activity_join);
                    holder.cardView.setOnClickListener(null);
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.activity_button_normal));
                }
            }
        } else {
            // Without a token only the login button is shown
            ViewAnimator.setVisibleOrGone(holder.cardView, true);
            ViewAnimator.setVisibleOrGone(holder.iconImage, false);
            ViewAnimator.setVisibleOrGone(holder.badgeImage, false);
            ViewAnimator.setVisibleOrGone(holder.thumbImage, false);
            holder.subtitleText.setText(R.string.activity_login_first);
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.activity_button_normal));
            holder.cardView.setOnClickListener(v -> onLoginClick(v));
        }

        // Runs after every branch, so the title comes from remark whether or not a token is
        // stored.
        holder.titleText.setText(item.getRemark());
    }

    /**
     * Fires from the flag "1", status "0" card. It sends the key captured at bind time, not the
     * value of currentKey at tap time.
     */
    private void onCodeClick(String caseKey, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onCodeSelected(caseKey);
            }
        }
    }

    /**
     * Sends code "1" from iconImage, which is shown only when flag and status are both "1".
     */
    private void onDailyClick(BadgeCardViewHolder holder, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onItemAction(holder.getAdapterPosition(), (int) view.getTag(), "1");
            }
        }
    }

    /**
     * Sends code "2" from thumbImage in the status "1" layout. onWeeklyResetClick sends identical
     * arguments from the other layout, so the listener cannot tell them apart.
     */
    private void onWeeklyClick(BadgeCardViewHolder holder, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onItemAction(holder.getAdapterPosition(), (int) view.getTag(), "2");
            }
        }
    }

    /**
     * Sends code "3" from badgeImage in the status "1" layout, the same arguments as
     * onMonthlyResetClick.
     */
    private void onMonthlyClick(BadgeCardViewHolder holder, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onItemAction(holder.getAdapterPosition(), (int) view.getTag(), "3");
            }
        }
    }

    private void onWeeklyResetClick(BadgeCardViewHolder holder, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onItemAction(holder.getAdapterPosition(), (int) view.getTag(), "2");
            }
        }
    }

    private void onMonthlyResetClick(BadgeCardViewHolder holder, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onItemAction(holder.getAdapterPosition(), (int) view.getTag(), "3");
            }
        }
    }

    /**
     * Fires from the card when flag is not "1" and status is "0". Its effect is the same as
     * onCodeClick.
     */
    private void onCodeResetClick(String caseKey, View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onCodeSelected(caseKey);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeCardViewHolder holder, int position) {
        // Everything bindItem needs is read once per bind and captured in lambdas. Rows therefore
        // keep these values until they are bound again.
        Context context = ContextUtils.getContext(holder);
        ActivityCondition item = getItem(position);
        bindItem(holder, item, currentKey, context, position);
    }

    @NonNull
    @Override
    public BadgeCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BadgeCardViewHolder(CardItemBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull BadgeCardViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(IActivityListener listener) {
        this.listener = listener;
    }

    public void setCurrentKey(String key) {
        // Rebinding every row is what pushes the new key into existing card handlers. Without it,
        // visible rows would keep sending the old key.
        currentKey = key;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The callbacks receive the holder's current position, the bind-time position from the view
     * tag, and an action code. The code is "" for the card claim and "1", "2" or "3" for the icon,
     * thumb and badge buttons.
     */
    public interface IActivityListener {
        void onCodeSelected(String caseKey);

        void onItemAction(int position, int itemType, String status);

        void onLoginRequired();
    }
}
