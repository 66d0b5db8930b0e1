/*
 * Lifecycle-aware contract for loading a chat's red envelope and a red envelope list.
 */
package app.envelope;

import app.base.LifecycleCallbacks;

public interface RedEnvelopeDetailView extends LifecycleCallbacks {
    void loadRedEnvelope(String chatId);
    void loadRedEnvelopeList(int statusType, int reqCount, boolean showGrabNum, String str);
}
