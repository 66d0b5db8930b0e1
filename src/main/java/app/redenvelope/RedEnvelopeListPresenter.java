/*
 * Contract for a presenter that fetches one page of envelope rooms of a given type.
 */
package app.redenvelope;

import app.base.LifecycleCallbacks;

public interface RedEnvelopeListPresenter extends LifecycleCallbacks {
    void loadRedEnvelopes(int page, int size, boolean load, String type);
}
