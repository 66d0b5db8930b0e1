/*
 * A single-method callback that receives the token as a plain String.
 */
package listener;

/**
 * Receives the token once the captcha check has passed.
 */
public interface SuccessListener {
    void onSuccess(String token);
}
