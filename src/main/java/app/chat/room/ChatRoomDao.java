/*
 * Room data access for the chat_rooms table, with reactive types so that queries and writes run
 * when subscribed.
 */
package app.chat.room;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatRoomDao {
    /**
     * Returns at most 20 rows of one envelope type, newest enter_time first; rows whose
     * envelope_type is null never match.
     */
    @Query("SELECT * FROM chat_rooms WHERE envelope_type = :chatRoomType ORDER BY enter_time DESC LIMIT 20")
    Single<List<ChatRoomEntity>> queryChatRoomsByEnvelopeType(String chatRoomType);

    /**
     * On a room_id clash REPLACE overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertChatRoom(ChatRoomEntity... chatRoomEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertChatRooms(List<ChatRoomEntity> chatRoomEntities);

    @Delete
    Completable deleteChatRooms(List<ChatRoomEntity> chatRoomEntities);
}
