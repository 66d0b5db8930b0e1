/*
 * Receives the probed line list with the stored line's position (-1 if unmatched) and per-position
 * latency, where -1 means failure.
 */
package app.homepage;

import com.alpha.origin.entity.helpCenter.NetworkLine;

import java.util.List;

public interface LineProbeCallback {

    void showLineList(List<NetworkLine> data, int index);

    void onLatencyMeasured(int position, long delay);

}
