package app.util;

import com.alpha.origin.entity.game.GameInfo;
import com.alpha.origin.entity.game.GamePlatform;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.EssayPage;
import com.alpha.origin.entity.homepage.HomepageData;
import com.alpha.origin.entity.personal.FavoriteEntity;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import java.util.ArrayList;
import java.util.List;

import app.cache.HomeIndexEntity;
import app.cache.LotteryItem;
import app.cache.NoticeEntity;
import app.cache.NoticeItem;
import storage.gametype.PlatformGameEntity;
import storage.gametype.TypePlatformEntity;

/**
 * Copies between the server's models and the rows the app caches them in (home page, notices,
 * game lists, favourites). Each pair of methods is a round trip: what is cached reads back as it
 * came.
 */
public class BetUtils {

    // ---- notices: Essay <-> NoticeItem ----

    /** The notice page as its cache row, under the given id (the notice type). */
    public static NoticeEntity toNoticeEntity(EssayPage page, String id) {
        NoticeEntity entity = new NoticeEntity();
        entity.setId(id);
        entity.setTotal(page.getTotal());
        List<NoticeItem> items = new ArrayList<>();
        if (page.getList() != null) {
            for (Essay essay : page.getList()) {
                NoticeItem item = new NoticeItem();
                item.setTitle(essay.getTitle());
                item.setContent(essay.getContent());
                item.setTimestamp(essay.getEffectTime());
                item.setUrl(essay.getEssayId());
                item.setTag(essay.getType());
                item.setSubtitle(essay.getCreateDate());
                item.setSummary(essay.getFailTime());
                item.setAuthor(essay.getOrderNum());
                items.add(item);
            }
        }
        entity.setItems(items);
        return entity;
    }

    public static EssayPage toEssayPage(NoticeEntity entity) {
        EssayPage page = new EssayPage();
        page.setTotal(entity.getTotal());
        List<Essay> list = new ArrayList<>();
        if (entity.getItems() != null) {
            for (NoticeItem item : entity.getItems()) {
                Essay essay = new Essay();
                essay.setTitle(item.getTitle());
                essay.setContent(item.getContent());
                essay.setEffectTime(item.getTimestamp());
                essay.setEssayId(item.getUrl());
                essay.setType(item.getTag());
                essay.setCreateDate(item.getSubtitle());
                essay.setFailTime(item.getSummary());
                essay.setOrderNum(item.getAuthor());
                list.add(essay);
            }
        }
        page.setList(list);
        return page;
    }

    // ---- home page ----

    public static HomeIndexEntity toHomeIndexEntity(HomepageData data) {
        HomeIndexEntity entity = new HomeIndexEntity();
        entity.setBanner(data.getBannerList());
        List<LotteryItem> lotteries = new ArrayList<>();
        if (data.getLotteryList() != null) {
            for (com.alpha.origin.entity.homepage.LotteryItem lottery : data.getLotteryList()) {
                LotteryItem item = new LotteryItem();
                item.setCaption(lottery.getLotteryId());
                item.setName(lottery.getLotteryName());
                item.setImageUrl(lottery.getLotteryIcon());
                item.setDescription(lottery.getPrizeInterval());
                item.setCount(lottery.getSort());
                item.setLinkUrl(lottery.getSelfFlag());
                item.setLabel(lottery.getCode());
                item.setRemark(lottery.getStatus());
                lotteries.add(item);
            }
        }
        entity.setLottery(lotteries);
        entity.setPrize(data.getPrizeList());
        entity.setPlatforms(data.getPlatforms());
        return entity;
    }

    public static HomepageData toHomepageData(HomeIndexEntity entity) {
        HomepageData data = new HomepageData();
        data.setBannerList(entity.getBanner());
        List<com.alpha.origin.entity.homepage.LotteryItem> lotteries = new ArrayList<>();
        if (entity.getLottery() != null) {
            for (LotteryItem item : entity.getLottery()) {
                com.alpha.origin.entity.homepage.LotteryItem lottery = new com.alpha.origin.entity.homepage.LotteryItem();
                lottery.setLotteryId(item.getCaption());
                lottery.setLotteryName(item.getName());
                lottery.setLotteryIcon(item.getImageUrl());
                lottery.setPrizeInterval(item.getDescription());
                lottery.setSort(item.getCount());
                lottery.setSelfFlag(item.getLinkUrl());
                lottery.setCode(item.getLabel());
                lottery.setStatus(item.getRemark());
                lotteries.add(lottery);
            }
        }
        data.setLotteryList(lotteries);
        data.setPrizeList(entity.getPrize());
        data.setPlatforms(entity.getPlatforms());
        return data;
    }

