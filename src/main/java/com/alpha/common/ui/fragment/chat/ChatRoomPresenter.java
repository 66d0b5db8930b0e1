/*
 * Keeps the locally stored recent chat rooms in line with a freshly loaded room list, and
 * announces speak-status changes. showMembers checks the status, then hands the result to
 * loadChatRooms. loadChatRooms splits the stored rooms into matched and stale ones on an I/O
 * thread, and persistRooms writes both sets back through the repository. Every subscription is
 * added to the inherited disposables.
 */
package com.alpha.common.ui.fragment.chat;

import android.content.Context;
import android.text.TextUtils;

import app.base.PrefKeys;
import app.chat.room.ChatRoomEntity;
import app.chat.room.ChatRoomRepository;
import app.chat.room.ChatRoomRepositoryFactory;
import app.helper.RoomLauncher;

import app.room.RoomMemberPresenter;
import app.room.ChatRoomListView;

import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import app.event.ImAdminEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomPresenter extends RoomMemberPresenter {
    /**
     * Built from the context by ChatRoomRepositoryFactory; used for reading, inserting and
     * deleting stored rooms.
     */
    private final ChatRoomRepository chatRepository;

    public ChatRoomPresenter(Context context, ChatRoomListView view) {
        super(context, view);
        chatRepository = ChatRoomRepositoryFactory.create(context);
    }

    @Override
    public void showMembers(ChatRoomList result) {
        // Acts only after members were loaded, and only for a non-empty status that differs from
        // the current one. In that case the status is stored in preferences and an ImAdminEvent is
        // posted. The room sync below runs either way.
        if (membersLoaded && !TextUtils.isEmpty(result.getSpeakStatus()) &&
                !result.getSpeakStatus().equals(speakStatus)) {
            PrefKeys.speakStatus.store(result.getSpeakStatus(), context);
            EventBus.getDefault().post(new ImAdminEvent());
        }
        loadChatRooms(result);
    }

    private void loadChatRooms(ChatRoomList result) {
        // Stored rooms that no longer appear in the result are collected for deletion
        List<ChatRoomEntity> offlineRooms = new ArrayList<>();
        // A stored room is kept when its roomId matches a regular room, which is checked first, or
        // a system room, and it is then updated from that room. Rooms with an empty roomId or no
        // match go to offlineRooms.
        disposables.add(
                chatRepository.getRecentRooms()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flattenAsObservable(userEntities -> userEntities)
                        .filter(userEntity -> {
                            if (!TextUtils.isEmpty(userEntity.getRoomId())) {
                                if (result.getChatRooms() != null && result.getChatRooms().size() > 0) {
                                    for (ChatRoom room : result.getChatRooms()) {
                                        if (userEntity.getRoomId().equals(room.getRoomId())) {
                                            RoomLauncher.fillRoomInfo(userEntity, room);
                                            return true;
                                        }
                                    }
                                }
                                if (result.getSystemChatRooms() != null && result.getSystemChatRooms().size() > 0) {
                                    for (ChatRoom room : result.getSystemChatRooms()) {
                                        if (userEntity.getRoomId().equals(room.getRoomId())) {
                                            RoomLauncher.fillRoomInfo(userEntity, room);
                                            return true;
                                        }
                                    }
                                }
                            }
                            offlineRooms.add(userEntity);
                            return false;
                        })
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(matchedRooms -> {
                            // offlineRooms is complete here, because toList emits only after every
                            // stored room has passed through the filter.
                            persistRooms(matchedRooms, offlineRooms);

                        }, throwable -> {

                        })
        );

    }

    /**
     * Insert and delete are separate subscriptions with no ordering between them. The delete is
     * skipped when no room went stale, while the insert runs even for an empty list.
     */
    private void persistRooms(List<ChatRoomEntity> toInsert, List<ChatRoomEntity> toDelete) {
        disposables.add(chatRepository.insertAll(toInsert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, throwable -> {

                }));
        if (toDelete.size() > 0) {
            disposables.add(chatRepository.deleteAll(toDelete)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {

                    }, throwable -> {

                    }));
        }
    }
}
