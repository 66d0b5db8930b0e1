/*
 * Binds each ActivityCondition into a card whose buttons and corner images depend on the saved
 * login token, the activity flag and string status codes. With no token the card shows only a
 * login button, and a tap on it asks the listener to refresh. With a token, flag "1" cards show a
 * go button or week and month claim images, and other cards show one go, claim, claimed or ended
 * button. All tap handlers share lastClickTime, so two taps anywhere in this adapter within one
 * second fire only once. Call setListener and setType before binding.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.commonbinding.ProfileCardBinding;
import app.ui.commonholder.GridImagesViewHolder;
import com.alpha.origin.entity.personal.ActivityCondition;
import app.util.DeviceUtils2;
import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 个人记录适配器
 */
public class PersonalRecordAdapter extends BaseListAdapter<ActivityCondition, GridImagesViewHolder>
        implements View.OnClickListener {

    /**
     * Receives every accepted tap; when null, accepted taps still move lastClickTime but nothing
     * is reported.
     */
    private ActionListener listener;
    /**
     * Millisecond stamp of the last accepted tap, shared by all handlers; 0 means no tap yet, so
     * the first tap always passes.
     */
    private long lastClickTime;
    /**
     * Sent to onCodeSelected by the go buttons; the lambdas capture it at bind time, so setType
     * only reaches cards bound after the call.
     */
    private String type;

    @Override
    public void onBindViewHolder(@NonNull GridImagesViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ActivityCondition condition = getItem(position);
        bindRecord(holder, condition, type, context, position);
    }

    /**
     * Every path sets the visibility of timeText and all three corner images, so a reused holder
     * never shows views left over from its last card.
     */
    private void bindRecord(@NonNull GridImagesViewHolder holder,
                            ActivityCondition condition, String str, Context context, int index) {
        int yellowBtnBackgroundResId;
        yellowBtnBackgroundResId = R.drawable.button_default;
        // The button background is picked once per bind: the themed one when isNewWhiteBlue is
        // true, else the default; both go and claim buttons use it.
        if (DeviceUtils2.isNewWhiteBlue(context)) {
            yellowBtnBackgroundResId = R.drawable.button_themed;
        }
        int grayBtnBackgroundResId = R.drawable.button_disabled;
        // An empty or missing token sends the card to the login branch at the end, whatever the
        // condition holds.
        String token = PrefKeys.token.load(context);
        if (!TextUtils.isEmpty(token)) {
            if ("1".equals(condition.getActivityFlag())) {
                // With status "0" only the button is shown and the corner images are hidden.
                if ("0".equals(condition.getStatus())) {
                    ViewAnimator.setVisibleOrGone(holder.timeText, true);
                    ViewAnimator.setVisibleOrGone(holder.topLeftImage, false);
                    ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, false);
                    ViewAnimator.setVisibleOrGone(holder.topRightImage, false);
                    holder.timeText.setText(R.string.actionGo);
                    holder.timeText.setBackgroundResource(yellowBtnBackgroundResId);
                    holder.timeText.setOnClickListener(v -> onCodeClick(str, v));
                } else if ("1".equals(condition.getStatus())) {
                    ViewAnimator.setVisibleOrGone(holder.timeText, false);
                    ViewAnimator.setVisibleOrGone(holder.topLeftImage, true);
                    // The tag is the bind position. onAction gets both this tag and
                    // holder.getAdapterPosition() at tap time, and the two differ if the list
                    // changed after the bind.
                    holder.topLeftImage.setTag(index);
                    holder.topLeftImage.setOnClickListener(v -> onWeekActivateClick(holder, v));
                    if ("1".equals(condition.getWeekStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.topRightImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.topRightImage.setImageResource(R.drawable.week_claim_themed);
                        } else {
                            holder.topRightImage.setImageResource(R.drawable.week_claim);
                        }
                        holder.topRightImage.setTag(index);
                        // A week claim tap reports type "2"; a month claim tap reports "3".
                        holder.topRightImage.setOnClickListener(v -> onWeekRevokeClick(holder, v));
                    } else if ("2".equals(condition.getWeekStatus())) {
                        // The handler is cleared before the claimed image is shown, so a reused
                        // view cannot keep a claim handler from another card.
                        holder.topRightImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.topRightImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.topRightImage.setImageResource(R.drawable.week_claimed_themed);
                        } else {
                            holder.topRightImage.setImageResource(R.drawable.week_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.topRightImage, false);
                    }
                    if ("1".equals(condition.getMonthStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claim_themed);
                        } else {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claim);
                        }
                        holder.bottomLeftImage.setTag(index);
                        holder.bottomLeftImage
                                .setOnClickListener(v -> onMonthActivateClick(holder, v));
                    } else if ("2".equals(condition.getMonthStatus())) {
                        holder.bottomLeftImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claimed_themed);
                        } else {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, false);
                    }
                } else {
                    // Any status other than "0" or "1" under flag "1" hides the button and the
                    // top-left image. The week and month images follow the same rules as above and
                    // report the same "2" and "3" codes.
                    ViewAnimator.setVisibleOrGone(holder.timeText, false);
                    ViewAnimator.setVisibleOrGone(holder.topLeftImage, false);
                    if ("1".equals(condition.getWeekStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.topRightImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.topRightImage.setImageResource(R.drawable.week_claim_themed);
                        } else {
                            holder.topRightImage.setImageResource(R.drawable.week_claim);
                        }
                        holder.topRightImage.setTag(index);
                        holder.topRightImage.setOnClickListener(v -> onWeekAltClick(holder, v));
                    } else if ("2".equals(condition.getWeekStatus())) {
                        holder.topRightImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.topRightImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.topRightImage.setImageResource(R.drawable.week_claimed_themed);
                        } else {
                            holder.topRightImage.setImageResource(R.drawable.week_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.topRightImage, false);
                    }
                    if ("1".equals(condition.getMonthStatus())) {
                        ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claim_themed);
                        } else {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claim);
                        }
                        holder.bottomLeftImage.setTag(index);
                        holder.bottomLeftImage.setOnClickListener(v -> onMonthAltClick(holder, v));
                    } else if ("2".equals(condition.getMonthStatus())) {
                        holder.bottomLeftImage.setOnClickListener(null);
                        ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, true);
                        if (DeviceUtils2.isVg(context)) {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claimed_themed);
                        } else {
                            holder.bottomLeftImage.setImageResource(R.drawable.month_claimed);
                        }
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, false);
                    }
                }
            } else {
                // Flag other than "1": only the text button is shown, and its label, background
                // and handler come from the status.
                ViewAnimator.setVisibleOrGone(holder.timeText, true);
                ViewAnimator.setVisibleOrGone(holder.topLeftImage, false);
                ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, false);
                ViewAnimator.setVisibleOrGone(holder.topRightImage, false);
                if ("0".equals(condition.getStatus())) {
                    holder.timeText.setText(R.string.actionGo);
                    holder.timeText.setBackgroundResource(yellowBtnBackgroundResId);
                    // As with flag "1", status "0" reports the type string through onCodeSelected
                    // rather than onAction.
                    holder.timeText.setOnClickListener(v -> onDisabledCodeClick(str, v));
                } else if ("1".equals(condition.getStatus())) {
                    holder.timeText.setText(R.string.actionClaim);
                    holder.timeText.setBackgroundResource(yellowBtnBackgroundResId);
                    holder.timeText.setTag(index);
                    // The claim button reports onAction with an empty type string.
                    holder.timeText.setOnClickListener(v -> onDetailClick(holder, v));
                } else if ("2".equals(condition.getStatus())) {
                    holder.timeText.setText(R.string.status_claimed);
                    // Claimed ("2") and ended ("3") buttons clear their handler and use the gray
                    // background, so taps on them do nothing.
                    holder.timeText.setOnClickListener(null);
                    holder.timeText.setBackgroundResource(grayBtnBackgroundResId);
                } else if ("3".equals(condition.getStatus())) {
                    holder.timeText.setText(R.string.statusEnded);
                    holder.timeText.setOnClickListener(null);
                    holder.timeText.setBackgroundResource(grayBtnBackgroundResId);
                } else {
                    holder.timeText.setText(R.string.actionGo);
                    holder.timeText.setBackgroundResource(yellowBtnBackgroundResId);
                }
            }
        } else {
            // Logged out: a login button whose tap asks the listener to refresh.
            ViewAnimator.setVisibleOrGone(holder.timeText, true);
            ViewAnimator.setVisibleOrGone(holder.topLeftImage, false);
            ViewAnimator.setVisibleOrGone(holder.bottomLeftImage, false);
            ViewAnimator.setVisibleOrGone(holder.topRightImage, false);
            holder.timeText.setText(R.string.actionLogin);
            holder.timeText.setBackgroundResource(yellowBtnBackgroundResId);
            holder.timeText.setOnClickListener(v -> onRetryClick(v));
        }
        holder.titleText.setText(condition.getRemark());
        // Two decimals and a leading plus, for example money 12.5 becomes "+12.50"; Locale.CHINA
        // fixes the decimal separator as a point.
        holder.subtitleText.setText(String.format(Locale.CHINA, "%s%.2f", "+", condition.getMoney()));
        // A remark that contains the remarkKeyword string gets the keyword footer; every other
        // remark gets the default footer.
        if (condition.getRemark().contains(context.getString(R.string.remarkKeyword))) {
            holder.footerText.setText(context.getString(R.string.footerKeyword));
        } else {
            holder.footerText.setText(context.getString(R.string.footerDefault));
        }
        if (DeviceUtils2.isNewWhiteBlue(context)) {
            holder.bottomRightImage
                    .setBackgroundResource(R.drawable.item_background_themed);
        } else {
            holder.bottomRightImage
                    .setBackgroundResource(R.drawable.item_background);
        }
    }

    @NonNull
    @Override
    public GridImagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated unattached; the list adds it to the parent itself.
        return new GridImagesViewHolder(
                ProfileCardBinding.inflateAttached(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull GridImagesViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {

    }

    private void onCodeClick(String str, View v) {
        // Only accepted taps move the stamp. For example, a tap at 5000 ms is reported, one at
        // 5800 ms is dropped (800 is not over 1000), and one at 6001 ms is reported. Every handler
        // below uses the same check.
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onCodeSelected(str);
            }
        }
    }

    /**
     * Top-left image tap: reports type "1".
     */
    private void onWeekActivateClick(GridImagesViewHolder holder, View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAction(holder.getAdapterPosition(), (int) v.getTag(), "1");
            }
        }
    }

    /**
     * Week claim tap on a status "1" card: reports type "2".
     */
    private void onWeekRevokeClick(GridImagesViewHolder holder, View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAction(holder.getAdapterPosition(), (int) v.getTag(), "2");
            }
        }
    }

    /**
     * Month claim tap on a status "1" card: reports type "3".
     */
    private void onMonthActivateClick(GridImagesViewHolder holder, View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAction(holder.getAdapterPosition(), (int) v.getTag(), "3");
            }
        }
    }

    /**
     * Week claim tap on a card whose status is neither "0" nor "1": reports the same type "2" as
     * onWeekRevokeClick.
     */
    private void onWeekAltClick(GridImagesViewHolder holder, View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAction(holder.getAdapterPosition(), (int) v.getTag(), "2");
            }
        }
    }

    /**
     * Month claim tap on a card whose status is neither "0" nor "1": reports type "3".
     */
    private void onMonthAltClick(GridImagesViewHolder holder, View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAction(holder.getAdapterPosition(), (int) v.getTag(), "3");
            }
        }
    }

    /**
     * Go button on a card whose flag is not "1": sends the adapter's type string.
     */
    private void onDisabledCodeClick(String str, View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onCodeSelected(str);
            }
        }
    }

    /**
     * Claim button on a card whose flag is not "1": reports an empty type.
     */
    private void onDetailClick(GridImagesViewHolder holder, View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAction(holder.getAdapterPosition(), (int) v.getTag(), "");
            }
        }
    }

    /**
     * Login button: asks for a refresh and passes no position.
     */
    private void onRetryClick(View v) {
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    /**
     * Receives card taps after the one-second filter: a refresh request, a positioned action, or
     * the type string from a go button.
     */
    public interface ActionListener {
        void onRefresh();

        /**
         * position is the adapter position at tap time, code is the tag set at bind time, and type
         * is "1", "2", "3" or empty.
         */
        void onAction(int position, int code, String type);

        void onCodeSelected(String code);
    }
}
