package com.alpha.common.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.common.ui.activity.banker.BankerDetailActivity;
import com.alpha.common.ui.fragment.chat.ChatTabFragment;
import com.alpha.common.ui.fragment.chat.RecallChatFragment;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Chat screens opened the way their openers open them: the chat home hosts the chat tab, a
 * private chat shows its partner and holds the conversation with them, a red packet without a
 * fund password offers to set one first, and a banker room's details show its two record pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chatHomeHostsTheChatTab() {
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Fragment tab = screen.getSupportFragmentManager().findFragmentById(R.id.chatContainer);
        assertTrue(tab instanceof ChatTabFragment);
    }

    @Test
    public void privateChatShowsThePartnerAndHoldsTheirConversation() {
        RongIM.init(context, "app-key");
        // The keys a user card (UserInfoDialogFragment) puts.
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("targetId", "u-2");
        intent.putExtra("name", "Bob");
        intent.putExtra("pic", "https://127.0.0.1/bob.png");
        intent.putExtra("value", "vip3");
        intent.putExtra("code", "bob01");
        intent.putExtra("rates", "");
        PrivateChatActivity screen = Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();

        assertEquals("Bob", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.conversationContainer) instanceof RecallChatFragment);
        // Private messages sent from here name this partner as their receiver.
        assertEquals("u-2", PrivateChatActivity.chatInfo.getId());
        assertEquals("https://127.0.0.1/bob.png", PrivateChatActivity.chatInfo.getPortrait());
        assertEquals("bob01", PrivateChatActivity.chatInfo.getUserCode());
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
}
