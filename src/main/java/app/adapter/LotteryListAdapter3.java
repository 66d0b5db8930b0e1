/*
 * Shows lottery results as cards in a looping carousel. While any results exist, the adapter
 * reports Integer.MAX_VALUE items and maps each adapter position back onto the real list with
 * position % size, so scrolling appears endless. Each bind picks how to draw the winning numbers
 * from the lottery code: a sum expression, a dated number grid, a trend text row, ball cells, a
 * text note with color cards, or plain badges. Clicks on the card body and on its icon both report
 * the real list index to the registered listener.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.CardGridBinding2;
import app.helper.ImageLoader;
import app.helper.LotteryUtils;
import app.helper.ContextUtils;
import app.helper.TrendChartBuilder;
import app.helper.ViewAnimator;
import app.ui.commonholder.GridBlockHolder;
import com.alpha.book.R;
import app.widget.CarouselHelper;
import com.alpha.origin.entity.lottery.LotteryResult;
import app.listener.ItemClickListener;
import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.TextSizeUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * adapter for displaying lottery results in a circular (looping) card layout.
 */
public class LotteryListAdapter3 extends BaseListAdapter<LotteryResult, GridBlockHolder> implements View.OnClickListener {

    /**
     * Shared by onCreateViewHolder, which attaches each new card to the parent, and
     * onBindViewHolder, which applies each raw adapter position.
     */
    private final CarouselHelper pageHelper = new CarouselHelper();
    private ItemClickListener listener;
    /**
     * Read only in onBindViewHolder, so a change through setExpanded shows on cards only after
     * they are bound again.
     */
    private boolean expanded = false;

