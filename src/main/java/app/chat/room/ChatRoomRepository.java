/*
 * Declares chat room storage calls: list and varargs inserts, a recent-rooms read and list
 * deletion, each returned as an RxJava source.
 */
package app.chat.room;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ChatRoomRepository {
    Completable insertAll(List<ChatRoomEntity> rooms);
    Completable insert(ChatRoomEntity... entities);
    Single<List<ChatRoomEntity>> getRecentRooms();
    Completable deleteAll(List<ChatRoomEntity> rooms);
}
