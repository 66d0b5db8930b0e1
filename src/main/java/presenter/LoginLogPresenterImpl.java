package presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.book.R;
import com.alpha.origin.entity.personal.LoginLogEntity;
import com.alpha.origin.entity.personal.LoginRecord;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's login log with the user's headers; a failure toasts the server's message.
 */
public class LoginLogPresenterImpl extends DemoUrlHelper implements LoginLogPresenter {

    private final Context context;
    private LoginLogView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginLogPresenterImpl(Context context, LoginLogView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadLoginLog() {
        ApiClient.getInstance().getService()
                .findUserLoginLog(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LoginLogEntity>>(context) {
                    @Override
                    public void onSuccess(List<LoginLogEntity> result) {
                        if (view != null && result != null) {
                            view.showLoginLog(new ArrayList<LoginRecord>(result));
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }
}
