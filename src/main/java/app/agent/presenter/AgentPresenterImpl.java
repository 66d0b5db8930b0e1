/*
 * Fetches a list of agent activity configurations from the remote service and picks one for
 * display. loadAgents builds the request, runs it on the IO scheduler and delivers the result on
 * the main thread through a BaseObserver, whose callbacks turn success into showAgent or showEmpty
 * on the AgentView. Every subscription is kept in one CompositeDisposable, shared with onDestroy.
 * onDestroy must come last: it cancels pending calls and drops the view, so no callback can reach
 * a view that has gone.
 */
package app.agent.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.balance.request.BalanceRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.agent.ActivityConfig;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class AgentPresenterImpl extends DemoUrlHelper implements AgentPresenter {

    private final Context context;
    private AgentView view;
    /**
     * Collects each subscription made by loadAgents so that onDestroy can cancel all of them at
     * once.
     */
    private final CompositeDisposable disposables ;

    public AgentPresenterImpl(Context context,@NonNull AgentView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();

    }

    @Override
    public void onDestroy() {
        // Disposing before nulling the view stops queued main-thread results from reaching
        // dispatchAgent or dispatchEmpty, which dereference view.
        disposables.dispose();
        view = null;
    }


    private void dispatchAgent(ActivityConfig agent) {
        view.showAgent(agent);
    }

    private void dispatchEmpty() {
        view.showEmpty();
    }

    @Override
    public void loadAgents() {
        // The request body carries only its type field, set as a string.
        BalanceRequest balanceRequest = new BalanceRequest();
        balanceRequest.setType("7");
        // The base URL is first passed through toDemoUrl from DemoUrlHelper, so the host used can
        // depend on that helper's setting for this context.
        ApiClient.getInstance().getService().getAgentDescription(toDemoUrl(context,context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context),balanceRequest )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ActivityConfig>>(context) {
                    @Override
                    public void onSuccess(List<ActivityConfig> activityConfigs) {

                        // A null or empty list shows the no-data message and clears the view.
                        if (activityConfigs != null && !activityConfigs.isEmpty()) {
                            // This placeholder is always replaced inside the loop, because the
                            // list is known to be non-empty here.
                            ActivityConfig config = new ActivityConfig();
                            // first config for the current language and phone front end, else the first one
                            for (ActivityConfig config1 : activityConfigs) {
                                // A failed match falls back to element 0, so finishing the loop
                                // without a break leaves the first element. Example with language
                                // "en": [A(en, pad), B(en, phone)] gives A, then B matches and
                                // breaks, so B is shown; [A(fr, pad), B(de, phone)] ends on A.
                                config = config1;
                                if (config.getLanguage().contains(PrefKeys.language.get(context)) && config.getFrontType().equals("phone")) {
                                    break;
                                }
                                config = activityConfigs.get(0);
                            }

                            dispatchAgent(config);
                        } else {
                            // A null or empty list shows the no-data toast.
                            ToastUtils.show(R.string.no_data, context);
                            dispatchEmpty();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Request failures reach the empty state without the no-data toast, which
                        // only a successful empty response shows.
                        dispatchEmpty();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering here is what lets onDestroy cancel a request that is still
                        // in flight.
                        disposables.add(d);
                    }
                });
    }


}
