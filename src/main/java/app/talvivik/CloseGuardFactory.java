/*
 * Returns a fresh android.util.CloseGuard on each call, with no further setup.
 */
package app.talvivik;

import android.util.CloseGuard;

public final class CloseGuardFactory {
    public static CloseGuard create() {
        return new CloseGuard();
    }
}
