/*
 * Connects through RongConnectionManager, joins a chat room, and hands the IM client a text
 * message whose extra is draw-result JSON. It then checks that exactly one RecentEvent, with the
 * lottery id, numbers and period, reaches EventBus subscribers. The test object is itself the
 * subscriber: onDraw collects events into draws. It registers only after the connection is set up
 * and unregisters in tearDown.
 */
package com.alpha.expansion.iMlib;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.event.RecentEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Real-time notices arrive as IM messages whose extra is JSON with a "type": once connected, the
 * receive listener RongConnectionManager registers turns a draw result (type "01") into the
 * RecentEvent the lottery screens refresh on.
 */
@RunWith(RobolectricTestRunner.class)
public class ImReceiveMessageListenerTest {

    private final List<RecentEvent> draws = new ArrayList<>();

    @Subscribe
    public void onDraw(RecentEvent event) {
        draws.add(event);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is shared by the whole process, so without this the test object
        // would stay registered and keep collecting events after the test ends.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void drawResultMessageBecomesARecentEvent() {
        Context app = RuntimeEnvironment.getApplication();
        RongIM.init(app, "app-key");
        RongConnectionManager.getInstance().connect("user-9", null);
        RongConnectionManager.getInstance().joinRoom("room-9", -1, null);
        // Registering only after connect and joinRoom means that only events posted from delivery
        // onward are collected.
        EventBus.getDefault().register(this);

        TextMessage notice = TextMessage.obtain("");
        // The text itself is empty; lotteryId, lotteryNumber and periodNo in the extra are what
        // the assertions read back.
        notice.setExtra("{\"type\":\"01\",\"lotteryId\":\"7\",\"lotteryNumber\":\"1,2,3\",\"periodNo\":\"20261213001\",\"time\":1765584000000}");
        // The IM server pushes the notice into the room.
        RongIMClient.getInstance().deliver(Message.obtain("room-9", Conversation.ConversationType.CHATROOM, notice));

        // These are checked right after delivery, so the event has to be posted before deliver
        // returns; onDraw uses EventBus's default POSTING mode, which calls it on the posting
        // thread.
        assertEquals(1, draws.size());
        assertEquals("7", draws.get(0).getLotteryId());
        assertEquals("1,2,3", draws.get(0).getLotteryNumber());
        assertEquals("20261213001", draws.get(0).getPeriodNo());
    }
}
