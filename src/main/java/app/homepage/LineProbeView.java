/*
 * Line actions: load lines from the configured source and probe one line's latency.
 */
package app.homepage;

import app.base.LifecycleCallbacks;

public interface LineProbeView extends LifecycleCallbacks {

    void useDefaultLine();

    void measureLineLatency(int position, String url);

}
