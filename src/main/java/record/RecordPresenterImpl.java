package record;

import android.content.Context;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.homepage.SelectableItemList;
import com.alpha.origin.network.ApiClient;

import app.balance.request.DictRequest;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.wallet.ToastingObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the options of a record filter from the system dictionary. An empty or missing list is
 * delivered as an empty list; a failure is shown as a toast and delivers nothing.
 */
public class RecordPresenterImpl extends DemoUrlHelper implements RecordPresenter {
    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecordView view;

    public RecordPresenterImpl(Context context, RecordView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadItems(String dictName) {
        DictRequest request = new DictRequest();
        request.setDictName(dictName);
        ApiClient.getInstance().getService()
                .queryItemList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastingObserver<SelectableItemList>(context, disposables) {
                    @Override
                    public void onSuccess(SelectableItemList result) {
                        List<SelectableItem> items = result != null && result.getItemList() != null ? result.getItemList() : new ArrayList<>();
                        if (view != null) {
                            view.onItemsLoaded(items);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled first, so no reply reaches a cleared view.
        disposables.dispose();
        view = null;
    }
}
