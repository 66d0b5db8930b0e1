/*
 * Callbacks through which the room entry check and the password dialog report their outcome. The
 * implementer decides what to show or open next.
 */
package app.chat.listener;

/**
 * Outcomes of the room entry check (ChatRoomAccess) and of the room password dialog.
 */
public interface ChatRoomMenuListener {

    /**
     * The user's level may use the password and a password was saved earlier.
     */
    void onAccessGranted();

    /**
     * The room has a password but the user's level is not among its password levels.
     */
    void onPasswordLevelDenied();

    /**
     * The room has a password but no password levels.
     */
    void onOpenLevelMissing();

    /**
     * The room has no password.
     */
    void onRoomPasswordMissing();

    /**
     * The user's level is not among the room's open levels; a toast has already said so.
     */
    void onLevelDenied();

    /**
     * Password dialog outcome: accepted.
     */
    void onPasswordSuccess();

    /**
     * Password dialog outcome: rejected.
     */
    void onPasswordError();
}
