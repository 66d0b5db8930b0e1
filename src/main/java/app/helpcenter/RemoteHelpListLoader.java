/*
 * Builds an essay list query from the type, page and size, and sends it with zone headers. The
 * request runs on the io scheduler and the reply is handled on the main thread. Each subscription
 * is kept in a composite so onDestroy can cancel every request still running. A reply with items
 * goes to the view with its total. Empty replies and errors show a toast first and then deliver an
 * empty list.
 */
package app.helpcenter;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import java.util.ArrayList;
import java.util.List;

import request.EssayListQuery;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.helpCenter.HelpCenterPage;
import com.alpha.origin.entity.helpCenter.HelpArticle;
import com.alpha.origin.network.ApiClient;

/**
 * Fetches help pages from the server and answers the view once per request, with data or an empty
 * list, until onDestroy drops the view.
 */
public class RemoteHelpListLoader extends DemoUrlHelper implements HelpListLoader {

    /**
     * Holds every request in flight. Once disposed in onDestroy, it also disposes any subscription
     * added to it later.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final Context context;
    /**
     * Not final, because onDestroy clears it.
     */
    private HelpListView listener;

    public RemoteHelpListLoader(Context context, @NonNull HelpListView listener) {
        this.context = context;
        this.listener = listener;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void loadHelpList(String type,int current, int size,boolean loadMore) {
        EssayListQuery request = new EssayListQuery();
        request.setType(type);
        request.setCurrent(current);
        request.setSize(size);
        // Work runs on the io scheduler and callbacks run on the main thread, so the view is only
        // touched from the main thread.
        ApiClient.getInstance().getService()
                .queryAdvisoryEssayList(toDemoUrl(context, context.getString(R.string.base_url)),HeaderBuilder.buildHeadersWithZone(context),request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HelpCenterPage>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(HelpCenterPage result) {
                        // A null page, a null list and an empty list all count as no data. The
                        // view still receives an empty list with total 0, so its loading flags
                        // clear.
                        if (result == null || result.getList() == null || result.getList().size() <= 0) {
                            ToastUtils.showRes(R.string.no_data, context);
                            deliverEmpty(loadMore);
                            return;
                        }
                        // The total comes from the server and drives the view's last-page check.
                        deliverList(result.getTotal(),result.getList(), loadMore);
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // A null or empty message falls back to the generic failure string.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                        // Errors also deliver an empty list, so a failed first-page request clears
                        // the shown list.
                        deliverEmpty(loadMore);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Registering the subscription here lets onDestroy cancel this request
                        // before its callbacks run.
                        disposables.add(disposable);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending callbacks before the view reference is cleared.
        disposables.dispose();
        listener = null;
    }

    private void deliverList(int total,List<HelpArticle> list, boolean loadMore) {
        listener.showHelpList(total,list, loadMore);
    }
    private void deliverEmpty(boolean loadMore) {
        // Total 0 makes the view treat this reply as its last page.
        listener.showHelpList(0,new ArrayList<>(), loadMore);
    }
}
