package bind;

/**
 * Reply of sending a verification code for binding.
 */
public class BindResult {
}