    // ---- games of a platform ----

    public static List<PlatformGameEntity> toEntities(List<GameInfo> games) {
        List<PlatformGameEntity> rows = new ArrayList<>();
        for (GameInfo game : games) {
            PlatformGameEntity row = new PlatformGameEntity();
            row.setGameId(game.getGameId());
            row.setPlatformId(game.getPlatformId());
            row.setGameName(game.getGameName());
            row.setGameCode(game.getGameCode());
            row.setGameIcon(game.getGameIcon());
            row.setGameStatus(game.getGameStatus());
            row.setGameSort(game.getGameSort());
            row.setGameType(game.getGameType());
            row.setType(game.getType());
            row.setGameTerminal(game.getGameTerminal());
            row.setPlatformCode(game.getPlatformCode());
            row.setTypeCode(game.getTypeCode() == null ? "" : game.getTypeCode());
            rows.add(row);
        }
        return rows;
    }

    public static List<PlatformGameEntity> toPlatformEntities(List<GameInfo> games) {
        return toEntities(games);
    }

    public static List<GameInfo> toGameInfos(List<PlatformGameEntity> rows) {
        List<GameInfo> games = new ArrayList<>();
        for (PlatformGameEntity row : rows) {
            GameInfo game = new GameInfo();
            game.setGameId(row.getGameId());
            game.setPlatformId(row.getPlatformId());
            game.setGameName(row.getGameName());
            game.setGameCode(row.getGameCode());
            game.setGameIcon(row.getGameIcon());
            game.setGameStatus(row.getGameStatus());
            game.setGameSort(row.getGameSort());
            game.setGameType(row.getGameType());
            game.setType(row.getType());
            game.setGameTerminal(row.getGameTerminal());
            game.setPlatformCode(row.getPlatformCode());
            game.setTypeCode(row.getTypeCode());
            games.add(game);
        }
        return games;
    }

    // ---- platforms of a game type ----

    /** The platforms as cache rows of the given game type. */
    public static List<TypePlatformEntity> toEntities(List<GamePlatform> platforms, String type) {
        List<TypePlatformEntity> rows = new ArrayList<>();
        for (GamePlatform platform : platforms) {
            TypePlatformEntity row = new TypePlatformEntity();
            row.setPlatformId(platform.getPlatformId());
            row.setPlatformStatus(platform.getPlatformStatus());
            row.setPlatformEnName(platform.getPlatformEnName());
            row.setTypeName(platform.getTypeName());
            row.setCode(platform.getCode());
            row.setChildren(platform.getChildren());
            row.setAppIcon(platform.getAppIcon());
            row.setType(type);
            rows.add(row);
        }
        return rows;
    }

    public static List<TypePlatformEntity> toTypePlatforms(List<GamePlatform> platforms, String type) {
        return toEntities(platforms, type);
    }

    public static List<GamePlatform> fromEntities(List<TypePlatformEntity> rows) {
        List<GamePlatform> platforms = new ArrayList<>();
        for (TypePlatformEntity row : rows) {
            GamePlatform platform = new GamePlatform();
            platform.setPlatformId(row.getPlatformId());
            platform.setPlatformStatus(row.getPlatformStatus());
            platform.setPlatformEnName(row.getPlatformEnName());
            platform.setTypeName(row.getTypeName());
            platform.setCode(row.getCode());
            platform.setChildren(row.getChildren());
            platform.setAppIcon(row.getAppIcon());
            platforms.add(platform);
        }
        return platforms;
    }

    // ---- favourites ----

    public static List<FavoriteEntity> toFavorites(List<PlayedRecentlyEntity> links) {
        List<FavoriteEntity> favorites = new ArrayList<>();
        for (PlayedRecentlyEntity link : links) {
            FavoriteEntity favorite = new FavoriteEntity();
            favorite.setUserFavoritesId(link.getUserFavoritesId());
            favorite.setLink(link.getLink());
            favorite.setLinkName(link.getLinkName());
            favorite.setLinkIcon(link.getLinkIcon());
            favorite.setParentId(link.getParentId());
            favorite.setProductType(link.getProductType());
            favorite.setSort(link.getSort());
            favorite.setUserId(link.getUserId());
            favorite.setCreateDate(link.getCreateDate());
            favorite.setPlayedTime(link.getPlayedTime());
            favorites.add(favorite);
        }
        return favorites;
    }
}
