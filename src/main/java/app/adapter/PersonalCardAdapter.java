/*
 * Binds CourtesyItem cards, each showing a formatted amount, a title, the content and an
 * expandable inner panel of ActivityCondition rows that is revealed eight rows at a time. The
 * child rows are inflated into the holder's topLayout and kept there across binds. The item's page
 * and alreadyShowAmount fields record how many rows have been added, so a rebind appends only the
 * next page, and rebuilds from scratch when the holder shows another item or its row count does
 * not match. What each row shows depends on whether a session value is stored, on the row's
 * activity flag and on its status fields, and its clicks go to CardActionListener. Every handler
 * except onPageNextClick and onClick shares lastClickTime, so two taps on any of them within 1000
 * ms count only once.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.CardGridBinding3;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.ProductCardViewHolder;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.CourtesyItem;

import java.util.List;
import java.util.Locale;

public class PersonalCardAdapter extends BaseListAdapter<CourtesyItem, ProductCardViewHolder> implements View.OnClickListener {

    private CardActionListener listener;
    /**
     * Shared debounce clock, where 0 means there has been no click yet. For example, a tap at 5000
     * ms is handled, a tap on any guarded control at 5800 ms is dropped, and one at 6001 ms is
     * handled. The test is <=, so a tap exactly 1000 ms later is still dropped.
     */
    private long lastClickTime;

    public PersonalCardAdapter() {
        this.setHasStableIds(true);
    }

    /**
     * Wired to unfinished status cards on rows without the activity flag, and passes on the item's
     * to-finish page string unchanged.
     */
    private void onDetailClick(String url, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onTextAction(url);
        }
    }

    /**
     * The tag is the row's index in the item's whole child list, and the third argument is an
     * empty string, which sets this claim card apart from the week and month icons.
     */
    private void onCardClick(ProductCardViewHolder holder, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onRowAction(holder.getAdapterPosition(), (int) source.getTag(), "");
        }
    }

    /**
     * Wired to every row's card when no session value is stored; the listener gets no arguments.
     */
    private void onMoreInfoClick(View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onFinishAction();
        }
    }

    /**
     * Changes the item's page in place and asks for a rebind of this row. Because the count still
     * matches, onBindViewHolder keeps the rows already shown and appends only the new page. This
     * tap is not debounced.
     */
    private void onPageNextClick(CourtesyItem item, ProductCardViewHolder holder, View source) {
        int page = item.getPage();
        page++;
        item.setPage(page);
        notifyItemChanged(holder.getAdapterPosition());
    }

    // Tags hold the child's index in the whole list: 8 children per page.
    private void bindChildCards(@NonNull ProductCardViewHolder holder, Context context, String url, List<ActivityCondition> children, int page) {
        // Captured for the click lambdas below.
        PersonalCardAdapter self = this;
        int i = 0;
        for (ActivityCondition child : children) {
            // i counts rows within this call only, so page*8+i equals the child's overall index
            // only when children starts at index page*8. The rebuild path passes page 0 with the
            // list starting at index 0, which gives tags 0 to page*8-1.
            View view = ViewAnimator.inflateView(R.layout.item_activity_condition, holder.topLayout);

            TextView finishText = view.findViewById(R.id.tv_remark);
            CardView cardView = view.findViewById(R.id.card_status);
            TextView statusText = view.findViewById(R.id.tv_status);
            ImageView clickImage = view.findViewById(R.id.iv_click);
            ImageView weekImage = view.findViewById(R.id.iv_week);
            ImageView monthImage = view.findViewById(R.id.iv_month);

            // This check only swaps the icon resource; whether the click icon is shown is decided
            // below.
            if (DeviceUtils2.isVg(context)) {
                clickImage.setImageResource(R.drawable.ic_click_vg);
            }

            // With no stored session value, every row falls to the final branch. With one, rows
            // whose activity flag is "1" use the click, week and month icons, and all other rows
            // use the status card.
            if (!TextUtils.isEmpty(PrefKeys.sessionPref.get(context))) {
                if ("1".equals(child.getActivityFlag())) {
                    // An unfinished flagged row shows only the status card, and a tap on it
                    // reports the to-finish page string through onFinishClick.
                    if ("0".equals(child.getStatus())) {
                        ViewAnimator.setVisibleOrGone(cardView, true);
                        ViewAnimator.setVisibleOrGone(clickImage, false);
                        ViewAnimator.setVisibleOrGone(monthImage, false);
                        ViewAnimator.setVisibleOrGone(weekImage, false);
                        statusText.setText(R.string.status_unfinished);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_default));
                        cardView.setOnClickListener(v -> self.onFinishClick(url, v));
                    } else if ("1".equals(child.getStatus())) {
                        ViewAnimator.setVisibleOrGone(cardView, false);
                        ViewAnimator.setVisibleOrGone(clickImage, true);
                        clickImage.setTag(page * 8 + i);
                        clickImage.setOnClickListener(v -> self.onWeekOneClick(holder, v));
                        if ("1".equals(child.getWeekStatus())) {
                            ViewAnimator.setVisibleOrGone(weekImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                weekImage.setImageResource(R.drawable.ic_week_enabled_vg);
                            } else {
                                weekImage.setImageResource(R.drawable.ic_week_enabled);
                            }
                            weekImage.setTag(page * 8 + i);
                            weekImage.setOnClickListener(v -> self.onWeekTwoClick(holder, v));
                        } else if ("2".equals(child.getWeekStatus())) {
                            ViewAnimator.setVisibleOrGone(weekImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                weekImage.setImageResource(R.drawable.ic_week_disabled_vg);
                            } else {
                                weekImage.setImageResource(R.drawable.ic_week_disabled);
                            }
                        } else {
                            ViewAnimator.setVisibleOrGone(weekImage, false);
                        }
                        if ("1".equals(child.getMonthStatus())) {
                            ViewAnimator.setVisibleOrGone(monthImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                monthImage.setImageResource(R.drawable.ic_month_enabled_vg);
                            } else {
                                monthImage.setImageResource(R.drawable.ic_month_enabled);
                            }
                            monthImage.setTag(page * 8 + i);
                            monthImage.setOnClickListener(v -> self.onMonthOneClick(holder, v));
                        } else if ("2".equals(child.getMonthStatus())) {
                            ViewAnimator.setVisibleOrGone(monthImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                monthImage.setImageResource(R.drawable.ic_month_disabled_vg);
                            } else {
                                monthImage.setImageResource(R.drawable.ic_month_disabled);
                            }
                        } else {
                            ViewAnimator.setVisibleOrGone(monthImage, false);
                        }
                    } else {
                        // For any other status, the click icon is hidden. An enabled week icon
                        // goes to onMonthTwoClick, which reports "2", and an enabled month icon
                        // goes to onMonthThreeClick, which reports "3".
                        ViewAnimator.setVisibleOrGone(cardView, false);
                        ViewAnimator.setVisibleOrGone(clickImage, false);
                        if ("1".equals(child.getWeekStatus())) {
                            ViewAnimator.setVisibleOrGone(weekImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                weekImage.setImageResource(R.drawable.ic_week_enabled_vg);
                            } else {
                                weekImage.setImageResource(R.drawable.ic_week_enabled);
                            }
                            weekImage.setTag(page * 8 + i);
                            weekImage.setOnClickListener(v -> self.onMonthTwoClick(holder, v));
                        } else if ("2".equals(child.getWeekStatus())) {
                            ViewAnimator.setVisibleOrGone(weekImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                weekImage.setImageResource(R.drawable.ic_week_disabled_vg);
                            } else {
                                weekImage.setImageResource(R.drawable.ic_week_disabled);
                            }
                        } else {
                            ViewAnimator.setVisibleOrGone(weekImage, false);
                        }
                        if ("1".equals(child.getMonthStatus())) {
                            ViewAnimator.setVisibleOrGone(monthImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                monthImage.setImageResource(R.drawable.ic_month_enabled_vg);
                            } else {
                                monthImage.setImageResource(R.drawable.ic_month_enabled);
                            }
                            monthImage.setTag(page * 8 + i);
                            monthImage.setOnClickListener(v -> self.onMonthThreeClick(holder, v));
                        } else if ("2".equals(child.getMonthStatus())) {
                            ViewAnimator.setVisibleOrGone(monthImage, true);
                            if (DeviceUtils2.isVg(context)) {
                                monthImage.setImageResource(R.drawable.ic_month_disabled_vg);
                            } else {
                                monthImage.setImageResource(R.drawable.ic_month_disabled);
                            }
                        } else {
                            ViewAnimator.setVisibleOrGone(monthImage, false);
                        }
                    }
                } else {
                    // Rows without the activity flag use only the status card. Status "1" is
                    // claimable, tagged and routed to onCardClick. Statuses "2" and "3" get the
                    // disabled colour and no listener. Status "0" and unknown values both read as
                    // unfinished, but only "0" gets a click that opens the to-finish page string.
                    ViewAnimator.setVisibleOrGone(cardView, true);
                    ViewAnimator.setVisibleOrGone(clickImage, false);
                    ViewAnimator.setVisibleOrGone(monthImage, false);
                    ViewAnimator.setVisibleOrGone(weekImage, false);
                    if ("0".equals(child.getStatus())) {
                        statusText.setText(R.string.status_unfinished);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_default));
                        cardView.setOnClickListener(v -> self.onDetailClick(url, v));
                    } else if ("1".equals(child.getStatus())) {
                        statusText.setText(R.string.status_claimable);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_enabled));
                        cardView.setTag(page * 8 + i);
                        cardView.setOnClickListener(v -> self.onCardClick(holder, v));
                    } else if ("2".equals(child.getStatus())) {
                        statusText.setText(R.string.status_claimed);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_disabled));
                    } else if ("3".equals(child.getStatus())) {
                        statusText.setText(R.string.status_closed);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_disabled));
                    } else {
                        statusText.setText(R.string.status_unfinished);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_default));
                    }
                }
            } else {
                ViewAnimator.setVisibleOrGone(cardView, true);
                ViewAnimator.setVisibleOrGone(clickImage, false);
                ViewAnimator.setVisibleOrGone(monthImage, false);
                ViewAnimator.setVisibleOrGone(weekImage, false);
                statusText.setText(R.string.status_unavailable);
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_default));
                cardView.setOnClickListener(v -> self.onMoreInfoClick(v));
            }

            finishText.setText(child.getRemark());

            // onBindViewHolder compares topLayout's child count with alreadyShowAmount, so every
            // view added here must also be counted there.
            holder.topLayout.addView(view);
            i++;
        }
    }

    /**
     * Does the same thing as onDetailClick; it is wired to unfinished rows that carry the activity
     * flag.
     */
    private void onFinishClick(String url, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onTextAction(url);
        }
    }

    /**
     * Reports "1" for the click icon shown on flagged rows with status "1".
     */
    private void onWeekOneClick(ProductCardViewHolder holder, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onRowAction(holder.getAdapterPosition(), (int) source.getTag(), "1");
        }
    }

    /**
     * Reports "2" for the enabled week icon on flagged rows with status "1".
     */
    private void onWeekTwoClick(ProductCardViewHolder holder, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onRowAction(holder.getAdapterPosition(), (int) source.getTag(), "2");
        }
    }

    /**
     * Reports "3" for the enabled month icon on flagged rows with status "1".
     */
    private void onMonthOneClick(ProductCardViewHolder holder, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onRowAction(holder.getAdapterPosition(), (int) source.getTag(), "3");
        }
    }

    /**
     * Reports "2"; it is wired to the enabled week icon on flagged rows whose status is neither
     * "0" nor "1".
     */
    private void onMonthTwoClick(ProductCardViewHolder holder, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onRowAction(holder.getAdapterPosition(), (int) source.getTag(), "2");
        }
    }

    /**
     * Reports "3" for the enabled month icon on flagged rows whose status is neither "0" nor "1".
     */
    private void onMonthThreeClick(ProductCardViewHolder holder, View source) {
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime <= 1000)) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onRowAction(holder.getAdapterPosition(), (int) source.getTag(), "3");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCardViewHolder holder, int position) {
        Context context = ContextUtils.fromHolder(holder);

        CourtesyItem item = getItem(position);

        holder.titleText.setText(MoneyFormatter.format(item.getMoney()));

        holder.subtitleText.setText(item.getTitle());

        holder.priceText.setText(item.getContent());

        // On this device check, photoImage, the arrow that animateArrow turns, is shown; otherwise
        // badgeText is shown instead. The arrow is animated on every bind either way.
        if (DeviceUtils2.isVg(context)) {
            ViewAnimator.setVisibleOrGone(holder.photoImage, true);
            ViewAnimator.setVisibleOrGone(holder.badgeText, false);
        } else {
            ViewAnimator.setVisibleOrGone(holder.photoImage, false);
            ViewAnimator.setVisibleOrGone(holder.badgeText, true);
        }

        // The inner panel is shown only when the item is expanded and has at least one child.
        if (item.isShowChild() && item.getChildList() != null && item.getChildList().size() > 0) {
            ViewAnimator.setVisibleOrGone(holder.innerCard, true);
            // Page 0, or rows in this holder that belong to another item or to another page of it,
            // means a fresh start: drop the inflated children, re-add the earlier pages and reset
            // the count to match.
            if (item.getPage() == 0 || holder.topLayout.getTag() != item || holder.topLayout.getChildCount() != item.getAlreadyShowAmount()) {
                holder.topLayout.removeAllViews();
                holder.topLayout.setTag(item);
                item.setAlreadyShowAmount(0);
                if (item.getPage() > 0) {
                    bindChildCards(holder, context, item.getToFinishPage(), item.getChildList().subList(0, item.getPage() * 8), 0);
                    item.setAlreadyShowAmount(item.getPage() * 8);
                }
            }
            // Read after any reset above, so it is either the restored count or the count left
            // from earlier binds of the same item.
            int alreadyShowAmount = item.getAlreadyShowAmount();
            PersonalCardAdapter self = this;
            // A next-page footer appears only while children remain beyond the current page.
            // Example with 20 children: page 0 adds rows 0 to 7 and shows the footer because 20 >
            // 8; page 1 adds rows 8 to 15 because 20 > 16; page 2 takes the else branch, hides the
            // footer and adds rows 16 to 19.
            if (item.getChildList().size() > (item.getPage() + 1) * 8) {
                ViewAnimator.setVisibleOrGone(holder.bottomLayout, true);
                holder.bottomLayout.setOnClickListener(v -> self.onPageNextClick(item, holder, v));
                // This guard stops the same page from being added twice when the row is rebound
                // for another reason, such as a change in expansion or counts.
                if (alreadyShowAmount < (item.getPage() + 1) * 8) {
                    bindChildCards(holder, context, item.getToFinishPage(), item.getChildList().subList(item.getPage() * 8, (item.getPage() + 1) * 8), item.getPage());
                    item.setAlreadyShowAmount(alreadyShowAmount + item.getChildList().subList(item.getPage() * 8, (item.getPage() + 1) * 8).size());
                }
            } else {
                ViewAnimator.setVisibleOrGone(holder.bottomLayout, false);
                holder.bottomLayout.setOnClickListener(null);
                // The last page runs from page*8 to the end of the list, so it may hold fewer than
                // eight rows.
                if (alreadyShowAmount < item.getChildList().size()) {
                    bindChildCards(holder, context, item.getToFinishPage(), item.getChildList().subList(item.getPage() * 8, item.getChildList().size()), item.getPage());
                    item.setAlreadyShowAmount(alreadyShowAmount + item.getChildList().subList(item.getPage() * 8, item.getChildList().size()).size());
                }
            }
        } else {
            // When collapsed, the rows stay in topLayout and are only hidden with innerCard, so
            // expanding again can reuse them if the count still matches.
            ViewAnimator.setVisibleOrGone(holder.innerCard, false);
        }

        animateArrow(holder.photoImage, item.isShowChild());

        if (item.getUngetTotal() > 0) {
            ViewAnimator.setVisibleOrGone(holder.ratingText, true);
            // Fills the unclaimed_total_format string resource with the count; it is shown only
            // when the count is positive.
            holder.ratingText.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.unclaimed_total_format), item.getUngetTotal()));
        } else {
            ViewAnimator.setVisibleOrGone(holder.ratingText, false);
        }

        // onClick reads this tag as the item's position, using the position from bind time rather
        // than the current adapter position.
        holder.outerCard.setTag(position);

        holder.outerCard.setOnClickListener(this);

    }

    @NonNull
    @Override
    public ProductCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardGridBinding3 binding = CardGridBinding3.inflate(inflater, parent, false);
        return new ProductCardViewHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull ProductCardViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void animateArrow(ImageView iv, boolean expand) {
        // The rotation runs from 0 to 180 degrees about the view's centre.
        Animation anim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // The animation lasts 300 ms and speeds up as it goes.
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (iv != null) {
                    iv.clearAnimation();
                    if (expand) {
                        iv.setImageResource(R.drawable.ic_arrow_expanded);
                    } else {
                        iv.setImageResource(R.drawable.ic_arrow_collapsed);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.startAnimation(anim);
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        CardActionListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick((int) v.getTag());
        }
    }

    public interface CardActionListener {
        void onTextAction(String url);

        void onItemClick(int position);

        /**
         * The tag is the child's overall index; weekStatus is "", "1", "2" or "3", depending on
         * which control was tapped.
         */
        void onRowAction(int position, int tag, String weekStatus);

        void onFinishAction();
    }
}
