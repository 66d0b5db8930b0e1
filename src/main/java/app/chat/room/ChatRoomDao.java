package app.chat.room;

import A7.b_2;
import A7.t_2;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatRoomDao {
    /**
     * Returns at most the 20 most recently entered rooms of the given envelope type, newest first.
     */
    @Query("SELECT * FROM chat_rooms WHERE envelope_type = :chatRoomType ORDER BY enter_time DESC LIMIT 20")
    t_2<List<ChatRoomEntity>> queryChatRoomsByEnvelopeType(String chatRoomType);

    /**
     * REPLACE overwrites any row with the same room_id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    b_2 insertChatRoom(ChatRoomEntity... chatRoomEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    b_2 insertChatRooms(List<ChatRoomEntity> chatRoomEntities);

    @Delete
    b_2 deleteChatRooms(List<ChatRoomEntity> chatRoomEntities);
}
