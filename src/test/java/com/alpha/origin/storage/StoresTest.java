package com.alpha.origin.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.rxjava3.EmptyResultSetException;

import app.cache.HomeIndexEntity;
import app.cache.HomeStore;
import app.cache.HomeStoreFactory;
import app.cache.NoticeEntity;
import app.cache.NoticeItem;
import app.chat.room.ChatRoomEntity;
import app.chat.room.ChatRoomRepository;
import app.chat.room.ChatRoomRepositoryFactory;
import app.favorites.FavoritesRepository;
import app.favorites.FavoritesRepositoryProvider;
import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;

import com.alpha.origin.entity.homepage.HomeBannerItem;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.personal.FavoriteEntity;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.origin.storage.playedRecently.DataSourceProvider;
import com.alpha.origin.storage.playedRecently.UserDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.gametype.GameTypeDataSource;
import storage.gametype.GameTypeDataSourceFactory;
import storage.gametype.PlatformGameEntity;
import storage.gametype.TypePlatformEntity;

/**
 * The local stores, through the app's own factories, DAOs and converters on Robolectric's SQLite.
 * Room refuses the main thread, so every call runs on the io scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void run(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static <T> T get(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void homeCacheKeepsItsIndexAndNoticesById() {
        HomeStore store = HomeStoreFactory.create(context);
        HomeIndexEntity index = new HomeIndexEntity();
        HomeBannerItem banner = new HomeBannerItem();
        banner.setTitle("New season");
        index.setBanner(Collections.singletonList(banner));
        index.setLanguage("en");
        index.setTime(42L);
        run(store.insertHomeIndex(index));

        HomeIndexEntity read = get(store.getHomeIndex());
        assertEquals("New season", read.getBanner().get(0).getTitle());
        assertEquals(42L, read.getTime());

        NoticeEntity notice = new NoticeEntity();
        notice.setId("03");
        NoticeItem item = new NoticeItem();
        item.setTitle("Maintenance");
        notice.setItems(Collections.singletonList(item));
        run(store.insertNotice(notice));
        assertEquals("Maintenance", get(store.getNoticeById("03")).getItems().get(0).getTitle());
        try {
            get(store.getNoticeById("04"));
            throw new AssertionError("a notice that was never stored was found");
        } catch (EmptyResultSetException expected) {
            // the presenters fall back to the network on this error
        }
        run(store.clearHomeIndex());
        try {
            get(store.getHomeIndex());
            throw new AssertionError("the cleared index was found");
        } catch (EmptyResultSetException expected) {
            // cleared
        }
    }

    @Test
    public void recentChatRoomsAreTheLastTwentyEnteredWithEnvelopeTypeMinusOne() {
        ChatRoomRepository rooms = ChatRoomRepositoryFactory.create(context);
        List<ChatRoomEntity> entered = new ArrayList<>();
        for (int i = 0; i < 22; i++) {
            entered.add(room("room" + i, "-1", i));
        }
        entered.add(room("envelope", "1", 100));
        run(rooms.insertAll(entered));

        List<ChatRoomEntity> recent = get(rooms.getRecentRooms());
        assertEquals(20, recent.size());
        assertEquals("room21", recent.get(0).getRoomId());
        for (ChatRoomEntity room : recent) {
            assertEquals("-1", room.getEnvelopeType());
        }
    }

    private static ChatRoomEntity room(String id, String envelopeType, long enterTime) {
        ChatRoomEntity room = new ChatRoomEntity();
        room.setRoomId(id);
        room.setEnvelopeType(envelopeType);
        room.setEnterTime(enterTime);
        return room;
    }

    @Test
    public void favouritesAreOneRowPerLinkNewestPlayedFirst() {
        FavoritesRepository favorites = FavoritesRepositoryProvider.provide(context);
        run(favorites.insertFavorite(favorite("f1", "lottery/1", 10)));
        run(favorites.insertFavorite(favorite("f2", "lottery/2", 30)));
        run(favorites.insertFavorite(favorite("f3", "lottery/1", 20)));

        List<FavoriteEntity> all = get(favorites.getAllFavorites());
        assertEquals(2, all.size());
        assertEquals("lottery/2", all.get(0).getLink());
        assertEquals("f3", all.get(1).getUserFavoritesId());

        run(favorites.deleteFavorite("f2"));
        assertEquals(1, get(favorites.getAllFavorites()).size());
    }

    private static FavoriteEntity favorite(String id, String link, long playedTime) {
        FavoriteEntity favorite = new FavoriteEntity();
        favorite.setUserFavoritesId(id);
        favorite.setLink(link);
        favorite.setPlayedTime(playedTime);
        return favorite;
    }

    @Test
    public void gamePlatformsAndGamesAreReadAndClearedByType() {
        GameTypeDataSource games = GameTypeDataSourceFactory.create(context);
        run(games.insertTypePlatform(platform("p1", "slot")));
        run(games.insertTypePlatform(platform("p2", "fish")));
        PlatformGameEntity game = new PlatformGameEntity();
        game.setGameId("g1");
        game.setTypeCode("slot");
        run(games.insertPlatformGame(game));

        List<TypePlatformEntity> slots = get(games.queryTypePlatforms("slot"));
        assertEquals(1, slots.size());
        assertEquals("p1", slots.get(0).getPlatformId());
        assertEquals(1, get(games.queryPlatformGames("slot")).size());
        assertTrue(get(games.queryPlatformGames("fish")).isEmpty());

        run(games.deleteTypePlatformByType("slot"));
        assertTrue(get(games.queryTypePlatforms("slot")).isEmpty());
        assertEquals(1, get(games.queryTypePlatforms("fish")).size());
    }

    private static TypePlatformEntity platform(String id, String type) {
        TypePlatformEntity platform = new TypePlatformEntity();
        platform.setPlatformId(id);
        platform.setType(type);
        return platform;
    }

    @Test
    public void recentlyPlayedAndLanguagesReadBackWhatWasWritten() {
        UserDataSource played = DataSourceProvider.create(context);
        PlayedRecentlyEntity first = new PlayedRecentlyEntity();
        first.setUserFavoritesId("a");
        first.setPlayedTime(1);
        PlayedRecentlyEntity second = new PlayedRecentlyEntity();
        second.setUserFavoritesId("b");
        second.setPlayedTime(2);
        run(played.insert(first));
        run(played.insert(second));
        assertEquals("b", get(played.observeRecentlyPlayed()).get(0).getUserFavoritesId());

        LanguageSource languages = LanguageSourceFactory.create(context);
        LanguageEntity english = new LanguageEntity();
        english.setCode("en");
        english.setName("English");
        run(languages.insert(Collections.singletonList(english)));
        assertEquals("English", get(languages.getAll()).get(0).getName());
        run(languages.deleteAll());
        assertTrue(get(languages.getAll()).isEmpty());
    }
}
