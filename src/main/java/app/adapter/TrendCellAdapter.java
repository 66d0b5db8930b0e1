/*
 * Binds trend cells into a RecyclerView grid. Each cell shows its text with the color and
 * background given by its item, where a resource id of 0 selects a fixed default. Only for QWC
 * lottery codes, each cell also removes its minimum size, adds a right margin and shows one or two
 * color cards based on the colors found for its text. The list and code are fixed at construction.
 */
package app.adapter;

import app.commonbinding.CardPairBinding;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.CardTextHolder;
import com.alpha.book.R;
import com.alpha.origin.entity.trend.ZodiacItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for displaying a grid of trend cells; for QWC codes each cell
 * also shows one or two color cards.
 */
public class TrendCellAdapter extends RecyclerView.Adapter<CardTextHolder> {

    private final Context context;
    private final List<ZodiacItem> items;
    private final String lotteryCode;

    public TrendCellAdapter(Context context, List<ZodiacItem> items, String lotteryCode) {
        this.items = items;
        this.context = context;
        this.lotteryCode = lotteryCode;
    }

    @Override
    public void onBindViewHolder(@NonNull CardTextHolder holder, int position) {
        // Items are read directly from the list given to the constructor, which must not be null.
        ZodiacItem item = items.get(position);
        holder.labelText.setText(item.getText());
        // A text color id of 0 means none was given, so black is used.
        if (item.getTextColorResId() == 0) {
            holder.labelText.setTextColor(Color.BLACK);
        } else {
            holder.labelText.setTextColor(ContextCompat.getColor(context, item.getTextColorResId()));
        }
        // A background id of 0 uses the default background color. Otherwise the id is applied as a
        // drawable resource.
        if (item.getTextBgResId() == 0) {
            holder.labelText.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultBackground));
        } else {
            holder.labelText.setBackgroundResource(item.getTextBgResId());
        }
        // For other codes this block is skipped, so the cards' visibility stays as the layout sets
        // it.
        if (LotteryUtils.isQwcCode(lotteryCode)) {
            // Zero minimum size lets the label shrink to its text next to the color cards.
            holder.labelText.setMinHeight(ViewAnimator.dpToPxRounded(0.0f, context));
            holder.labelText.setMinWidth(ViewAnimator.dpToPxRounded(0.0f, context));
            // The cast assumes the label's parent in the inflated layout is a ConstraintLayout.
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) holder.labelText.getLayoutParams();
            // Leaves a 6dp gap on the right of the label.
            lp.setMargins(0, 0, ViewAnimator.dpToPxRounded(6.0f, context), 0);
            holder.labelText.setLayoutParams(lp);
            ArrayList<Integer> colorResIds = LotteryUtils.getColorsForCode(context, item.getText());
            // One color shows only the left card. Two colors fill both cards in order, and any
            // other count hides both cards and the label.
            if (colorResIds.size() == 1) {
                ViewAnimator.setVisibleOrGone(holder.leftCard, true);
                ViewAnimator.setVisibleOrGone(holder.rightCard, false);
                ViewAnimator.setVisibleOrGone(holder.labelText, true);
                holder.leftCard.setCardBackgroundColor(colorResIds.get(0).intValue());
            } else if (colorResIds.size() == 2) {
                ViewAnimator.setVisibleOrGone(holder.leftCard, true);
                ViewAnimator.setVisibleOrGone(holder.rightCard, true);
                ViewAnimator.setVisibleOrGone(holder.labelText, true);
                holder.leftCard.setCardBackgroundColor(colorResIds.get(0).intValue());
                holder.rightCard.setCardBackgroundColor(colorResIds.get(1).intValue());
            } else {
                ViewAnimator.setVisibleOrGone(holder.leftCard, false);
                ViewAnimator.setVisibleOrGone(holder.rightCard, false);
                ViewAnimator.setVisibleOrGone(holder.labelText, false);
            }
        }
    }

    @Override
    public CardTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardPairBinding binding = CardPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder gets the root view plus the label and both cards from the binding.
        return new CardTextHolder(binding.getRoot(), binding.textView, binding.firstCard, binding.secondCard);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
