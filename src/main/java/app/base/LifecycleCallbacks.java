/*
 * Lifecycle hooks with empty default bodies, so implementers override only the ones they need.
 */
package app.base;

import android.os.Bundle;

public interface LifecycleCallbacks {
    default void onCreate(Bundle savedInstanceState) {}

    default void onResume() {}

    default void onPause() {}

    default void onStart() {}

    default void onStop() {}

    default void onDestroy() {}
}
