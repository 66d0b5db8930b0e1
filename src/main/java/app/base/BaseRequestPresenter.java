/*
 * Gives subclasses the context, a view of type V and a CompositeDisposable for their requests, all
 * set in the constructor.
 */
package app.base;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * What the request presenters share: the view they report to and their pending requests, both let
 * go in onDestroy (the requests are cancelled first, so no reply reaches a cleared view).
 */
public abstract class BaseRequestPresenter<V> extends DemoUrlHelper {

    protected final Context context;
    protected V view;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected BaseRequestPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void onDestroy() {
        // Once disposed, the composite disposes anything added later, so a request started after
        // onDestroy is cancelled at once.
        disposables.dispose();
        view = null;
    }
}
