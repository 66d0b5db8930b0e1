/*
 * Shows one page of a betting trend chart. When the view is created, it builds a presenter and a
 * chart renderer bound to the layout's trend view. It then sends the page position, game code and
 * records from its arguments to the presenter once. Rows that arrive through showBetting go to the
 * renderer. The presenter is released when the view is destroyed and rebuilt the next time the
 * view is created.
 */
package app.trend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.commonbinding.LottoTrendBinding;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.betting.BodyRow;
import com.alpha.origin.entity.betting.CalculateRow;
import com.alpha.origin.entity.betting.HeadRow;
import com.alpha.origin.entity.betting.LineStyle;
import com.alpha.origin.entity.trend.LotteryRecord;

import trend.draw.BallTrendRenderer;

import java.util.ArrayList;
import java.util.List;

public class BettingChartFragment extends BaseBindingFragment<LottoTrendBinding> implements BettingDataView {

    private BallTrendRenderer chart;
    private int position;
    private String code;
    /**
     * True until the first trend request after initView; initView resets it so that a recreated
     * view requests again.
     */
    private boolean loaded = true;
    private TrendListView presenter;

    @Override
    public LottoTrendBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return LottoTrendBinding.inflate(inflater, container, false);
    }

    /**
     * Ignored before initView has made a presenter and after the first request. The flag is
     * cleared before the call, so a nested call cannot send a second request.
     */
    public void loadTrend( List<LotteryRecord> data) {
        if (loaded && presenter != null) { // request the trend only once per created view
            loaded = false;
            presenter.showTrend(position, code, data);
        }
    }

    @Override
    public void initView() {
        loaded = true;
        // Built for each view with this fragment as its view; the previous one was released in
        // onDestroyView.
        presenter = new TrendPresenter(requireContext(), this);
        chart = new BallTrendRenderer(requireContext(), binding.trendView);
        binding.trendView.setChart(chart);
        if (getArguments() != null) {
            // This is the list the pager placed in the arguments; a missing key or no arguments
            // means no request is sent.
            ArrayList<LotteryRecord> data = getArguments().getParcelableArrayList("data");
            if (data != null) {
                loadTrend(data);
            }
        }
    }


    @Override
    public void showBetting(LineStyle line, HeadRow head, List<BodyRow> body, List<CalculateRow> footer) {
        chart.setData(requireContext(), line, head, body, footer);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate, which runs before the view exists, so both are set by the time
            // initView requests the trend.
            position = getArguments().getInt("position");
            code = getArguments().getString("code");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.onDestroy();
    }
}
