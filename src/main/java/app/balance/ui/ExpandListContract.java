/*
 * Declares what the promotion code list screen asks of its presenter: load a page, with flags for
 * replacing the list and for allowing cancellation; keep the screen's own requests; and take back
 * saved state.
 */
package app.balance.ui;

import android.os.Bundle;

import app.base.LifecycleCallbacks;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter contract for the promotion code list.
 */
public interface ExpandListContract extends LifecycleCallbacks {

    void loadExpandList(int page, int pageSize, boolean replace, boolean allowCancel);

    /**
     * Keeps a request of the screen's own, so it is disposed with the presenter.
     */
    void addDisposable(Disposable disposable);

    void onRestoreState(Bundle savedInstanceState);
}
