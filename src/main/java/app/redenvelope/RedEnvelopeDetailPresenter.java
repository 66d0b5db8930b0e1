/*
 * Contract for a presenter that opens one envelope, identified by an id set beforehand.
 */
package app.redenvelope;

import app.base.LifecycleCallbacks;

public interface RedEnvelopeDetailPresenter extends LifecycleCallbacks {
    void setMainId(String mainId);

    void openEnvelope(String status, String value);
}
