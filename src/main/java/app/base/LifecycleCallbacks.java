package app.base;

import android.os.Bundle;

/**
 * Lifecycle hooks a presenter gets from its host.
 */
public interface LifecycleCallbacks {

    void onCreate2(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();
}
