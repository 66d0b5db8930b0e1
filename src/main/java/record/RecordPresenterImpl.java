/*
 * Builds a DictRequest carrying the dictionary name, posts it with zone headers on the io
 * scheduler and delivers the item list on the main thread. The null checks in onSuccess turn a
 * null reply or null list into an empty list, so an attached view always receives a list when the
 * request succeeds.
 */
package record;

import android.content.Context;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.homepage.SelectableItemList;
import com.alpha.origin.network.ApiClient;

import app.balance.request.DictRequest;
import app.base.BaseRequestPresenter;
import app.base.ToastObserver;
import app.util.HeaderBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the options of a record filter from the system dictionary. An empty or missing list is
 * delivered as an empty list; a failure is shown as a toast and delivers nothing.
 */
public class RecordPresenterImpl extends BaseRequestPresenter<RecordView> implements RecordPresenter {

    public RecordPresenterImpl(Context context, RecordView view) {
        super(context, view);
    }

    @Override
    public void loadItems(String dictName) {
        DictRequest request = new DictRequest();
        request.setDictName(dictName);
        // Headers come from buildHeadersWithZone, unlike the login log request, which uses
        // buildHeaders.
        ApiClient.getInstance().getService()
                .queryItemList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<SelectableItemList>(context, disposables, R.string.request_failed) {
                    @Override
                    public void onSuccess(SelectableItemList result) {
                        // Example: a reply whose itemList is null yields a new empty ArrayList, so
                        // onItemsLoaded gets size 0 rather than null.
                        List<SelectableItem> items = result != null && result.getItemList() != null ? result.getItemList() : new ArrayList<>();
                        if (view != null) {
                            view.onItemsLoaded(items);
                        }
                    }
                });
    }
}
