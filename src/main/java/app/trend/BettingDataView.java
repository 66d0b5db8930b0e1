/*
 * Callback that receives the line style, header, body rows and footer rows for a betting chart.
 */
package app.trend;

import com.alpha.origin.entity.betting.BodyRow;
import com.alpha.origin.entity.betting.CalculateRow;
import com.alpha.origin.entity.betting.HeadRow;
import com.alpha.origin.entity.betting.LineStyle;

import java.util.List;

public interface BettingDataView {

    void showBetting(LineStyle lineStyle, HeadRow headRow, List<BodyRow> body, List<CalculateRow> footer);
}
