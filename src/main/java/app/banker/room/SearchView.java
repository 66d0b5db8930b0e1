package app.banker.room;

import com.alpha.origin.entity.banker.LotteryInfo;

import java.util.List;

/**
 * Callback view for keyword-based lottery search updates.
 */

public interface SearchView {

    void showSearchResults(List<LotteryInfo> results);

    /**
     * Receives the successful search response as is, including null or empty lists.
     */
    void showEmptySearch(List<LotteryInfo> results);

}
