package com.alpha.common.ui.activity.chat;

import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.signIn;
import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.live.LiveActivity;
import com.alpha.book.ui.activity.live.LiveMenuActivity;
import com.alpha.common.ui.activity.banker.BankerActivity;
import com.alpha.common.ui.activity.banker.BankerDetailActivity;
import com.alpha.common.ui.activity.banker.GrabBankerRoomActivity;
import com.alpha.common.ui.fragment.chat.ChatConversationListFragment;
import com.alpha.common.ui.fragment.chat.ChatRoomListFragment;
import com.alpha.common.ui.fragment.chat.ChatTabFragment;
import com.alpha.common.ui.fragment.chat.RecallChatFragment;
import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.expansion.iMlib.message.ChatFollowingSlipsMessage;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.live.LiveStreamInfo;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;
import com.alpha.origin.network.ApiClient;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import app.balance.request.LotteryRecordQuery;
import app.balance.request.BettingInfo;
import app.base.PrefKeys;
import app.chat.provider.FollowingSlipsProvider;
import app.helper.RoomLauncher;
import app.ui.holder.CardHolder;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.backend.BackendServer;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Chat screens opened the way their openers open them: the chat home hosts the chat tab, a
 * chat room shows its name and opens its conversations and more rooms, a
 * private chat shows its partner and holds the conversation with them (and, closed, none), a red
 * packet without a fund password offers to set one first, and a banker room's details show its two
 * record pages. A recall whose lookup answers after the conversations are left, the plans entry on
 * the plans screen, and a room list made again after paging forward.
 * With the backend stand-in answering: a shared bet is followed, the red-envelope hall enters the
 * room tapped; the rules of following bets and of entering
 * envelope rooms by level.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @Test
    public void chatHomeHostsTheChatTab() {
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Fragment tab = screen.getSupportFragmentManager().findFragmentById(R.id.chatContainer);
        assertTrue(tab instanceof ChatTabFragment);
    }

    @Test
    public void chatHomeRotatedHostsOneChatTab() {
        org.robolectric.android.controller.ActivityController<ChatActivity> home = Robolectric.buildActivity(ChatActivity.class).setup();
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatTabFragment) tabs++;
        }
        assertEquals(1, tabs);
    }

    @Test
    public void privateChatsUserInfoButtonOpensThePartnersInfo() {
        PrivateChatActivity screen = Robolectric.buildActivity(PrivateChatActivity.class, chatWithBob()).setup().get();

        screen.findViewById(R.id.user_info_button).performClick();
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatUserInfoActivity.class.getName(), info.getComponent().getClassName());
        // The keys ChatUserInfoActivity reads: "id" the partner, "pic" the level icon.
        assertEquals("u-2", info.getStringExtra("id"));
        assertEquals("vip3", info.getStringExtra("pic"));
    }

    @Test
    public void privateChatRotatedHoldsOneConversation() {
        org.robolectric.android.controller.ActivityController<PrivateChatActivity> chat = Robolectric.buildActivity(PrivateChatActivity.class, chatWithBob()).setup();
        chat.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int conversations = 0;
        for (Fragment fragment : chat.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecallChatFragment) conversations++;
        }
        assertEquals(1, conversations);
        assertEquals("u-2", ((RecallChatFragment) chat.get().getSupportFragmentManager().findFragmentById(R.id.conversationContainer)).getTargetId());
    }

    @Test
    public void privateChatShowsThePartnerAndHoldsTheirConversation() {
        PrivateChatActivity screen = Robolectric.buildActivity(PrivateChatActivity.class, chatWithBob()).setup().get();

        assertEquals("Bob", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.conversationContainer) instanceof RecallChatFragment);
        // Private messages sent from here name this partner as their receiver.
        assertEquals("u-2", PrivateChatActivity.chatInfo.getId());
        assertEquals("https://127.0.0.1/bob.png", PrivateChatActivity.chatInfo.getPortrait());
        assertEquals("bob01", PrivateChatActivity.chatInfo.getUserCode());
    }

    @Test
    public void aClosedPrivateChatLeavesNoPartner() {
        Robolectric.buildActivity(PrivateChatActivity.class, chatWithBob()).setup().pause().stop().destroy();

        assertNull(PrivateChatActivity.chatInfo.getId());
        assertNull(PrivateChatActivity.chatInfo.getUserCode());
    }

    @Test
    public void aTypedTextFromThePartnerShowsInThePrivateChat() {
        Intent bob = chatWithBob();
        RongConnectionManager.getInstance().connect("u-1", null);
        PrivateChatActivity screen = Robolectric.buildActivity(PrivateChatActivity.class, bob).setup().get();

        RongIMClient.getInstance().publishPrivateMessage("u-2", "u-1", TextMessage.class.getName(),
                "{\"content\":\"Hi there\",\"extra\":\"{\\\"type\\\":\\\"0\\\",\\\"userCode\\\":\\\"bo**1\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();

        RecallChatFragment chat = (RecallChatFragment) screen.getSupportFragmentManager().findFragmentById(R.id.conversationContainer);
        assertEquals(1, chat.getMessageAdapter().getCount());
        assertEquals("Hi there", ((TextMessage) chat.getMessageAdapter().getItem(0).getContent()).getContent());
    }

    @Test
    public void aRecallWhoseLookupAnswersAfterTheConversationsAreLeftIsNoCrash() {
        RongIM.init(context, "app-key");
        RongConnectionManager.getInstance().connect("u-1", null);
        RongIMClient.getInstance().publishPrivateMessage("u-2", "u-1", TextMessage.class.getName(), "{\"content\":\"first\"}");
        RongIMClient.getInstance().publishPrivateMessage("u-2", "u-1", TextMessage.class.getName(), "{\"content\":\"second\"}");
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatConversationListFragment conversations = ChatConversationListFragment.newInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, conversations).commitNow();
        ConversationListAdapter listed = (ConversationListAdapter) ((ListView) conversations.requireView()).getAdapter();
        String second = RongIMClient.getInstance().getMessages().get(RongIMClient.getInstance().getMessages().size() - 1).getUId();

        // u-2 recalls "second"; the user has left the list when the lookup of the recalled message answers.
        host.getSupportFragmentManager().beginTransaction().remove(conversations).commitNow();
        TextMessage recall = TextMessage.obtain("");
        recall.setExtra("{\"type\":\"100\",\"messageUId\":\"" + second + "\"}");
        conversations.onEventMainThread(new Event.OnReceiveMessageEvent(Message.obtain("u-2", Conversation.ConversationType.PRIVATE, recall), 0));

        // The conversation shows the message before the recalled one, with nothing unread.
        assertEquals("first", ((TextMessage) listed.getItem(0).getMessageContent()).getContent());
        assertEquals(0, listed.getItem(0).getUnReadMessageCount());
    }

    @Test
    public void thePlansEntryOnThePlansScreenAnswersPlans() {
        ChatPlanActivity screen = Robolectric.buildActivity(ChatPlanActivity.class).setup().get();

        screen.findViewById(DeviceUtils2.isVg(screen) ? R.id.second_alt_icon : R.id.second_icon).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void theRoomListShownAgainAfterPagingForwardStartsAtPageOneAndPagesOn() throws Exception {
        // A server with 25 rooms: one page of 20 and a second one.
        JsonObject data = JsonParser.parseReader(new java.io.FileReader(BackendServer.DATA)).getAsJsonObject();
        JsonArray rooms = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            JsonObject room = data.getAsJsonArray("chatRooms").get(0).getAsJsonObject().deepCopy();
            room.addProperty("roomId", String.valueOf(i));
            room.addProperty("roomNo", String.valueOf(1000 + i));
            room.addProperty("roomName", "Room " + i);
            room.addProperty("ryChatRoomId", "chat" + (1000 + i));
            rooms.add(room);
        }
        data.add("chatRooms", rooms);
        java.io.File file = java.io.File.createTempFile("rooms", ".json");
        java.nio.file.Files.write(file.toPath(), data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        BackendServer server = BackendServer.start(context.getString(R.string.base_url), file);
        try {
            server.pointApp(context);
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ChatRoomListFragment list = ChatRoomListFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
            waitFor(() -> roomList(list).getAdapter().getItemCount() == 25, 100);
            // The user scrolls to the end: the second page comes.
            scrollToTheEnd(roomList(list));
            waitFor(() -> roomList(list).getAdapter().getItemCount() == 50, 100);
            assertEquals(50, roomList(list).getAdapter().getItemCount());

            // The list's view is made again (as when its tab comes back), and the user scrolls to its end.
            host.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
            waitFor(() -> roomList(list).getAdapter().getItemCount() == 25, 100);
            assertEquals(25, roomList(list).getAdapter().getItemCount());
            scrollToTheEnd(roomList(list));
            waitFor(() -> roomList(list).getAdapter().getItemCount() == 50, 100);
            assertEquals(50, roomList(list).getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    private static RecyclerView roomList(Fragment list) {
        return list.requireView().findViewById(R.id.refresh_recycler_view);
    }

    private static void scrollToTheEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
    }

    /** A private chat with Bob, opened with the keys a user card (UserInfoDialogFragment) puts. */
    private Intent chatWithBob() {
        RongIM.init(context, "app-key");
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("targetId", "u-2");
        intent.putExtra("name", "Bob");
        intent.putExtra("pic", "https://127.0.0.1/bob.png");
        intent.putExtra("value", "vip3");
        intent.putExtra("code", "bob01");
        intent.putExtra("rates", "");
        return intent;
    }

    @Test
    public void chatRoomShowsTheRoomItEntersAndItsConversationsAndMoreRooms() throws Exception {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatRoom lobby = new Gson().fromJson("{\"roomId\":\"1\",\"roomName\":\"Lobby\",\"roomType\":\"1\",\"ryChatRoomId\":\"chat1001\"}", ChatRoom.class);
        RoomLauncher.openChatRoom(list, "chat1001", lobby);
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lobby", ((TextView) room.findViewById(R.id.tv_room_name)).getText().toString());

        // The keys the room's conversation button and its room list's last entry put.
        Intent conversations = new Intent(context, ChatConversationListActivity.class);
        conversations.putExtra("targetId", "chat1001");
        conversations.putExtra("id", "1");
        conversations.putExtra("restrict", "0");
        ChatConversationListActivity conversationList = Robolectric.buildActivity(ChatConversationListActivity.class, conversations).setup().get();
        waitFor(() -> conversationList.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null, 100);
        assertNotNull(conversationList.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
        Intent more = new Intent(context, ChatMoreRoomActivity.class);
        more.putExtra("targetId", "chat1001");
        more.putExtra("type", false);
        ChatMoreRoomActivity moreRooms = Robolectric.buildActivity(ChatMoreRoomActivity.class, more).setup().get();
        RecyclerView rooms = moreRooms.findViewById(R.id.room_list);
        waitFor(() -> rooms.getAdapter().getItemCount() > 0, 100);
        assertTrue(rooms.getAdapter().getItemCount() > 0);
    }

    @Test
    public void redPacketWithoutFundPasswordOffersToSetOne() {
        // A chat room's red-packet plugin opens the screen for its room (normal packet, no type).
        Intent intent = new Intent(context, SendGroupEnvelopesActivity.class);
        intent.putExtra("targetId", "room-1");
        SendGroupEnvelopesActivity screen = Robolectric.buildActivity(SendGroupEnvelopesActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.formEmailInput)).setText("10");
        ((EditText) screen.findViewById(R.id.formPhoneInput)).setText("2");
        screen.findViewById(R.id.formSubmitButton).performClick();

        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip);
        assertEquals(context.getString(R.string.tipTitle), ((TextView) tip.findViewById(R.id.tvTipTitle)).getText().toString());
    }

    @Test
    public void bankerDetailsShowTheRoomsTwoRecordPages() {
        // The extras GrabBankerRoomActivity puts: "" the room id, "targetId" the lottery id.
        Intent intent = new Intent(context, BankerDetailActivity.class);
        intent.putExtra("", "r-5");
        intent.putExtra("targetId", "7");
        BankerDetailActivity screen = Robolectric.buildActivity(BankerDetailActivity.class, intent).setup().get();

        TabLayout tabs = screen.findViewById(R.id.bankerDetailTabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(context.getString(R.string.banker_detail_records), tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void onlySignedInMembersFollowBets() {
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefKeys.token.store("", context);
        new FollowingSlipsProvider().onItemClick(new View(room), 0, sharedBet(), null);
        assertEquals(context.getString(R.string.login_required), ShadowToast.getTextOfLatestToast());

        PrefKeys.token.store("token", context);
        PrefKeys.guestMode.store(true, context);
        new FollowingSlipsProvider().onItemClick(new View(room), 0, sharedBet(), null);
        assertEquals(context.getString(R.string.guest_restricted), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(room.getSupportFragmentManager().findFragmentByTag("tg_chat_follow_bet"));
    }

    @Test
    public void envelopeRoomsAreEnteredByTheUsersLevel() {
        PrefKeys.stringPrefU.store("2", context);
        AppCompatActivity hall = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        java.util.List<String> calls = new java.util.ArrayList<>();
        app.listener.EnvelopeWarListener listener = new app.listener.EnvelopeWarListener() {
            public void onPasswordAccepted(int pos, String roomId, RedEnvelopeRoomInfo data) { calls.add("accepted"); }
            public void onPasswordLevelMismatch(int pos, String roomId, RedEnvelopeRoomInfo data) { calls.add("mismatch"); }
            public void onNoPasswordLevel(int pos, String roomId, RedEnvelopeRoomInfo data) { calls.add("no password level"); }
            public void onEnterDirectly(int pos, String roomId, RedEnvelopeRoomInfo data) { calls.add("enter"); }
            public void onPasswordDialogShown(int pos) { calls.add("password"); }
            public void onLevelDenied(int pos) { calls.add("denied"); }
        };
        // Open to levels 3 and 4 only: refused.
        RoomLauncher.joinEnvelopeWar(hall, hall.getSupportFragmentManager(), 0, "01", envelopeRoom("3|4", null, ""), listener);
        assertEquals(context.getString(R.string.roomLevelRestricted), ShadowToast.getTextOfLatestToast());
        // Open to level 2 with a password for levels 1 and 2: the password is asked for.
        RoomLauncher.joinEnvelopeWar(hall, hall.getSupportFragmentManager(), 0, "01", envelopeRoom("1|2", "1|2", "1"), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(hall.getSupportFragmentManager().findFragmentByTag("tg_envelope_war_password"));
        // A password room whose password levels leave level 2 out, and an open one: entered.
        RoomLauncher.joinEnvelopeWar(hall, hall.getSupportFragmentManager(), 0, "01", envelopeRoom("2", "5", "1"), listener);
        RoomLauncher.joinEnvelopeWar(hall, hall.getSupportFragmentManager(), 0, "01", envelopeRoom("2", "2", "0"), listener);
        assertEquals(java.util.Arrays.asList("denied", "password", "mismatch", "enter"), calls);
    }

    /** A bet shared into a chat room: 2 bets of 10 on 1,2,3,4,5 of lottery 101, as its message carries it. */
    private static ChatFollowingSlipsMessage sharedBet() {
        String bet = "{\"lotteryId\":\"101\",\"lotteryName\":\"Minute 5 digits\",\"lotteryPlayId\":\"1\",\"playName\":\"Straight\","
                + "\"lotteryNumber\":\"1,2,3,4,5\",\"bettingMoney\":20,\"buyMoney\":20,\"bettingNum\":2,\"odds\":\"9.8\",\"periodNo\":\"1\"}";
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("lang", "en_US");
        item.addProperty("data", bet);
        items.add(item);
        JsonObject data = new JsonObject();
        data.addProperty("data", items.toString());
        JsonObject extra = new JsonObject();
        extra.add("data", data);
        ChatFollowingSlipsMessage message = new ChatFollowingSlipsMessage();
        message.setExtra(extra.toString());
        message.setRoomId("1");
        return message;
    }

    private static RedEnvelopeRoomInfo envelopeRoom(String openLevel, String passwordLevel, String roomPassword) {
        JsonObject room = new JsonObject();
        room.addProperty("chatId", "1");
        room.addProperty("title", "Mine room");
        room.addProperty("openLevel", openLevel);
        room.addProperty("passwordLevel", passwordLevel);
        room.addProperty("roomPassword", roomPassword);
        return new Gson().fromJson(room, RedEnvelopeRoomInfo.class);
    }
}
