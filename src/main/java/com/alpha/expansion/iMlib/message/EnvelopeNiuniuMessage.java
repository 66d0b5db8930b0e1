/*
 * Builds an outgoing envelope message by filling a RedEnvelopeInfo and a sender ChatUserInfo. The
 * info is serialised with Gson into the extra and the content is left unset. Received envelopes
 * are decoded through ExtraMessage.
 */
package com.alpha.expansion.iMlib.message;

import android.content.Context;

import com.alpha.origin.entity.chat.ChatUserInfo;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeInfo;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * A red envelope of the envelope war games (mine, niuniu); its extra is the RedEnvelopeInfo JSON
 * that RedEnvelopeMessageProvider shows and opens.
 */
public class EnvelopeNiuniuMessage extends ExtraMessage {

    public EnvelopeNiuniuMessage() {
    }

    public EnvelopeNiuniuMessage(byte[] data) {
        super(data);
    }

    /**
     * The envelope the current user just sent: quantity, amount, the mine number (game "02"),
     * game type, remark and the server's envelope id.
     */
    public static EnvelopeNiuniuMessage obtain(Context context, int quantity, double money, int thunderNumber,
                                               String hbGameType, String remark, String mainId) {
        RedEnvelopeInfo info = new RedEnvelopeInfo();
        info.setQuantity(quantity);
        info.setMoney(money);
        // The mine number is always stored as text, even for games that do not use it, so 0
        // becomes "0".
        info.setThunderNumber(String.valueOf(thunderNumber));
        info.setHbGameType(hbGameType);
        info.setRemark(remark);
        info.setMainId(mainId);
        // Marks the envelope as one the current user sent.
        info.setUserSendRedPacket(true);
        ChatUserInfo sender = new ChatUserInfo();
        // The id comes from RongIM, while name and portrait come from the client's current user
        // info. That info can be absent, which leaves only the id and platform set.
        sender.setId(RongIM.getInstance().getCurrentUserId());
        UserInfo current = RongIMClient.getInstance().getCurrentUserInfo();
        if (current != null) {
            sender.setName(current.getName());
            // Name and nick name both get the same display name, since the client user info
            // supplies only one.
            sender.setNickName(current.getName());
            // A missing portrait URI is stored as null rather than as a string.
            sender.setPortrait(current.getPortraitUri() == null ? null : current.getPortraitUri().toString());
        }
        sender.setDevicePlatform("Android");
        info.setSenderUser(sender);
        EnvelopeNiuniuMessage message = new EnvelopeNiuniuMessage();
        message.setExtra(new Gson().toJson(info));
        return message;
    }
}