    /**
     * Turns the drawn numbers into display tokens that end with their total. For example,
     * ["3","5","9"] becomes ["3","+","5","+","9","=","17"], and an empty list becomes ["=","0"].
     */
    private List<String> buildSumExpression(List<String> numbers) {
        List<String> tokens = new ArrayList<>();
        int sum = 0;
        for (int i = 0; i < numbers.size(); i++) {
            tokens.add(numbers.get(i));
            // No plus sign follows the last number, so the "=" comes right after it.
            if (i < numbers.size() - 1) {
                tokens.add("+");
            }
            try {
                // A token that does not parse as an integer is still shown, but it adds nothing to
                // the sum.
                sum += Integer.parseInt(numbers.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tokens.add("=");
        tokens.add(String.valueOf(sum));
        return tokens;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null or empty. This keeps the bind code, which divides by
        // getItems().size(), from being reached with an empty list.
        return (getItems() == null || getItems().size() <= 0) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull GridBlockHolder holder, int position) {
        // Gets the raw looping position and the Integer.MAX_VALUE count, not the real list index.
        pageHelper.applyPosition(holder.itemView, position, getItemCount());
        Context context = ContextUtils.getContext(holder);
        // Maps the looping position onto the list. With 3 results, position 7 gives 7 % 3 = 1,
        // which is the second result.
        LotteryResult item = getItem(position % getItems().size());
        if (!TextUtils.isEmpty(item.getLotteryIcon())) {
            ImageLoader.loadImage(holder.pic, item.getLotteryIcon(), R.color.defaultBackground, context);
        }
        // The tags hold the real list index rather than the raw position, so the listener receives
        // an index into the item list.
        holder.block.setTag(Integer.valueOf(position % getItems().size()));
        holder.block.setOnClickListener(this);
        holder.icon.setTag(Integer.valueOf(position % getItems().size()));
        holder.icon.setOnClickListener(this);
        holder.label1.setText(item.getLotteryName());

        // The isVg check picks between joining a period prefix with the number and filling a
        // period format string. Only the first form also fits the name's text size. The locale is
        // fixed rather than taken from the device.
        if (DeviceUtils2.isVg(context)) {
            holder.label2.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(R.string.period_prefix), item.getPeriodNo()));
            TextSizeUtils.fitTextSizeLarge(holder.label1, item.getLotteryName());
        } else {
            holder.label2.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.period_format), item.getPeriodNo()));
        }

        // The card icon is hidden while the adapter is expanded.
        ViewAnimator.setVisibleOrInvisible(holder.icon, !expanded);

        // Clears the grid's previous adapter first. The QWC branch sets no grid adapter, and an
        // exception can stop a branch before it sets one, so a recycled card would otherwise keep
        // another result's numbers.
        holder.grid.setAdapter(null);
        if (!TextUtils.isEmpty(item.getLotteryNumber())) {
            try {
                // QWC codes show the footer instead of the grid. Every other code shows the grid
                // and hides the footer.
                if (LotteryUtils.isQwcCode(item.getCode())) {
                    ViewAnimator.setVisibleOrGone(holder.grid, false);
                    ViewAnimator.setVisibleOrGone(holder.footer, true);
                } else {
                    ViewAnimator.setVisibleOrGone(holder.grid, true);
                    ViewAnimator.setVisibleOrGone(holder.footer, false);
                }
                // Ten columns is the default for all branches, and the Ksan branch narrows it to
                // seven.
                holder.grid.setNumColumns(10);

                // The checks run in order and the first matching code wins. A code that matches
                // none falls through to plain badges.
                if (LotteryUtils.isPcddCode(item.getCode())) {
                    // Splits the comma list into numbers. For example, "3,5,9" is shown as 3 + 5 +
                    // 9 = 17 with highlighted badges.
                    List<String> numbers = buildSumExpression(Arrays.asList(item.getLotteryNumber().split(",")));
                    TagBadgeAdapter adapter = new TagBadgeAdapter(context, numbers);
                    adapter.setHighlighted(true);
                    holder.grid.setAdapter(adapter);
                } else if (LotteryUtils.is6hcCode(item.getCode())) {
                    LotteryNumberAdapter adapter = new LotteryNumberAdapter(context);
                    List<String> numbers = LotteryUtils.splitPlusExpression(item.getLotteryNumber());
                    // The grid for this code also receives the last prize time.
                    adapter.setDate(item.getLastPrizeTime());
                    adapter.setNumbers(numbers);
                    holder.grid.setAdapter(adapter);
                } else if (LotteryUtils.isPk10Code(item.getCode())) {
                    TrendTextAdapter adapter = new TrendTextAdapter(context, TrendChartBuilder.buildPlainCells(item.getLotteryNumber()));
                    holder.grid.setAdapter(adapter);
                } else if (LotteryUtils.isSscCode(item.getCode())) {
                    TagBadgeAdapter adapter = new TagBadgeAdapter(context, Arrays.asList(item.getLotteryNumber().split(",")));
                    adapter.setHighlighted(false);
                    holder.grid.setAdapter(adapter);
                } else if (LotteryUtils.isKsanCode(item.getCode())) {
                    holder.grid.setNumColumns(7);
                    TrendAdapter adapter = new TrendAdapter(context);
                    adapter.setItems(TrendChartBuilder.buildBallCells(context, item.getLotteryNumber()));
                    holder.grid.setAdapter(adapter);
                } else if (LotteryUtils.isQwcCode(item.getCode())) {
                    // QWC shows the raw number text in the note. One or two colors fill the top
                    // card or both cards, and any other count hides both cards and the note.
                    String numberText = item.getLotteryNumber();
                    holder.note.setText(numberText);
                    ArrayList<Integer> colorResIds = LotteryUtils.getColorsForCode(context, numberText);
                    if (colorResIds.size() == 1) {
                        ViewAnimator.setVisibleOrGone(holder.topCard, true);
                        ViewAnimator.setVisibleOrGone(holder.bottomCard, false);
                        ViewAnimator.setVisibleOrGone(holder.note, true);
                        holder.topCard.setCardBackgroundColor(colorResIds.get(0).intValue());
                    } else if (colorResIds.size() == 2) {
                        ViewAnimator.setVisibleOrGone(holder.topCard, true);
                        ViewAnimator.setVisibleOrGone(holder.bottomCard, true);
                        ViewAnimator.setVisibleOrGone(holder.note, true);
                        holder.topCard.setCardBackgroundColor(colorResIds.get(0).intValue());
                        holder.bottomCard.setCardBackgroundColor(colorResIds.get(1).intValue());
                    } else {
                        ViewAnimator.setVisibleOrGone(holder.topCard, false);
                        ViewAnimator.setVisibleOrGone(holder.bottomCard, false);
                        ViewAnimator.setVisibleOrGone(holder.note, false);
                    }
                } else {
                    TagBadgeAdapter adapter = new TagBadgeAdapter(context, Arrays.asList(item.getLotteryNumber().split(",")));
                    adapter.setHighlighted(false);
                    holder.grid.setAdapter(adapter);
                }
            } catch (Exception e) {
                // Any exception in the branches above is only logged, which can leave the card's
                // views partly updated.
                Logger.log(e.toString());
            }
        }
    }

    @NonNull
    @Override
    public GridBlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardGridBinding2 binding = CardGridBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Runs once for each newly created card, with the RecyclerView as the parent.
        this.pageHelper.attachTo(parent, binding.getRoot());
        return new GridBlockHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull GridBlockHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onClick(View view) {
        // Read once into a local so the null check and the call use the same listener.
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }
}
