package app.base;

import android.os.Bundle;

/**
 * Lifecycle hooks a presenter gets from its host.
 */
public interface LifecycleCallbacks {
    // hosts that call onCreate reach onCreate2
    default void onCreate(Bundle savedInstanceState) {
        onCreate2(savedInstanceState);
    }

    default void onCreate2(Bundle savedInstanceState) {}

    default void onResume() {}

    default void onPause() {}

    default void onStart() {}

    default void onStop() {}

    default void onDestroy() {}
}
