/*
 * Callbacks for the steps before entering a red envelope war room. Every one carries the list
 * position, and those that lead on towards the room also carry the chat id and the room info.
 */
package app.listener;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;

/**
 * Outcomes of the level and password checks before entering a red envelope war room.
 */
public interface EnvelopeWarListener {

    void onPasswordAccepted(int position, String chatId, RedEnvelopeRoomInfo roomInfo);

    /**
     * Runs as soon as the password dialog is shown, before the user answers it.
     */
    void onPasswordDialogShown(int position);

    void onPasswordLevelMismatch(int position, String chatId, RedEnvelopeRoomInfo roomInfo);

    void onNoPasswordLevel(int position, String chatId, RedEnvelopeRoomInfo roomInfo);

    void onEnterDirectly(int position, String chatId, RedEnvelopeRoomInfo roomInfo);

    /**
     * Carries only the position, unlike the callbacks that continue towards the room.
     */
    void onLevelDenied(int position);
}
