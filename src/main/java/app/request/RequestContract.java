package app.request;

import request.ChangePasswordRequest;
import app.base.LifecycleCallbacks;

/**
 * MVP contract for Request feature.
 */
public interface RequestContract extends LifecycleCallbacks {

    /**
     * Submits body in one request. RequestPresenter posts it to the modify-password path.
     */
    void submit(ChangePasswordRequest body);
}
