/*
 * Builds a RedPacketMessage with a greeting, a JSON extra and a sender, then passes the bytes from
 * encode() to the byte-array constructor and checks that every field comes back. The extra is
 * parsed with Gson into ChatMessageInfo to read the packet and room ids. The user info keeps its
 * id, name and portrait URI.
 */
package com.alpha.expansion.iMlib.message;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.alpha.origin.entity.chat.ChatMessageInfo;
import com.google.gson.Gson;

import io.rong.imlib.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A chat-room red packet travels as the bytes its own class encodes, and the class rebuilds it
 * from them: greeting, the packet's JSON extra and the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketMessageTest {

    @Test
    public void decodesWhatItEncodes() {
        RedPacketMessage sent = new RedPacketMessage();
        sent.setContent("Lucky money");
        sent.setExtra("{\"type\":\"1\",\"redpacketChatId\":\"rp-42\",\"roomId\":\"room-7\"}");
        sent.setUserInfo(new UserInfo("u-1", "Ann", Uri.parse("https://127.0.0.1/a.png")));

        // Only the encoded bytes reach the new instance, so any field that encode leaves out would
        // be missing here.
        RedPacketMessage received = new RedPacketMessage(sent.encode());

        assertEquals("Lucky money", received.getContent());
        // The extra is still a JSON string after decoding; its type field is carried along but not
        // asserted.
        ChatMessageInfo info = new Gson().fromJson(received.getExtra(), ChatMessageInfo.class);
        assertEquals("rp-42", info.getRedpacketChatId());
        assertEquals("room-7", info.getRoomId());
        assertEquals("u-1", received.getUserInfo().getUserId());
        assertEquals("Ann", received.getUserInfo().getName());
        assertEquals("https://127.0.0.1/a.png", received.getUserInfo().getPortraitUri().toString());
    }
}
