/*
 * Methods through which BetPresenter pushes results to the bet page. Note that updateFavorite
 * receives the list position that addFavorite was given.
 */
package app.bet.lottery;

import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import java.util.List;

public interface BetListView {

    void showLotteries(List<PlayedRecentlyEntity> home);

    void updateFavorite(int gameId);

    void showPayment(String param0, String url, String returnUrl, String platformId, String param1, String param2, String param3, String outJump);

    void showLottery(LotteryInfo lottery);
}
