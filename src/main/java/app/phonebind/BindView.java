package app.phonebind;

/**
 * The phone-binding screen as its presenter sees it.
 */
public interface BindView {

    /** The server accepted the SMS-code request. */
    void onCodeSent();

    /** The phone was bound. */
    void onSuccess();
}
