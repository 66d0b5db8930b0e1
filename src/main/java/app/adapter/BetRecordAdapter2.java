/*
 * Binds a list of draw results, one row per PrizeHistory, showing a period title and the drawn
 * numbers in a layout chosen by the game code. setGameCode must be set before binding, since every
 * bind branches on it. 6hc codes get ball cells and pk10 gets text trend cells. The comma-split
 * number list feeds a NumberGridAdapter for pcdd, ssc, ksan and other codes, some with a caption
 * line, while qwc shows colour cards. Rows without a draw number show only the subtitle, and each
 * bind builds a fresh child adapter for the row's grid.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.LargeItemAltBinding;
import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.helper.TrendChartBuilder;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.ui.commonholder.LargeItemHolder;
import app.util.DeviceUtils2;

import com.alpha.origin.entity.betting.PrizeHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BetRecordAdapter2 extends BaseListAdapter<PrizeHistory, LargeItemHolder> {

    /**
     * Read on every bind, so changing it needs a redraw for rows already shown.
     */
    private String gameCode;

    /* 构造 */
    public BetRecordAdapter2() {
        // The stable ids are plain positions, as returned by getItemId.
        setHasStableIds(true);
    }


    @NonNull
    @Override
    public LargeItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        LargeItemAltBinding binding = LargeItemAltBinding.inflate(inflater, viewGroup, false);
        return new LargeItemHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onViewRecycled(@NonNull LargeItemHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final @NonNull LargeItemHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        PrizeHistory item = getItem(position);
        // Margins and spacing are reset on every bind because only the pk10 branch changes them
        // and holders are reused across rows.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.gridView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        holder.gridView.setLayoutParams(layoutParams);
        holder.gridView.setHorizontalSpacing(0);

        // ---------- 内容区 ----------
        if (!TextUtils.isEmpty(item.getLotteryNumber())) {
            // isQwcCode swaps the grid for the content container that holds the colour cards and
            // info text.
            if (LotteryUtils.isQwcCode(gameCode)) {
                ViewAnimator.setVisibleOrGone(holder.gridView, false);
                ViewAnimator.setVisibleOrGone(holder.contentContainer, true);
            } else {
                ViewAnimator.setVisibleOrGone(holder.gridView, true);
                ViewAnimator.setVisibleOrGone(holder.contentContainer, false);
            }
            ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
            // 6hc numbers are split by splitPlusExpression into one ball per column; for example,
            // seven parts give seven columns. The prize time is passed to the ball adapter as
            // well.
            if (LotteryUtils.is6hcCode(gameCode)) {
                ViewAnimator.setVisibleOrGone(holder.captionText, false);
                LotteryBallAdapter adapter = new LotteryBallAdapter(context, true);
                List<String> items = LotteryUtils.splitPlusExpression(item.getLotteryNumber());
                adapter.setItems(items);
                adapter.setDate(item.getPrizeTime());
                holder.gridView.setNumColumns(items.size());
                holder.gridView.setAdapter(adapter);
            } else {
                NumberGridAdapter adapter = new NumberGridAdapter(context);
                List<String> items = LotteryUtils.splitCommaList(item.getLotteryNumber());
                // With a null or empty game code no branch runs, so the grid keeps whatever
                // adapter and column count it already had.
                if (!TextUtils.isEmpty(gameCode)) {
                    switch (gameCode) {
                        case "pk10": {
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);
                            // pk10 is the only case that adds side margins (5dp left, 10dp right)
                            // and 2dp spacing. Columns still come from the comma split, while the
                            // cells come from buildPlainCells on the raw string.
                            layoutParams.setMargins(ViewAnimator.dpToPxRounded(5, context), 0, ViewAnimator.dpToPxRounded(10, context), 0);
                            holder.gridView.setLayoutParams(layoutParams);
                            holder.gridView.setHorizontalSpacing(ViewAnimator.dpToPxRounded(2, context));
                            TrendTextAdapter trendTextAdapter = new TrendTextAdapter(context, TrendChartBuilder.buildPlainCells(item.getLotteryNumber()));
                            holder.gridView.setNumColumns(items.size());
                            holder.gridView.setAdapter(trendTextAdapter);
                            break;
                        }
                        case "pcdd": {
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            adapter.setHighlighted(true);
                            adapter.setItems(LotteryUtils.buildSumExpression(items));
                            holder.captionText.setText(LotteryUtils.buildResultTextNoSum(context, items));
                            // The column count is read back from the adapter because
                            // buildSumExpression can return a different number of cells than the
                            // split list.
                            holder.gridView.setNumColumns(adapter.getItems().size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        }
                        case "ssc": {
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            adapter.setHighlighted(false);
                            adapter.setItems(items);
                            holder.captionText.setText(LotteryUtils.buildFullResultWithSum(context, items));
                            holder.gridView.setNumColumns(items.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        }
                        // The caption stays hidden; the info text shows the raw number and the
                        // colour cards are set from getColorsForCode.
                        case "qwc": {
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);
                            holder.infoText.setText(item.getLotteryNumber());
                            ArrayList<Integer> colors = LotteryUtils.getColorsForCode(context, item.getLotteryNumber());
                            // One colour shows only the left card and two show both cards. Any
                            // other count hides both cards and the info text.
                            if (colors.size() == 1) {
                                ViewAnimator.setVisibleOrGone(holder.leftCard, true);
                                ViewAnimator.setVisibleOrGone(holder.rightCard, false);
                                ViewAnimator.setVisibleOrGone(holder.infoText, true);
                                holder.leftCard.setCardBackgroundColor(colors.get(0));
                            } else if (colors.size() == 2) {
                                ViewAnimator.setVisibleOrGone(holder.leftCard, true);
                                ViewAnimator.setVisibleOrGone(holder.rightCard, true);
                                ViewAnimator.setVisibleOrGone(holder.infoText, true);
                                holder.leftCard.setCardBackgroundColor(colors.get(0));
                                holder.rightCard.setCardBackgroundColor(colors.get(1));
                            } else {
                                ViewAnimator.setVisibleOrGone(holder.leftCard, false);
                                ViewAnimator.setVisibleOrGone(holder.rightCard, false);
                                ViewAnimator.setVisibleOrGone(holder.infoText, false);
                            }
                            break;
                        }
                        case "ksan": {
                            // ---------- 快三 ----------
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            adapter.setHighlighted(false);
                            adapter.setItems(items);
                            // ksan rows show the plain split numbers with a caption from
                            // formatRowText.
                            holder.captionText.setText(LotteryUtils.formatRowText(context, items));
                            holder.gridView.setNumColumns(items.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        }
                        // Other codes show the split numbers with no caption and no highlight.
                        default: {
                            // ---------- 默认 ----------
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);
                            adapter.setHighlighted(false);
                            adapter.setItems(items);
                            holder.gridView.setNumColumns(items.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        }
                    }
                }
            }
        } else {
            // No draw number yet: every result view is hidden and the subtitle shows in their
            // place.
            ViewAnimator.setVisibleOrGone(holder.gridView, false);
            ViewAnimator.setVisibleOrGone(holder.contentContainer, false);
            ViewAnimator.setVisibleOrGone(holder.captionText, false);
            ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
        }
        // ---------- 标题处 ----------
        if (DeviceUtils2.isVg(context)) {
            holder.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(R.string.period_prefix), item.getPeriodNo()));
        } else {
            holder.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", item.getPeriodNo(), context.getString(R.string.period_suffix)));
        }
    }

    /* ----- setters ----- */
    public void setGameCode(String code) {
        this.gameCode = code;
    }
}
