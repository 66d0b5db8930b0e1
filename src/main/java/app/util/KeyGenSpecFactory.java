/*
 * Creates a KeyGenParameterSpec.Builder for an Android Keystore key alias and purpose bitmask.
 */
package app.util;

public final class KeyGenSpecFactory {
	public static android.security.keystore.KeyGenParameterSpec.Builder createKeyGenBuilder(String alias, int purposes) {
		return new android.security.keystore.KeyGenParameterSpec.Builder(alias, purposes);
	}
}
