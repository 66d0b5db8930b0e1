/*
 * Receives ranking list updates pushed by the ranking presenter for display.
 */
package app.homepage.ranking;

import com.alpha.origin.entity.homepage.PrizeRankingItem;

import java.util.ArrayList;

public interface RankingView {

    void showRanking(ArrayList<PrizeRankingItem> data);
}
