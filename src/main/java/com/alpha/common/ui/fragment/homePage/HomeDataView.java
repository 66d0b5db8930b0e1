/*
 * Defines the display calls through which home page data reaches a screen: loading and refresh
 * states, dialogs and tips, banners and essays, lottery and chess platform lists, chat records and
 * chat room navigation, update prompts, notices, the currency rate, countdowns and the visibility
 * of four menus. It only declares methods and holds no state; the implementing screen decides how
 * each call is shown.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.origin.entity.chat.RedPacketMessage2;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.IconSet;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.PrizeRankingItem;
import com.alpha.origin.entity.homepage.HomeBannerItem;
import com.alpha.origin.entity.homepage.LotteryItem;

import java.util.ArrayList;
import java.util.List;

public interface HomeDataView {
    void setLoading(boolean loading);

    void showRetry();

    void showRecommend(ArrayList<PrizeRankingItem> platformLotteries);

    void showDialog(String message, String title);

    void showTip(String tip);

    void showBanners(List<Essay> essays);

    /**
     * zoneIndex comes with the network line list, so the receiver gets both the lines and a zone
     * position in one call.
     */
    void showHelpItems(ArrayList<NetworkLine> payTypeEntities, int zoneIndex);

    void dismissDialog();

    void showChatDetail(String url, ChatRoom alphaInfo);

    void showNoData();

    /**
     * Delivers the main home content in one call: banners, lottery items, chess platforms, the
     * chat message text and prize URL, plus flags that say whether the prize, banner and recommend
     * sections apply and which leaderboard type is the default.
     */
    void showHomeData(List<HomeBannerItem> bannerList, List<LotteryItem> lotteryItems, boolean isPrize,
                      boolean isBanner, boolean isRecommend, String chatMsg, ArrayList<ChessPlatform> platformLotteries,
                      String prizeUrl, boolean leaderboardDefaultType);

    /**
     * Carries the update flag together with the version, build number and download URL, so one
     * call has everything needed to show an update prompt.
     */
    void showUpdate(boolean isUpdate, String version, String buildVersionNo, String downloadURLStr);

    void showNotice(IconSet noticeEntity);

    void onRefreshComplete();

    void showGames(List<LanguageEntity> gameData, int gameChoose);

    void showBets(String btype, ArrayList<ChessPlatform> betCoupons);

    void clearHistory();

    void hideLoading();

    void showContent();

    void setLoadingMore(boolean b);

    void showChatReply(String url, ChatRoom alphaInfo);

    /**
     * Takes both a format string and a long countdown value, so the receiver formats the remaining
     * time itself.
     */
    void showCountdown(String countDownFormat, long countDown);

    void showChatMessages(String sportType, List<RedPacketMessage2> chatRecords, String timezone);

    void showChatNotice(String url, ChatRoom alphaInfo);

    /**
     * Each flag controls one of four menus, in the order given.
     */
    void setMenuVisibility(boolean showMenu1, boolean showMenu2, boolean showMenu3, boolean showMenu4);

    void showCharge(CurrencyRate rate);

    void showBannerList(List<Essay> imgHead);

    void setButtonsEnabled(boolean isChatScroll, boolean isScrollDown);
}
