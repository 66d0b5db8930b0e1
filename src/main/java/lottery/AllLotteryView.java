/*
 * A single callback that runs each time the presenter's loader delivers groups.
 */
package lottery;

import com.alpha.origin.entity.betting.LotteryTypeGroup;

import java.util.List;

/**
 * View of the all-lotteries lobby: receives the lottery groups the presenter loaded.
 */
public interface AllLotteryView {
    void onLotteryGroupsLoaded(List<LotteryTypeGroup> lotteryGroups);
}
