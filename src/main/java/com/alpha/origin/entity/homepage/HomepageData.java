/*
 * Groups the homepage data: banners, lottery items, platforms from the chess package and an
 * untyped prize list. Each is a list that stays null until its setter is called.
 */
package com.alpha.origin.entity.homepage;

import com.alpha.origin.entity.chess.ChessPlatform;

import java.util.List;

/**
 * 首页数据
 */
public class HomepageData {

    /**
     * Typed as List<Object>, so no element type is enforced and callers must cast each element
     * themselves.
     */
    private List<Object> prizeList;

    /**
     * 首页的图标
     */
    private List<HomeBannerItem> bannerList;

    /**
     * 底部游戏的线路
     */
    private List<ChessPlatform> platforms;
    /**
     * 彩票
     */
    private List<LotteryItem> lotteryList;


    public List<HomeBannerItem> getBannerList() {
        return bannerList;
    }

    public List<LotteryItem> getLotteryList() {
        return lotteryList;
    }

    public List<ChessPlatform> getPlatforms() {
        return platforms;
    }

    public List<Object> getPrizeList() {
        return prizeList;
    }

    public void setBannerList(List<HomeBannerItem> bannerList) {
        this.bannerList = bannerList;
    }

    public void setLotteryList(List<LotteryItem> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public void setPlatforms(List<ChessPlatform> platforms) {
        this.platforms = platforms;
    }

    public void setPrizeList(List<Object> prizeList) {
        this.prizeList = prizeList;
    }
}
