/*
 * Sizes and places cards in a horizontal RecyclerView so the neighbouring cards show at both
 * sides. attachTo sets a card's width when the card is created, and applyPosition sets its left
 * and right margins each time it is bound to a position. Both work in dp converted to pixels with
 * the screen density. attachTo reads the parent's current width, so the list must already be laid
 * out.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes and spaces the cards of a horizontal card carousel: each card is narrower than the list
 * so the neighbouring cards peek in at both sides, and the first and last cards get the extra
 * margin that lets them sit in the middle.
 */
public class CarouselHelper {
    /** Gap between two cards, in dp. */
    private static final int PAGE_PADDING_DP = 5;
    /** How much of the neighbouring cards shows at each side, in dp. */
    private static final int PEEK_WIDTH_DP = 15;

    /** Makes a new card as wide as the list less the peeks and gaps at both sides. */
    public void attachTo(ViewGroup parent, ConstraintLayout card) {
        ViewGroup.LayoutParams params = card.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // At density 2.0 on a 1080 px list, 2 * (5 + 15) = 40 dp is 80 px, which leaves a 1000 px
        // card.
        params.width = parent.getWidth() - dp(parent, 2 * (PAGE_PADDING_DP + PEEK_WIDTH_DP));
        card.setLayoutParams(params);
    }

    /** Sets the card's side margins for its place in a list of itemCount cards. */
    public void applyPosition(View itemView, int position, int itemCount) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Only margin-capable params can carry the spacing; with any other params the view is left
        // unchanged.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        int padding = dp(itemView, PAGE_PADDING_DP);
        // Inner cards get 5 dp on each side, a 10 dp gap between neighbours. The outer edge gets
        // 20 dp, and since the card is 40 dp narrower than the list, that centres the first and
        // last cards.
        int edge = dp(itemView, PAGE_PADDING_DP + PEEK_WIDTH_DP);
        margins.leftMargin = position == 0 ? edge : padding;
        // A single card (itemCount 1) is both position 0 and the last, so it gets 20 dp on both
        // sides.
        margins.rightMargin = position == itemCount - 1 ? edge : padding;
        itemView.setLayoutParams(margins);
    }

    private static int dp(View view, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dp at density 1.5 is 22.5,
        // giving 23.
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
