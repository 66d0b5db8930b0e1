/*
 * Callbacks through which a presenter hands over a page of expand records or reports a successful
 * save.
 */
package app.agent.expand;

import com.alpha.origin.entity.agent.ExpandRecord;

import java.util.List;

public interface ExpandListView {
    void showExpandList(int total, List<ExpandRecord> list, boolean refresh);

    void onSaveSuccess();

}
