package app.homepage;

import AppResources.StringRes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import disposable.ApiError;
import disposable.CompositeDisposable;
import schedulers.IoScheduler;
import mainthread.MainScheduler;

import java.util.List;

/**
 * Loads the line list, replaces the local store with it and passes the list back with the current
 * entry marked.
 */
public class LinePresenter extends DemoUrlHelper implements LineView {

    private final Context context;

    private LineListCallback callback;

    private final CompositeDisposable disposables;
    private final LanguageSource store;

    public LinePresenter(Context ctx, @NonNull LineListCallback callback) {
        this.context = ctx;
        this.callback = callback;
        this.disposables = new CompositeDisposable();
        this.store = LanguageSourceFactory.create(context);
    }


    @Override
    @SuppressLint("CheckResult")
    public void loadLineList() {
        ApiClient.getInstance()
                .getService()
                .getLanguageConfig(toDemoUrl(context, context.getString(StringRes.api_prefix)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new BaseObserver<List<LanguageEntity>>(context, false, false) {
                    @Override
                    public void onSuccess(List<LanguageEntity> data) {
                        if (data != null) {
                            // The delete and insert run as independent subscriptions, so their
                            // order is not guaranteed, and any failure is silently dropped.
                            store.deleteAll()
                                    .subscribeOn(IoScheduler.io())
                                    .observeOn(MainScheduler.main())
                                    .subscribe(() -> {

                                            },
                                            throwable -> {

                                            });
                            selectCurrentLine(data);
                            store.insert(data)
                                    .subscribeOn(IoScheduler.io())
                                    .observeOn(MainScheduler.main())
                                    .subscribe(() -> {

                                            },
                                            throwable -> {

                                            });
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showError(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(ApiError d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * The callback fires only when some item's code contains the saved code; if none matches, the
     * screen receives nothing.
     */
    private void selectCurrentLine(@NonNull List<LanguageEntity> list) {
        String code = PrefKeys.languageCode.load(context);
        for (LanguageEntity item : list) {
            if (item.getCode().contains(code)) {
                item.setSelected(true);
                callback.onLineListLoaded(list);
                break;
            }
        }
    }

}
