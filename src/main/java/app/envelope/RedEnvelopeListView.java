/*
 * Lifecycle-aware contract with a single call that loads the red envelope list.
 */
package app.envelope;

import app.base.LifecycleCallbacks;

public interface RedEnvelopeListView extends LifecycleCallbacks {
    void loadRedEnvelopeList();
}
