/*
 * Connects room data to the screens that show it. It copies ChatRoom or RedEnvelopeRoomInfo fields
 * into a ChatRoomEntity, starts the chat-room or red-envelope activity with the room in a Bundle,
 * and shows password dialogs by adding fragments. joinEnvelopeWar uses the user's stored level and
 * the room's level lists to decide whether the user may enter, needs a password or is turned away,
 * and reports the outcome through EnvelopeWarListener. isValidTimeSpan checks a daily
 * HH:mm:ss-HH:mm:ss window against the current time, including windows that pass midnight. All
 * members are static and hold no state beyond the constant game type list.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.book.R;
import app.base.PrefKeys;
import app.chat.listener.ChatRoomMenuListener;
import app.chat.room.ChatRoomEntity;
import app.redenvelope.PasswordInputDialog;
import app.listener.EnvelopeWarListener;
import com.alpha.common.ui.activity.chat.ChatRoomActivity;
import com.alpha.common.ui.activity.redEnvelope.RedEnvelopeWarActivity;
import com.alpha.common.ui.fragment.chat.PasswordDialogFragment;
import com.alpha.expansion.util.ChatRoomAccess;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import app.util.DateUtils;
import app.util.ToastUtils;

public class RoomLauncher {

    /**
     * Matched exactly, case included, by isNotGameType.
     */
    private static final String[] gameTypes = {"poker", "fish", "slot", "video", "ball", "sports"};

    public static ChatRoomEntity buildRoomInfo(ChatRoom chatRoom) {
        ChatRoomEntity entity = new ChatRoomEntity();
        entity.setRoomId(chatRoom.getRoomId());
        fillRoomInfo(entity, chatRoom);
        // -1 marks an ordinary chat room; buildEnvelopeInfo stores the envelope index in this same
        // field instead.
        entity.setEnvelopeType("-1");
        entity.setEnterTime(System.currentTimeMillis());
        return entity;
    }

    /**
     * Overwrites the entity's room fields from chatRoom without touching room id, envelope type or
     * enter time, so it can also refresh an existing entity.
     */
    public static void fillRoomInfo(ChatRoomEntity entity, ChatRoom chatRoom) {
        entity.setRoomName(chatRoom.getRoomName());
        entity.setRoomType(chatRoom.getRoomType());
        entity.setRoomDesc(chatRoom.getRoomDesc());
        entity.setRoomIcon(chatRoom.getRoomIcon());
        entity.setChatIcon(chatRoom.getChatIcon());
        entity.setRongChatId(chatRoom.getRyChatRoomId());
        entity.setOpenLevel(chatRoom.getOpenLevel());
        entity.setPasswordLevel(chatRoom.getPasswordLevel());
        entity.setBanLevel(chatRoom.getBankLevel());
        entity.setType(chatRoom.getType());
        entity.setOnlineAmount(chatRoom.getOnlineAmount());
        entity.setRoomPassword(chatRoom.getRoomPassword());
        entity.setBanSpeakTime(chatRoom.getBanSpeakTime());
        entity.setRoomNo(chatRoom.getRoomNo());
        entity.setForbidPrivate(chatRoom.getForbidPrivateChat());
        entity.setSysMessage(chatRoom.getSysMessage());
        entity.setQuickDialog(chatRoom.getQuickDialogue());
        entity.setMute(chatRoom.getMute());
    }

    public static ChatRoomEntity buildEnvelopeInfo(RedEnvelopeRoomInfo info, String index) {
        ChatRoomEntity entity = new ChatRoomEntity();
        entity.setRoomId(info.getChatId());
        fillEnvelopeInfo(entity, info);
        entity.setEnvelopeType(index);
        entity.setEnterTime(System.currentTimeMillis());
        return entity;
    }

    /**
     * Fills fewer room fields than fillRoomInfo (no room type, room icon, online count or mute)
     * and adds the money and count limits.
     */
    public static void fillEnvelopeInfo(ChatRoomEntity entity, RedEnvelopeRoomInfo info) {
        entity.setRoomName(info.getTitle());
        entity.setRoomDesc(info.getNotice());
        entity.setChatIcon(info.getIcon());
        entity.setRongChatId(info.getRongyunChatId());
        entity.setOpenLevel(info.getOpenLevel());
        entity.setPasswordLevel(info.getPasswordLevel());
        entity.setBanLevel(info.getBanLevel());
        entity.setType(info.getSystemRoom());
        entity.setRoomPassword(info.getRoomPassword());
        entity.setQuickDialog(info.getSpeechMode());
        entity.setEnvelopeTypeName(info.getTypeName());
        entity.setEnvelopeTypeIcon(info.getTypeIcon());
        entity.setMinMoney(info.getMinMoney());
        entity.setMaxMoney(info.getMaxMoney());
        entity.setMinNumber(info.getMinNumber());
        entity.setMaxNumber(info.getMaxNumber());
        entity.setUserSendFlag(info.getUserSendFlag());
    }

    public static boolean isNotGameType(String type) {
        // True for null or empty text and for any value outside gameTypes. For example, "fish"
        // gives false and "Fish" gives true.
        return TextUtils.isEmpty(type) || !Arrays.asList(gameTypes).contains(type);
    }

    /**
     * Returns false when the current time plus 5 seconds falls strictly inside the window, or when
     * begin equals end. Every other case returns true, including empty input, text that does not
     * split into exactly two parts, and a begin time that DateUtils.parse returns as null.
     */
    public static boolean isValidTimeSpan(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }

        // Spaces are stripped first, so "09:00:00 - 18:00:00" splits on the dash into two times.
        // Each time is then parsed with the HH:mm:ss part of the pattern below.
        String timeSpan = str.replaceAll(" ", "");
        String[] times = timeSpan.split("-");
        if (times.length == 2) {
            Calendar calendar5s = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            String format = "yyyy-MM-dd HH:mm:ss";
            // Checking now plus 5 seconds makes the window open 5 seconds early. With begin at
            // 09:00:00, a check at 08:59:57 tests 09:00:02 and already counts as inside.
            calendar5s.add(Calendar.SECOND, 5);
            Date date5s = calendar5s.getTime();

            // Both times are placed on the date of this shifted instant, so a check 5 seconds
            // before midnight already uses the next day's date.
            String today = DateUtils.format(date5s, "yyyy-MM-dd");

            String beginTime = today + " " + times[0];
            Date beginDate = DateUtils.parse(beginTime, format);

            String endTime = today + " " + times[1];
            Date endDate = DateUtils.parse(endTime, format);

            // An unparsable begin time makes the span unusable; identical begin and end is
            // rejected.
            if (beginDate == null) {
                return true;
            }
            if (beginDate.equals(endDate)) {
                // 开始时间和结束时间不能相同
                return false;
            }

            if (endDate != null) {
                // 判断当前时间, 是否超过允许进入时间了
                if (beginDate.after(endDate)) {
                    // Reached only when begin is after end, which means the window crosses
                    // midnight, e.g. 22:00:00-02:00:00. Before 02:00 today, the user is still
                    // inside last night's window.
                    if (date5s.before(endDate)) {
                        // 超过了开始时间但未超过结束时间, 【是允许登录则进】
                        endDate.getTime();
                        calendar.getTimeInMillis();

                        return false;
                    } else {
                        // 当前时间超过开始与结束时间, 加一天再判断
                        Calendar nextCal = Calendar.getInstance();
                        // Once today's end has passed, the end moves to tomorrow's date so the
                        // check below covers tonight's part. This date comes from the unshifted
                        // clock. At 23:00, begin is 22:00 today and end is 02:00 tomorrow.
                        nextCal.add(Calendar.DATE, 1);
                        today = DateUtils.format(nextCal.getTime(), "yyyy-MM-dd");
                        endTime = today + " " + times[1];
                        endDate = DateUtils.parse(endTime, format);
                        if (endDate == null) {
                            return true;
                        }
                    }
                }

                // For a same-day window of 09:00:00-18:00:00, this gives false at 12:00 and falls
                // through to true at 20:00.
                if (date5s.after(beginDate) && date5s.before(endDate)) {
                    // 允许时间内, 【允许登录则进】
                    endDate.getTime();
                    calendar.getTimeInMillis();

                    return false;
                } else {
                    // 当前时间未超过开始时间 应在今日, 否则在往后一天
                    long diff = beginDate.getTime() - calendar.getTimeInMillis();
                    if (diff <= 0) {
                        calendar2.add(Calendar.DATE, 1);
                        String nextBeginTime = DateUtils.format(calendar2.getTime(), "yyyy-MM-dd");
                        nextBeginTime = nextBeginTime + " " + times[0];
                        Date nextBeginDate = DateUtils.parse(nextBeginTime, format);
                        if (nextBeginDate != null) {
                            // 获取即将到来的指定时间
                            calendar2.setTime(nextBeginDate);
                            calendar2.getTimeInMillis();
                            calendar.getTimeInMillis();
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The dialog reports back through RoomPasswordCallback, which forwards only success to
     * listener.
     */
    private static void showPasswordDialog(ChatRoom chatRoom, ChatRoomMenuListener listener, FragmentManager fm) {
        PasswordDialogFragment dialog = PasswordDialogFragment.newInstance(chatRoom.getRoomId(), chatRoom.getRoomName());
        dialog.setListener(new RoomPasswordCallback(listener));
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(dialog, "tg_chat_password");
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, but the dialog may then not be restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing for a null activity. The room goes in the data extra and rongyunChatId in
     * targetId, and the enter and exit animations replace the default transition.
     */
    public static void openChatRoom(Activity activity, String rongyunChatId, ChatRoom chatRoom) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("targetId", rongyunChatId);
        bundle.putParcelable("data", chatRoom);

        Intent intent = new Intent(activity, ChatRoomActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Sends the same extras as openChatRoom plus index under position, and the result comes back
     * to the fragment with requestCode. requireContext and requireActivity throw if the fragment
     * is not attached.
     */
    public static void openChatRoomForResult(Fragment fragment, int requestCode, int index, String rongyunChatId, ChatRoom chatRoom) {
        if (fragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        bundle.putString("targetId", rongyunChatId);
        bundle.putParcelable("data", chatRoom);

        Intent intent = new Intent(fragment.requireContext(), ChatRoomActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
        fragment.requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Unlike the chat-room launchers, this one sends the chat id under code, and the data extra
     * holds the RedEnvelopeRoomInfo.
     */
    public static void openEnvelopeWar(Fragment fragment, int requestCode, int index, String chatId, RedEnvelopeRoomInfo roomInfo) {
        if (fragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        bundle.putString("code", chatId);
        bundle.putParcelable("data", roomInfo);

        Intent intent = new Intent(fragment.requireActivity(), RedEnvelopeWarActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
        fragment.requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Passes the caller's listener straight to the dialog, without the RoomPasswordCallback
     * wrapper that showPasswordDialog uses, and adds the dialog under its own fragment tag.
     */
    public static void showCreateRoomDialog(FragmentManager fm, String roomId, String roomName, PasswordDialogFragment.ResultListener listener) {
        PasswordDialogFragment dialog = PasswordDialogFragment.newInstance(roomId, roomName);
        dialog.setListener(listener);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(dialog, "tg_chat_create_room");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Leaves the access decision to ChatRoomAccess and hands it a callback that opens the password
     * dialog with this fm and listener; when that callback runs is decided there.
     */
    public static void checkRoomAccess(Context context, FragmentManager fm, String rongyunChatId, ChatRoom chatRoom, ChatRoomMenuListener listener) {
        ChatRoomAccess.checkRoomAccess(context, chatRoom, listener, () -> {
            showPasswordDialog(chatRoom, listener, fm);
        });
    }

    public static void joinEnvelopeWar(Context context, FragmentManager fm, int index, String chatId, RedEnvelopeRoomInfo roomInfo, EnvelopeWarListener callback) {
        // The user's level, as a string, must appear exactly in the room's level lists. callback
        // may be null, and every call on it below is guarded.
        String level = PrefKeys.stringPrefU.get(context);
        List<String> openLevels = new ArrayList<>();
        List<String> passwordLevels = new ArrayList<>();
        if (roomInfo.getOpenLevel() != null) {
            // split takes a regex, so the bar is escaped. "1|2|3" gives [1, 2, 3], and a user
            // level of 2 matches.
            openLevels = Arrays.asList(roomInfo.getOpenLevel().split("\\|"));
        }
        if (roomInfo.getPasswordLevel() != null) {
            passwordLevels = Arrays.asList(roomInfo.getPasswordLevel().split("\\|"));
        }
        // With no open level list, only the toast is shown and no callback runs. A level not in
        // the list gets the toast and onLevelDenied. A room whose password flag is not "1" calls
        // onEnterDirectly. A password room with no password level list calls onNoPasswordLevel; if
        // that list includes the level, the password dialog is shown, and if not,
        // onPasswordLevelMismatch is called.
        if (roomInfo.getOpenLevel() != null) {
            if (openLevels.contains(level)) {
                if ("1".equals(roomInfo.getRoomPassword())) {
                    if (roomInfo.getPasswordLevel() != null) {
                        if (passwordLevels.contains(level)) {
                            //密码登陆
                            PasswordInputDialog dialog = PasswordInputDialog.newPasswordInputDialog(roomInfo.getChatId(), roomInfo.getTitle());
                            // Only a completed password goes on into the room through
                            // onPasswordAccepted; a failed entry reports nothing to callback.
                            dialog.setListener(new PasswordInputDialog.PasswordInputListener() {
                                @Override
                                public void onComplete() {
                                    if (callback != null) {
                                        callback.onPasswordAccepted(index, chatId, roomInfo);
                                    }
                                }

                                @Override
                                public void onFailure() {
                                }
                            });
                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.add(dialog, "tg_envelope_war_password");
                            transaction.commitAllowingStateLoss();

                            // Called as soon as the dialog is committed, before the user types
                            // anything.
                            if (callback != null) {
                                callback.onPasswordDialogShown(index);
                            }
                        } else {
                            //密码等级不一致
                            if (callback != null) {
                                callback.onPasswordLevelMismatch(index, chatId, roomInfo);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onNoPasswordLevel(index, chatId, roomInfo);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onEnterDirectly(index, chatId, roomInfo);
                    }
                }
            } else {
                ToastUtils.show(R.string.roomLevelRestricted, context);
                if (callback != null) {
                    callback.onLevelDenied(index);
                }
            }
        } else {
            ToastUtils.show(R.string.roomLevelRestricted, context);
        }
    }
}
