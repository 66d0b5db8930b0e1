/*
 * Wires a message listener into RongConnectionManager, connects and joins a room, then opens a
 * ChatConversationFragment for that same room in a bare FragmentActivity and sends a text from it.
 * The assertions check the one message the listener heard: its target, sender, text and send time.
 * They also check that the fragment's adapter holds exactly that message, matched by UId, once.
 */
package com.alpha.expansion.iMlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alpha.common.ui.fragment.chat.ChatConversationFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After connect, RongConnectionManager registers the app's receive listener; a text the user
 * sends from a chat room's conversation screen comes back through that listener (with sender,
 * time and text) and shows once in the room's message list.
 */
@RunWith(RobolectricTestRunner.class)
public class RongConnectionManagerTest {

    @Test
    public void roomMessageComesBackToReceiveListenerAndMessageList() {
        Context app = RuntimeEnvironment.getApplication();
        RongIM.init(app, "app-key");
        final List<Message> heard = new ArrayList<>();
        RongConnectionManager manager = RongConnectionManager.getInstance();
        // The listener is set before connect, the order this test uses; the lambda's second
        // argument, left, is not used.
        manager.setMessageListener((message, left) -> heard.add(message));
        manager.connect("user-1", null);
        manager.joinRoom("room-1", -1, null);

        // Robolectric's setup() drives the activity through create, start and resume, so the
        // fragment added below joins a resumed activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatConversationFragment room = new ChatConversationFragment();
        // The URI's targetId has to match the joined room, room-1, so the fragment's conversation
        // is the room the message comes back in.
        room.setUri(Uri.parse("rong://" + app.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath("chatroom").appendQueryParameter("targetId", "room-1").build());
        // commitNow attaches the fragment and creates its view synchronously, so the send on the
        // next step acts on a live screen.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, room).commitNow();

        // Passes null for the view argument along with the text to send.
        room.onSendToggleClick(null, "hello room");

        assertEquals(1, heard.size());
        Message back = heard.get(0);
        assertEquals("room-1", back.getTargetId());
        // The sender is the user id that was given to connect.
        assertEquals("user-1", back.getSenderUserId());
        assertEquals("hello room", ((TextMessage) back.getContent()).getContent());
        assertTrue(back.getSentTime() > 0);
        // The list holds one item, and its UId is that of the heard message, so the text appears
        // once.
        assertEquals(1, room.getMessageAdapter().getCount());
        assertEquals(back.getUId(), room.getMessageAdapter().getItem(0).getUId());
    }
}
