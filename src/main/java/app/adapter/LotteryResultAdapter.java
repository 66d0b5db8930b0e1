/*
 * Renders lottery result cards from an inflated layout: the period number, the formatted draw
 * time, and the drawn numbers, shown in a way picked by the lotteryType set through
 * setLotteryType. A non-empty number string goes to a new per-bind adapter for 6hc, pcdd, pk10 and
 * the default case, or to colored cards and a label for qwc. An empty string shows textThree
 * instead. An exception while building the non-6hc display is caught and logged, and the row keeps
 * the visibility already set. buildSumExpression turns the pcdd numbers into a sum equation for
 * display.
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
import app.ui.commonholder.CardGridHolder;
import app.util.DateUtils;
import app.util.Logger;

import com.alpha.origin.entity.betting.PrizeHistory;

import app.commonbinding.CardGridBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class LotteryResultAdapter extends BaseListAdapter<PrizeHistory, CardGridHolder> {

    /**
     * Read on every bind; a change affects only rows bound afterwards.
     */
    private String lotteryType ;

    public LotteryResultAdapter() {
        setHasStableIds(true);
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CardGridHolder holder, int position) {
        Context context = ContextUtils.contextOf(holder);
        PrizeHistory prizeInfo = getItem(position);

        holder.textOne.setText(prizeInfo.getPeriodNo());

        //開獎時間
        if (prizeInfo.getPrizeTime() > 0) {

            // A time of 0 or less counts as missing and the text is cleared, so a recycled card
            // does not keep an older time; new Date reads a positive value as epoch milliseconds.
            holder.textTwo.setText(DateUtils.formatDate(new Date(prizeInfo.getPrizeTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.textTwo.setText("");
        }



        if (!TextUtils.isEmpty(prizeInfo.getLotteryNumber())) {

            // qwc-style codes use the container with colored cards; every other type uses the
            // grid.
            if(LotteryUtils.isQwcCode(lotteryType)){
                ViewAnimator.setVisibleOrGone(holder.gridView, false);
                ViewAnimator.setVisibleOrGone(holder.container, true);

            }else{
                ViewAnimator.setVisibleOrGone(holder.gridView, true);
                ViewAnimator.setVisibleOrGone(holder.container, false);

            }

            ViewAnimator.setVisibleOrGone(holder.textThree, false);

            if(LotteryUtils.is6hcCode(lotteryType)){
                // 六合彩
                LotteryNumberAdapter numberAdapter = new LotteryNumberAdapter(context);

                // For 6hc codes the number string is split by splitPlusExpression and the grid
                // gets one column per entry.
                List<String> list = LotteryUtils.splitPlusExpression(prizeInfo.getLotteryNumber());
                numberAdapter.setDate(prizeInfo.getPrizeTime());
                numberAdapter.setNumbers(list);
                holder.gridView.setNumColumns(list.size());
                holder.gridView.setAdapter(numberAdapter);
                

            }else{

                // Only this branch is guarded, so an exception thrown while building these
                // adapters is logged and does not escape onBindViewHolder.
                try{

                    if(LotteryUtils.isPcddCode(lotteryType)){
                        // pcdd numbers are comma-split and rewritten as a sum equation, e.g.
                        // "3,5,8" becomes 3 + 5 + 8 = 16, shown with highlighting.
                        TagBadgeAdapter optionAdapter = new TagBadgeAdapter(context, buildSumExpression(Arrays.asList(prizeInfo.getLotteryNumber().split(","))));
                        optionAdapter.setHighlighted(true);

                        holder.gridView.setAdapter(optionAdapter);
                       
                    }else if(LotteryUtils.isPk10Code(lotteryType)){
                        // 飛艇
                        TrendTextAdapter adapter = new TrendTextAdapter(context, TrendChartBuilder.buildPlainCells(prizeInfo.getLotteryNumber()));

                        holder.gridView.setAdapter(adapter);

                    }else if(LotteryUtils.isQwcCode(lotteryType)){

                            String resultNumber = prizeInfo.getLotteryNumber();

                            holder.labelText.setText(resultNumber);

                            ArrayList<Integer> colors = LotteryUtils.getColorsForCode(context, resultNumber);
                            // The number of colors picks the layout: one color fills cardOne only,
                            // two fill both cards, and any other count hides both cards and the
                            // label.
                            if (colors.size() == 1) {
                                ViewAnimator.setVisibleOrGone(holder.cardOne, true);
                                ViewAnimator.setVisibleOrGone(holder.cardTwo, false);
                                ViewAnimator.setVisibleOrGone(holder.labelText, true);

                                holder.cardOne.setCardBackgroundColor(colors.get(0));

                            } else if (colors.size() == 2) {
                                ViewAnimator.setVisibleOrGone(holder.cardOne, true);
                                ViewAnimator.setVisibleOrGone(holder.cardTwo, true);
                                ViewAnimator.setVisibleOrGone(holder.labelText, true);

                                holder.cardOne.setCardBackgroundColor(colors.get(0));
                                holder.cardTwo.setCardBackgroundColor(colors.get(1));
                            } else {
                                ViewAnimator.setVisibleOrGone(holder.cardOne, false);
                                ViewAnimator.setVisibleOrGone(holder.cardTwo, false);
                                ViewAnimator.setVisibleOrGone(holder.labelText, false);
                            }

                    }else{


                        // Other types show the comma-split numbers as plain, unhighlighted badges.
                        TagBadgeAdapter optionAdapter =  new TagBadgeAdapter(context, Arrays.asList(prizeInfo.getLotteryNumber().split(",")));
                        optionAdapter.setHighlighted(false);

                        holder.gridView.setAdapter(optionAdapter);
                        
                    }
                } catch(Exception e) {
                    Logger.log(e.toString());
                }


            }

        } else {
            ViewAnimator.setVisibleOrGone(holder.container, false);
            ViewAnimator.setVisibleOrGone(holder.gridView, false);
            ViewAnimator.setVisibleOrGone(holder.textThree, true);
        }
    }

    @NonNull
    @Override
    public CardGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardGridBinding binding = CardGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CardGridHolder(binding);
    }

    // 將號碼串成「a+b+...=和」的顯示列表
    private List<String> buildSumExpression(List<String> numbers) {
        // Entries and "+" separators alternate, with no separator after the last entry, and then
        // "=" and the total end the list.
        List<String> expr = new ArrayList<>();

        int sum = 0;

        for (int i = 0; i < numbers.size(); ++i) {
            expr.add(numbers.get(i));

            if (i < numbers.size() - 1)
                expr.add("+");

            // A non-numeric entry still appears in the expression but adds 0 to the sum, e.g.
            // ["3","x"] gives 3 + x = 3; an empty input gives just = 0.
            try {
                sum += Integer.parseInt(numbers.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        expr.add("=");
        expr.add(String.valueOf(sum));

        return expr;
    }

    @Override
    public void onViewRecycled(@NonNull CardGridHolder holder) {
        super.onViewRecycled(holder);
    }

}
