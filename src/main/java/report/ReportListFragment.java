/*
 * Shows the betting records of one status as one text line each in a ListView. Arguments are read
 * in onCreate, and the first load runs once the view exists. The adapter field doubles as the sign
 * that the view is alive: it is set in onCreateView and nulled in onDestroyView. Each load asks
 * for page 1 of 20 rows and replaces what is shown.
 */
package report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.origin.entity.agent.BettingInfoResult;
import com.alpha.origin.network.ApiClient;

import app.balance.request.BettingInfo;
import app.balance.request.BuyRecordQuery;
import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.util.HeaderBuilder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One tab of the agent's team betting report. The host puts "type" (the bet status), "begin"
 * and "end"; reload applies a new range, lottery and user code and loads the first page of
 * queryAgentBettingList.
 */
public class ReportListFragment extends Fragment {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ArrayAdapter<String> adapter;
    private String type;
    private String begin;
    private String end;
    /**
     * lotteryId and userCode stay null until reload sets them, so the first load sends them as
     * null.
     */
    private String lotteryId;
    private String userCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            begin = getArguments().getString("begin");
            end = getArguments().getString("end");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.report_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // The first load runs here rather than in onCreate because the adapter must exist to
        // receive the rows.
        load();
        return listView;
    }

    public void reload(String begin, String end, String lotteryId, String userCode) {
        this.begin = begin;
        this.end = end;
        this.lotteryId = lotteryId;
        this.userCode = userCode;
        // Before onCreateView or after onDestroyView the new filters are only stored, and the next
        // onCreateView loads with them.
        if (adapter != null) {
            load();
        }
    }

    private void load() {
        BuyRecordQuery query = new BuyRecordQuery();
        query.setCurrent(1);
        query.setSize(20);
        query.setStatus(type);
        query.setGtBuyTime(begin);
        query.setLtBuyTime(end);
        query.setLotteryId(lotteryId);
        query.setUserCode(userCode);
        // An anonymous DemoUrlHelper subclass is created only to call its toDemoUrl on the base
        // URL; this request uses guest headers.
        ApiClient.getInstance().getService()
                .queryAgentBettingList(new DemoUrlHelper() {
                        }.toDemoUrl(requireContext(), getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(requireContext()), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<BettingInfoResult>(requireContext(), disposables) {
                    @Override
                    public void onSuccess(BettingInfoResult data) {
                        // A reply that lands after onDestroyView finds adapter null and is
                        // dropped.
                        if (adapter == null) {
                            return;
                        }
                        // Rows are cleared before adding, so each load replaces the list; a null
                        // reply or null list leaves it empty.
                        adapter.clear();
                        if (data != null && data.getBettingInfoList() != null) {
                            for (BettingInfo info : data.getBettingInfoList()) {
                                // Each record becomes one line: user code, lottery name with
                                // period number, buy amount and status text, separated by double
                                // spaces except the single one before the period number.
                                adapter.add(info.getUserCode() + "  " + info.getLotteryName() + " " + info.getPeriodNo()
                                        + "  " + info.getBuyMoney() + "  " + info.getStatusDesc());
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // No toast once the tab has left its screen.
                        if (getContext() != null) {
                            super.onErrorMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The disposables are cleared and the adapter nulled before super, so late replies and
        // reload calls see the view as gone.
        disposables.clear();
        adapter = null;
        super.onDestroyView();
    }
}
