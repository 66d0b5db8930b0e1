/*
 * Declares the callback that receives the options of one dictionary, possibly an empty list.
 */
package record;

import com.alpha.origin.entity.homepage.SelectableItem;

import java.util.List;

/**
 * Screen contract for a record filter: receives the options of one dictionary.
 */
public interface RecordView {
    void onItemsLoaded(List<SelectableItem> list);
}
