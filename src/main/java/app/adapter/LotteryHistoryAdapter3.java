/*
 * Renders PrizeHistory draw rows, laying each one out for the lottery type set through
 * setLotteryType. onBindViewHolder first undoes layout changes one type may have left on a
 * recycled holder. If the draw has no number, it hides every number view. Otherwise it shows the
 * number through a new child adapter placed in the holder's grid and, for some types, adds label
 * chips. The type is shared by all rows, so it should be set before the list binds, and rows have
 * no click handling.
 */
package app.adapter;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.commonbinding.LargeItemBinding;
import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.helper.TrendChartBuilder;
import app.helper.ViewAnimator;
import app.ui.commonholder.LargeItemHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.betting.PrizeHistory;

import java.util.ArrayList;
import java.util.List;

public class LotteryHistoryAdapter3 extends BaseListAdapter<PrizeHistory, LargeItemHolder> {

    /**
     * The lottery type code shared by every row; when null or empty, no per-type layout is applied
     * to the comma-split number list.
     */
    private String lotteryType;


    public LotteryHistoryAdapter3() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LargeItemHolder holder, int position)  {

        Context context =  ContextUtils.getContext(holder);

        PrizeHistory model = getItem(position);


        // Alternating backgrounds: even rows D2, odd rows Y.
        if (position % 2 == 0) {
            holder.constraintContainer.setBackgroundResource(R.color.D2);
        } else {
            holder.constraintContainer.setBackgroundResource(R.color.Y);
        }


        // Grid margins and spacing are reset here because the pk10 branch sets 5dp/10dp margins
        // and 2dp spacing that would otherwise stay on a recycled holder. The ksan branch sets
        // LinearLayout params on the grid, which extend MarginLayoutParams, so this cast still
        // holds after that branch.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) holder.gridView.getLayoutParams();
        layoutParams1.setMargins(0, 0, 0, 0);
        holder.gridView.setLayoutParams(layoutParams1);

        holder.gridView.setHorizontalSpacing(0);

        // Undoes the weighted zero-width params the ksan branch gives the caption.
        holder.captionText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.titleText.setText(model.getPeriodNo());

        // A null or empty draw number is handled in the final else, which shows only subtitleText.
        if (!TextUtils.isEmpty(model.getLotteryNumber())) {

            // Types for which isQwcCode is true show the number in contentContainer; all other
            // types use the grid.
            if (LotteryUtils.isQwcCode(lotteryType)) {
                ViewAnimator.setVisibleOrGone(holder.gridView, false);
                ViewAnimator.setVisibleOrGone(holder.contentContainer, true);
            } else {
                ViewAnimator.setVisibleOrGone(holder.gridView, true);
                ViewAnimator.setVisibleOrGone(holder.contentContainer, false);
            }

            // All extras start hidden, and each type branch below turns on only what it needs.
            ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
            ViewAnimator.setVisibleOrGone(holder.footerContainer, false);
            ViewAnimator.setVisibleOrGone(holder.tagContainer, false);
            ViewAnimator.setVisibleOrGone(holder.bottomContainer, false);

            // For 6hc codes the number is split on its plus expression into a single row with one
            // column per part, and the prize time is passed to the child adapter.
            if (LotteryUtils.is6hcCode(lotteryType)) {
                //六合彩开奖号码
                ViewAnimator.setVisibleOrGone(holder.captionText, false);
                LotteryNumberAdapter   lotteryNumberAdapter = new LotteryNumberAdapter(context);
                List<String> row = LotteryUtils.splitPlusExpression(model.getLotteryNumber());
                lotteryNumberAdapter.setNumbers(row);
                lotteryNumberAdapter.setDate(model.getPrizeTime());
                holder.gridView.setNumColumns(row.size());
                holder.gridView.setAdapter(lotteryNumberAdapter);
            } else {
                OptionListAdapter adapter = new OptionListAdapter(context);
                // This comma-split list feeds the type branches below. When the type is null or
                // empty, it is built but nothing is attached to the grid.
                List<String> list = LotteryUtils.splitCommaList(model.getLotteryNumber());
                if (!TextUtils.isEmpty(lotteryType)) {
                    switch (lotteryType) {
                        case "ksan":
                            //快三开奖号码

                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            ViewAnimator.setVisibleOrGone(holder.footerContainer, true);

                            // ksan shows the caption and footer. Weights share the row as caption
                            // 0.11, footer 0.22 and grid 0.4, while the two detail chips take
                            // weight 1 each with 10dp side margins. These weights only take effect
                            // inside a LinearLayout parent.
                            adapter.setStyled(false);
                            adapter.setItems(list);
                            holder.captionText.setText(LotteryUtils.formatRowTextWithFlag(context, list, false));
                            holder.captionText.setGravity(Gravity.CENTER);

                            holder.footerContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.22f));

                            holder.captionText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.11f));
                            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(  0,ViewGroup.LayoutParams.WRAP_CONTENT , 1f);
                            layoutParams7.setMargins(ViewAnimator.dpToPxRounded(10, context), 0,ViewAnimator.dpToPxRounded(10, context), 0);
                            holder.detailOne.setLayoutParams(layoutParams7);

                            LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(  0,ViewGroup.LayoutParams.WRAP_CONTENT , 1f);
                            layoutParams8.setMargins(ViewAnimator.dpToPxRounded(10, context), 0,ViewAnimator.dpToPxRounded(10, context), 0);
                            holder.detailTwo.setLayoutParams(layoutParams8);
                            holder.gridView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
                            holder.detailOne.setText(LotteryUtils.getSmallBigLabel(context, list));
                            holder.detailTwo.setText(LotteryUtils.getParityLabel(context, list));
                            // Chip backgrounds depend on the label text. detailOne gets u7 when
                            // its label equals string Kb and d7 otherwise; detailTwo gets d7 when
                            // its label equals hc and u7 otherwise. Changing either resource
                            // string changes which colour a chip gets.
                            if (holder.detailOne.getText().equals(context.getString(R.string.Kb))) {
                                holder.detailOne.setBackgroundResource(R.drawable.u7);
                            } else {
                                holder.detailOne.setBackgroundResource(R.drawable.d7);
                            }
                            if (holder.detailTwo.getText().equals(context.getString(R.string.hc))) {
                                holder.detailTwo.setBackgroundResource(R.drawable.d7);
                            } else {
                                holder.detailTwo.setBackgroundResource(R.drawable.u7);
                            }

                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        case "ssc":
                            // ssc shows a caption with the full result and its sum, plus three
                            // chips for the big/small, parity and max-sum labels. The first two
                            // chips use the same Kb and hc colour rules as ksan.
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            ViewAnimator.setVisibleOrGone(holder.tagContainer, true);

                            adapter.setStyled(false);
                            adapter.setItems(list);
                            holder.captionText.setText(LotteryUtils.buildFullResultWithSum(context, list, false));

                            holder.priceText.setText(LotteryUtils.getBigSmallLabel(context, list));
                            holder.stockText.setText(LotteryUtils.getParityLabel(context, list));
                            holder.statusText.setText(LotteryUtils.getMaxSumLabel(context, list));


                            if (holder.priceText.getText().equals(context.getString(R.string.Kb))) {
                                holder.priceText.setBackgroundResource(R.drawable.u7);
                            } else {
                                holder.priceText.setBackgroundResource(R.drawable.d7);
                            }

                            if (holder.stockText.getText().equals(context.getString(R.string.hc))) {
                                holder.stockText.setBackgroundResource(R.drawable.d7);
                            } else {
                                holder.stockText.setBackgroundResource(R.drawable.u7);
                            }
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        case "pk10":
                            // pk10 shows no caption. Its cells come from buildPlainCells on the
                            // raw number rather than from the comma list, yet the column count
                            // uses the comma list's size.
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);

                            ViewGroup.MarginLayoutParams layoutParams12 = (ViewGroup.MarginLayoutParams) holder.gridView.getLayoutParams();
                            layoutParams12.setMargins(ViewAnimator.dpToPxRounded(5, context), 0, ViewAnimator.dpToPxRounded(10, context), 0);
                            holder.gridView.setLayoutParams(layoutParams12);

                            holder.gridView.setHorizontalSpacing(ViewAnimator.dpToPxRounded(2, context));
                            TrendTextAdapter  trendTextAdapter = new TrendTextAdapter(context, TrendChartBuilder.buildPlainCells(model.getLotteryNumber()));
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(trendTextAdapter);
                            break;
                        case "pcdd":
                            // pcdd fills the grid in styled mode with the sum expression built
                            // from the list, not with the list itself.
                            ViewAnimator.setVisibleOrGone(holder.captionText, true);
                            ViewAnimator.setVisibleOrGone(holder.bottomContainer, true);

                            adapter.setStyled(true);
                            adapter.setItems(LotteryUtils.buildSumExpression(list));
                            holder.captionText.setText(LotteryUtils.buildResultTextNoSum(context, list, false));

                            holder.captionText.setGravity(Gravity.CENTER);
                            // tagText and tagLabel follow the same Kb and hc colour rules as the
                            // other chip pairs.
                            holder.tagText.setText(LotteryUtils.getSizeLabel(context, list));


                            holder.tagLabel.setText(LotteryUtils.getParityLabel(context, list));

                            if (holder.tagText.getText().equals(context.getString(R.string.Kb))) {
                                holder.tagText.setBackgroundResource(R.drawable.u7);
                            } else {
                                holder.tagText.setBackgroundResource(R.drawable.d7);
                            }

                            if (holder.tagLabel.getText().equals(context.getString(R.string.hc))) {
                                holder.tagLabel.setBackgroundResource(R.drawable.d7);
                            } else {
                                holder.tagLabel.setBackgroundResource(R.drawable.u7);
                            }

                            // The column count follows the built expression's length, which can
                            // differ from the raw list size.
                            holder.gridView.setNumColumns(adapter.getItems().size());
                            holder.gridView.setAdapter(adapter);
                            break;
                        case "qwc":
                            // qwc shows the raw number as text next to one or two colour cards
                            // taken from getColorsForCode.
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);

                            holder.infoText.setText(model.getLotteryNumber());

                            //获取颜色code
                            ArrayList<Integer> colorCodes = LotteryUtils.getColorsForCode(context, model.getLotteryNumber());

                            // One colour shows only the left card and two colours show both. Zero
                            // or more than two colours hide both cards and the text as well.
                            if (colorCodes.size() == 1) {
                                ViewAnimator.setVisibleOrGone(holder.leftCard, true);
                                ViewAnimator.setVisibleOrGone(holder.rightCard, false);
                                ViewAnimator.setVisibleOrGone(holder.infoText, true);

                                holder.leftCard.setCardBackgroundColor(colorCodes.get(0));

                            } else if (colorCodes.size() == 2) {
                                ViewAnimator.setVisibleOrGone(holder.leftCard, true);
                                ViewAnimator.setVisibleOrGone(holder.rightCard, true);
                                ViewAnimator.setVisibleOrGone(holder.infoText, true);


                                holder.leftCard.setCardBackgroundColor(colorCodes.get(0));
                                holder.rightCard.setCardBackgroundColor(colorCodes.get(1));

                            } else {
                                ViewAnimator.setVisibleOrGone(holder.leftCard, false);
                                ViewAnimator.setVisibleOrGone(holder.rightCard, false);
                                ViewAnimator.setVisibleOrGone(holder.infoText, false);

                            }
                            break;
                        default:
                            // Any other non-empty type shows the comma list in plain style, one
                            // column per number, with no caption.
                            ViewAnimator.setVisibleOrGone(holder.captionText, false);
                            adapter.setStyled(false);
                            adapter.setItems(list);
                            holder.gridView.setNumColumns(list.size());
                            holder.gridView.setAdapter(adapter);
                            break;
                    }

                }

            }
        } else {

            // With no number, every number view is hidden and only subtitleText is shown.
            ViewAnimator.setVisibleOrGone(holder.gridView, false);
            ViewAnimator.setVisibleOrGone(holder.contentContainer,false);
            ViewAnimator.setVisibleOrGone(holder.captionText, false);
            ViewAnimator.setVisibleOrGone(holder.footerContainer, false);
            ViewAnimator.setVisibleOrGone(holder.tagContainer, false);
            ViewAnimator.setVisibleOrGone(holder.bottomContainer, false);
            ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
        }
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
     * Rows already bound keep their old layout until they are bound again.
     */
    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }
}
