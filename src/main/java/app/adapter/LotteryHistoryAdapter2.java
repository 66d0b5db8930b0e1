/*
 * Renders lottery draw history rows from an inflated layout, choosing how to show each draw's
 * numbers by the lotteryType set through setLotteryType. Binding first resets the grid's margins
 * and spacing. It then shows an empty-state subtitle when the number string is empty, or else
 * splits the string and hands it to a new per-row adapter whose kind depends on the type. 6hc
 * codes get a number list, pcdd a sum expression, pk10 trend cells and qwc colored cards. The row
 * title is the period number with a prefix or suffix chosen by DeviceUtils2.isVg.
 */
package app.adapter;

import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.helper.TrendChartBuilder;
import app.helper.ViewAnimator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.ui.commonholder.ExpandedGridHolder;
import app.util.DeviceUtils2;

import com.alpha.origin.entity.betting.PrizeHistory;

import app.commonbinding.ExpandedGridBinding;

import com.alpha.book.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LotteryHistoryAdapter2 extends BaseListAdapter<PrizeHistory, ExpandedGridHolder> {

    /**
     * Read on every bind, so a change affects rows bound afterwards; if the non-6hc branch is
     * reached with a null or empty type, the switch is skipped and no grid adapter is set for that
     * bind.
     */
    private String lotteryType ;

    /**
     * Stable ids are turned on, with getItemId returning the position.
     */
    public LotteryHistoryAdapter2() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    @Override
    public void onBindViewHolder(@NonNull ExpandedGridHolder holder, int position) {
        Context context = ContextUtils.contextOf(holder);
        PrizeHistory prize = getItem(position);

        // The pk10 case widens these margins and the spacing, so every bind first resets them to
        // zero; without this a recycled pk10 row would carry its offsets into rows of other types.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.gridView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        holder.gridView.setLayoutParams(params);
        holder.gridView.setHorizontalSpacing(0);

        if (!TextUtils.isEmpty(prize.getLotteryNumber())) {
            // Only qwc-style codes use the footer with colored cards; every other type shows the
            // number grid instead.
            if(LotteryUtils.isQwcCode(lotteryType)){
                ViewAnimator.setVisibleOrGone(holder.gridView, false);
                ViewAnimator.setVisibleOrGone(holder.footer, true);
                
            }else{
                ViewAnimator.setVisibleOrGone(holder.gridView, true);
                ViewAnimator.setVisibleOrGone(holder.footer, false);
            }

            ViewAnimator.setVisibleOrGone(holder.subtitle, false);

            if(LotteryUtils.is6hcCode(lotteryType)){
                // 六合彩
                ViewAnimator.setVisibleOrGone(holder.price, false);
                // For 6hc codes the number string is split by splitPlusExpression and the grid
                // gets one column per entry; the draw time is also handed to the number adapter.
                LotteryNumberAdapter numberAdapter = new LotteryNumberAdapter(context);
                List<String> list = LotteryUtils.splitPlusExpression(prize.getLotteryNumber());
                numberAdapter.setNumbers(list);
                numberAdapter.setDate(prize.getPrizeTime());
                holder.gridView.setNumColumns(list.size());
                holder.gridView.setAdapter(numberAdapter);

            }else{

                OptionListAdapter optionAdapter = new OptionListAdapter(context);
                // Every non-6hc type starts from the comma-split list, and a new OptionListAdapter
                // is created on each bind.
                List<String> list = LotteryUtils.splitCommaList(prize.getLotteryNumber());

                if(!TextUtils.isEmpty(lotteryType)){
                    switch(lotteryType){
                        case "ssc":
                            // 时时彩
                            ViewAnimator.setVisibleOrGone(holder.price, true);
                            optionAdapter.setStyled(false);
                            optionAdapter.setItems(list);
                            holder.price.setText(LotteryUtils.buildFullResultWithSum(context, list));
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(optionAdapter);
                            break;

                        case "pcdd":
                            ViewAnimator.setVisibleOrGone(holder.price, true);
                            optionAdapter.setStyled(true);
                            // pcdd shows the expression from buildSumExpression instead of the
                            // bare numbers, so the column count comes from the adapter's items,
                            // not from list.
                            optionAdapter.setItems(LotteryUtils.buildSumExpression(list));
                            holder.price.setText(LotteryUtils.buildResultTextNoSum(context, list));
                            holder.gridView.setNumColumns(optionAdapter.getItems().size());
                            holder.gridView.setAdapter(optionAdapter);
                            break;

                        case "qwc":
                            ViewAnimator.setVisibleOrGone(holder.price, false);
                            // The badge shows the raw number string, and the colors from
                            // getColorsForCode pick the card layout: one color fills only the top
                            // card, two fill both, and any other count hides both cards and the
                            // badge.
                            holder.badge.setText(prize.getLotteryNumber());

                            ArrayList<Integer> colors = LotteryUtils.getColorsForCode(context, prize.getLotteryNumber());

                            if (colors.size() == 1) {
                                ViewAnimator.setVisibleOrGone(holder.topCard, true);
                                ViewAnimator.setVisibleOrGone(holder.bottomCard, false);
                                ViewAnimator.setVisibleOrGone(holder.badge, true);
                                holder.topCard.setCardBackgroundColor(colors.get(0));
                            } else if (colors.size() == 2) {
                                ViewAnimator.setVisibleOrGone(holder.topCard, true);
                                ViewAnimator.setVisibleOrGone(holder.bottomCard, true);
                                ViewAnimator.setVisibleOrGone(holder.badge, true);
                                holder.topCard.setCardBackgroundColor(colors.get(0));
                                holder.bottomCard.setCardBackgroundColor(colors.get(1));
                            } else {
                                ViewAnimator.setVisibleOrGone(holder.topCard, false);
                                ViewAnimator.setVisibleOrGone(holder.bottomCard, false);
                                ViewAnimator.setVisibleOrGone(holder.badge, false);
                            }

                            break;

                        case "pk10":
                            // 飛艇
                            ViewAnimator.setVisibleOrGone(holder.price, false);
                            // pk10 rows get a 5dp left margin, a 10dp right margin and 2dp spacing
                            // between cells; the reset at the top of the next bind undoes these.
                            params.setMargins(ViewAnimator.dpToPxRounded(5, context), 0, ViewAnimator.dpToPxRounded(10, context), 0);
                            holder.gridView.setLayoutParams(params);
                            holder.gridView.setHorizontalSpacing(ViewAnimator.dpToPxRounded(2, context));

                            TrendTextAdapter adapter = new TrendTextAdapter(context, TrendChartBuilder.buildPlainCells(prize.getLotteryNumber()));
                            // The cells come from buildPlainCells on the raw string, while the
                            // column count is taken from the comma-split list.
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter);
                            break;

                        case "ksan":
                            ViewAnimator.setVisibleOrGone(holder.price, true);
                            optionAdapter.setStyled(false);
                            optionAdapter.setItems(list);
                            holder.price.setText(LotteryUtils.formatRowText(context, list));
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(optionAdapter);
                            break;

                        default:
                            ViewAnimator.setVisibleOrGone(holder.price, false);

                            optionAdapter.setStyled(false);
                            optionAdapter.setItems(list);
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(optionAdapter);
                            break;
                    }
                }
            }
        } else {
            // With no number string the row shows only the subtitle; the title below is still set.
            ViewAnimator.setVisibleOrGone(holder.gridView, false);
            ViewAnimator.setVisibleOrGone(holder.footer, false);
            ViewAnimator.setVisibleOrGone(holder.price, false);
            ViewAnimator.setVisibleOrGone(holder.subtitle, true);
        }
        // 期號
        if (DeviceUtils2.isVg(context)) {
            //VG的期號格式
            holder.title.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s%s", context.getString(R.string.period_prefix),prize.getPeriodNo()));
        } else {
            // Outside the Vg check, the period number comes first and R.string.period_suffix
            // follows it.
            holder.title.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s%s",prize.getPeriodNo() ,context.getString(R.string.period_suffix)));
        }
    }

    @NonNull
    @Override
    public ExpandedGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExpandedGridBinding binding = ExpandedGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ExpandedGridHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull ExpandedGridHolder holder) {
        super.onViewRecycled(holder);
    }

}
