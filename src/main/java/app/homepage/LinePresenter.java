/*
 * Fetches the language list from the base URL, marks the entry matching the saved language code,
 * and passes the list to the LineListCallback. It then replaces the local language store with the
 * list. The request subscription is tracked in a CompositeDisposable, but this class overrides no
 * lifecycle method that disposes it.
 */
package app.homepage;

import com.alpha.book.R;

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

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LinePresenter extends DemoUrlHelper implements LineView {

    private final Context context;

    private LineListCallback callback;

    private final CompositeDisposable disposables;
    private final LanguageSource store;

    public LinePresenter(Context ctx, @NonNull LineListCallback callback) {
        this.context = ctx;
        this.callback = callback;
        this.disposables = new CompositeDisposable();
        // Local store that receives the latest list; every successful load replaces its contents
        // entirely.
        this.store = LanguageSourceFactory.create(context);
    }


    @Override
    @SuppressLint("CheckResult")
    public void loadLineList() {
        ApiClient.getInstance()
                .getService()
                .getLanguageConfig(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LanguageEntity>>(context, false, false) {
                    @Override
                    public void onSuccess(List<LanguageEntity> data) {
                        // A null list produces no callback and leaves the store untouched.
                        if (data != null) {
                            // The insert runs only after the delete completes, and any failure is
                            // silently dropped.
                            selectCurrentLine(data);
                            store.deleteAll()
                                    .andThen(store.insert(data))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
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
                            ToastUtils.showError(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Marks the first item whose code contains the saved code; the callback always receives the list,
     * with nothing marked if none matches.
     */
    private void selectCurrentLine(@NonNull List<LanguageEntity> list) {
        // Containment rather than equality, so a saved "en" marks an item whose code is "en-US".
        String code = PrefKeys.languageCode.get(context);
        for (LanguageEntity item : list) {
            if (item.getCode().contains(code)) {
                item.setSelected(true);
                break;
            }
        }
        callback.onLineListLoaded(list);
    }

}
