/*
 * Receives rebate pages. showRebate carries the total count, both sums and the records;
 * RebatePresenterImpl uses showRebateRecords for empty zero-total pages.
 */
package rebate;

import com.alpha.origin.entity.agent.RebateRecord;

import java.util.List;

/**
 * 返点记录 View 接口
 */
public interface RebateView {

    void showRebate(
            int total,
            double rebateSumTotal,
            double buyMoneyTotal,
            List<RebateRecord> records,
            boolean showLoading
    );

    void showRebateRecords(int total, List<RebateRecord> records, boolean showLoading);
}
