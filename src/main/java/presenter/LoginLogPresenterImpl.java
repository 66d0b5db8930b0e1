/*
 * Requests the login log on the io scheduler, delivers it on the main thread and hands it to the
 * view as LoginRecord entries. The observer gets the inherited disposables container and
 * default_error as its message resource.
 */
package presenter;

import android.content.Context;

import com.alpha.book.R;
import com.alpha.origin.entity.personal.LoginLogEntity;
import com.alpha.origin.entity.personal.LoginRecord;
import com.alpha.origin.network.ApiClient;

import app.base.BaseRequestPresenter;
import app.base.ToastObserver;
import app.util.HeaderBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's login log with the user's headers; a failure toasts the server's message.
 */
public class LoginLogPresenterImpl extends BaseRequestPresenter<LoginLogView> implements LoginLogPresenter {

    public LoginLogPresenterImpl(Context context, LoginLogView view) {
        super(context, view);
    }

    @Override
    public void loadLoginLog() {
        // The base URL string passes through toDemoUrl before use, and headers come from
        // HeaderBuilder.buildHeaders for the current context.
        ApiClient.getInstance().getService()
                .findUserLoginLog(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<List<LoginLogEntity>>(context, disposables, R.string.default_error) {
                    @Override
                    public void onSuccess(List<LoginLogEntity> result) {
                        // A null view or null list delivers nothing; the list is copied into an
                        // ArrayList typed as LoginRecord, which compiles only because
                        // LoginLogEntity is a LoginRecord.
                        if (view != null && result != null) {
                            view.showLoginLog(new ArrayList<LoginRecord>(result));
                        }
                    }
                });
    }
}
