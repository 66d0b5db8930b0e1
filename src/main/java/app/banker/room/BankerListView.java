package app.banker.room;

import com.alpha.origin.entity.banker.BankerInfo;

import java.util.List;

/**
 * Callback view for banker-related data updates.
 */

public interface BankerListView {

    void showBankers(List<BankerInfo> bankers);

    /**
     * Receives the result string only when the response is non-null.
     */
    void showBankerResult(String result);

}
