/*
 * Adapts the DAO to the repository interface by passing each call straight through and returning
 * the DAO's RxJava sources unchanged, so the DAO decides when work runs.
 */
package app.chat.room;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class ChatRoomRepositoryImpl implements ChatRoomRepository {
    private final ChatRoomDao dao;

    public ChatRoomRepositoryImpl(ChatRoomDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable insertAll(List<ChatRoomEntity> rooms) {
        return dao.insertChatRooms(rooms);
    }

    @Override
    public Completable insert(ChatRoomEntity... entities) {
        return dao.insertChatRoom(entities);
    }

    @Override
    public Single<List<ChatRoomEntity>> getRecentRooms() {
        // Fixed filter "-1": yields at most 20 rooms with that envelope type, newest enter_time
        // first.
        return dao.queryChatRoomsByEnvelopeType("-1");
    }

    @Override
    public Completable deleteAll(List<ChatRoomEntity> rooms) {
        return dao.deleteChatRooms(rooms);
    }
}
