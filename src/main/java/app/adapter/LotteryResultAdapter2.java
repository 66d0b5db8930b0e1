/*
 * Renders PrizeHistory draw results. Each row's title is a three-part colored span built from the
 * last four characters of the period number. The result area depends on the gameCode set through
 * setGameCode: LotteryNumberAdapter for codes matched by is6hcCode, colored cards for "qwc",
 * TrendTextAdapter for "pk10", and OptionListAdapter with a code-specific caption for the others.
 * A row with no lottery number hides the result views and shows the subtitle instead. Every bind
 * first resets colors, margins, spacing and visibility, because the same holder is reused for rows
 * of different shapes.
 */
package app.adapter;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.commonbinding.LargeItemBinding;
import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.helper.SpanUtils;
import app.helper.TrendChartBuilder;
import app.helper.ViewAnimator;
import app.ui.commonholder.LargeItemHolder;
import app.model.EnvelopeStyle;
import app.util.DeviceUtils2;
import com.alpha.origin.entity.betting.PrizeHistory;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LotteryResultAdapter2 extends BaseListAdapter<PrizeHistory, LargeItemHolder> {
    /**
     * Chooses the renderer on each bind. When it is null or empty, the switch is skipped and no
     * adapter is set on the grid during that bind.
     */
    private String gameCode;


    public LotteryResultAdapter2() {
        setHasStableIds(true);
    }

    /**
     * Builds three pieces (label, shortened period, suffix), each with its own color, and passes
     * them to SpanUtils. The period keeps only its last four characters: "1234567" becomes "4567",
     * "123" stays "123", and null or empty becomes "". When DeviceUtils2.isVg is true, an
     * alternate label is used and the suffix is empty.
     */
    private SpannableStringBuilder buildPeriodSpan(Context context, String item) {
        String[] strings;
        if (DeviceUtils2.isVg(context)) {
            strings = new String[]{context.getString(R.string.periodLabelAlt), TextUtils.isEmpty(item) ? "" : item.length() > 4 ? item.substring(item.length() - 4) : item, ""};

        } else {
            strings = new String[]{context.getString(R.string.periodLabel), TextUtils.isEmpty(item) ? "" : item.length() > 4 ? item.substring(item.length() - 4) : item, context.getString(R.string.period_suffix)};

        }

        // Colors pair with strings by index, so this array needs at least as many entries as
        // strings, or the loop throws ArrayIndexOutOfBoundsException.
        int[] textColors = {R.color.highlightText, R.color.accentText, R.color.highlightText};
        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            EnvelopeStyle styleItem = new EnvelopeStyle();
            styleItem.setStr(strings[i]);
            styleItem.setTextColorId(textColors[i]);
            styles.add(styleItem);
        }

        // 生成不同样式的Span
        return SpanUtils.buildSpan(styles, context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LargeItemHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        PrizeHistory item = getItem(position);

        // Resets the text colors on each bind, so colors left on a reused holder by an earlier row
        // are not carried over.
        holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));
        holder.captionText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));

        // Default layout: icon hidden, grid margins and horizontal spacing set to zero. Only the
        // "pk10" branch changes these, so they are reset here so that a reused holder does not
        // keep pk10 spacing.
        ViewAnimator.setVisibleOrGone(holder.iconImage, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.gridView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        holder.gridView.setLayoutParams(params);
        holder.gridView.setHorizontalSpacing(0);


        if (!TextUtils.isEmpty(item.getLotteryNumber())) {
            // isQwcCode decides which one of the grid and the content container is visible.
            if (LotteryUtils.isQwcCode(gameCode)) {
                ViewAnimator.setVisibleOrGone(holder.gridView, false);
                ViewAnimator.setVisibleOrGone(holder.contentContainer, true);
            } else {
                ViewAnimator.setVisibleOrGone(holder.gridView, true);
                ViewAnimator.setVisibleOrGone(holder.contentContainer, false);

            }
            // The subtitle is only shown for rows without a number, in the else branch at the end.
            ViewAnimator.setVisibleOrGone(holder.subtitleText, false);


            if (LotteryUtils.is6hcCode(gameCode)) {
                // The number is split by splitPlusExpression. The grid gets one column per part,
                // so all of them sit on one row, and the prize time is passed to the cell adapter.
                ViewAnimator.setVisibleOrGone(holder.captionText, false);
                LotteryNumberAdapter adapter = new LotteryNumberAdapter(context, true);
                List<String> list = LotteryUtils.splitPlusExpression(item.getLotteryNumber());
                adapter.setNumbers(list);
                adapter.setDate(item.getPrizeTime());
                holder.gridView.setNumColumns(list.size());
                holder.gridView.setAdapter(adapter);
            } else {
                // Created up front for the "ksan", "pcdd", "ssc" and default branches. The "qwc"
                // and "pk10" branches do not use it. The comma-split list feeds the column counts.
                OptionListAdapter adapter = new OptionListAdapter(context);
                List<String> list = LotteryUtils.splitCommaList(item.getLotteryNumber());
                if (!TextUtils.isEmpty(gameCode)) {
                    switch (gameCode) {

                        case "qwc": {
                            // Shows the raw number text plus one or two colored cards taken from
                            // getColorsForCode. Any other count, 0 or more than 2, hides both
                            // cards and the text.
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);
                            holder.infoText.setText(item.getLotteryNumber());
                            ArrayList<Integer> colors = LotteryUtils.getColorsForCode(context, item.getLotteryNumber());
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
                        case "pk10": {
                            // Adds 5dp left and 10dp right margins and 2dp spacing. The cells come
                            // from buildPlainCells, but the column count is the comma-split size,
                            // so the two line up only when they produce the same number of parts.
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);
                            params.setMargins(ViewAnimator.dpToPxRounded(5, context), 0, ViewAnimator.dpToPxRounded(10, context), 0);
                            holder.gridView.setLayoutParams(params);
                            holder.gridView.setHorizontalSpacing(ViewAnimator.dpToPxRounded(2, context));

                            // 创建适配器并设置数据
                            TrendTextAdapter adapter1 = new TrendTextAdapter(context, TrendChartBuilder.buildPlainCells(item.getLotteryNumber()));
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter1);
                            break;
                        }
                        case "ksan": {
                            // Plain cells with a caption from formatRowText.
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            adapter.setStyled(false);
                            adapter.setItems(list);
                            holder.captionText.setText(LotteryUtils.formatRowText(context, list));
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        }
                        case "pcdd": {
                            // The cells shown come from buildSumExpression(list), which can have a
                            // different length from list. That is why the column count is taken
                            // from adapter.getItems().size() and not from list.size().
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            adapter.setStyled(true);
                            adapter.setItems(LotteryUtils.buildSumExpression(list));
                            adapter.setDimmed(true);
                            holder.captionText.setText(LotteryUtils.buildResultTextNoSum(context, list));
                            holder.gridView.setNumColumns(adapter.getItems().size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        }

                        case "ssc": {
                            // Plain cells with a caption from buildFullResultWithSum.
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            adapter.setStyled(false);
                            adapter.setItems(list);
                            holder.captionText.setText(LotteryUtils.buildFullResultWithSum(context, list));
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter);
                            break;

                        }
                        default: {
                            // Any other non-empty code: plain cells and no caption.
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);
                            adapter.setStyled(false);
                            adapter.setItems(list);
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        }


                    }
                }
            }
        } else {
            // No lottery number: hide every result view and show the subtitle instead.
            ViewAnimator.setVisibleOrGone(holder.gridView, false);
            ViewAnimator.setVisibleOrGone(holder.contentContainer, false);
            ViewAnimator.setVisibleOrGone(holder.captionText, false);
            ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
        }


        // The title is set on every path, whether or not a number exists.
        holder.titleText.setText(buildPeriodSpan(context, item.getPeriodNo()));
    }

    @NonNull
    @Override
    public LargeItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LargeItemHolder(LargeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull LargeItemHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Takes effect on the next bind. Rows already on screen keep their layout until they are
     * rebound.
     */
    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

}
