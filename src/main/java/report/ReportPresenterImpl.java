/*
 * Keeps the report type, the view and one disposables container shared by both requests. search
 * posts a TeamReportQuery and hands the summary rows to setData; loadReport posts a paged request
 * and hands total, rows and the loadMore flag to onReportLoaded. Both run on the io scheduler with
 * guest headers and deliver on the main thread. onDestroy clears the container and drops the view,
 * so later replies are ignored.
 */
package report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alpha.book.R;
import com.alpha.origin.entity.agent.AgentTeamPage;
import com.alpha.origin.entity.agent.SummaryItem;
import com.alpha.origin.entity.agent.TeamReportItem;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import app.balance.request.UserTimeRangePageRequest;
import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.util.HeaderBuilder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import request.TeamReportQuery;

/**
 * Loads the team report summary (queryTeamReport) and the pages of team members
 * (listTeamSubusers) for AgencyReportActivity and SubordinateReportActivity.
 */
public class ReportPresenterImpl extends DemoUrlHelper implements ReportPresenter {

    private final Context context;
    private ReportView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Defaults to "1", so calls made before setType use that value.
     */
    private String type = "1";

    public ReportPresenterImpl(Context context, @NonNull ReportView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void search(String gtTime, String ltTime, String userCode) {
        TeamReportQuery query = new TeamReportQuery();
        query.setGtTime(gtTime);
        query.setLtTime(ltTime);
        query.setUserCode(userCode);
        // The type is read when the query is built, so setType affects only later calls.
        query.setType(type);
        ApiClient.getInstance().getService()
                .queryTeamReport(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<List<TeamReportItem>>(context, disposables) {
                    @Override
                    public void onSuccess(List<TeamReportItem> items) {
                        // A null list delivers nothing; the items are copied into an ArrayList
                        // typed as SummaryItem, which compiles only because TeamReportItem is a
                        // SummaryItem.
                        if (view != null && items != null) {
                            view.setData(new ArrayList<SummaryItem>(items));
                        }
                    }

                });
    }

    @Override
    public void loadReport(int page, int size, boolean loadMore, String gtTime, String ltTime, String userCode) {
        UserTimeRangePageRequest request = new UserTimeRangePageRequest();
        request.setCurrent(page);
        request.setSize(size);
        request.setGtTime(gtTime);
        request.setLtTime(ltTime);
        request.setUserCode(userCode);
        // The same type field goes out as userType here and as type in search.
        request.setUserType(type);
        ApiClient.getInstance().getService()
                .listTeamSubusers(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<AgentTeamPage>(context, disposables) {
                    @Override
                    public void onSuccess(AgentTeamPage data) {
                        // A null page delivers nothing, while a page with a null list still
                        // reports its total with an empty list; loadMore is echoed back unchanged
                        // from the call.
                        if (view != null && data != null) {
                            view.onReportLoaded(data.getTotal(),
                                    data.getList() != null ? data.getList() : new ArrayList<>(), loadMore);
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        // Dropping the view after clearing makes any reply still delivered skip its view call.
        view = null;
    }
}
