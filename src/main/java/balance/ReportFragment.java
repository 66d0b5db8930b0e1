/*
 * Lists report summary rows as "name  value" lines in a plain ListView. The rows first come from
 * the "data" argument in onCreate and later from updateData, which keeps only the items whose type
 * text equals the given number. show copies the held rows into the adapter. It does nothing until
 * onCreateView has made the adapter, and onCreateView then shows whatever rows are held.
 */
package balance;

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
import com.alpha.origin.entity.agent.SummaryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of AgencyReportActivity: the summary rows ("name  value") the host puts in "data";
 * updateData shows the rows of a new search whose type matches the tab's "type".
 */
public class ReportFragment extends Fragment {

    private ArrayAdapter<String> adapter;
    private List<SummaryItem> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().get("data") != null) {
            // The cast is unchecked, so a list of another element type fails only later, when show
            // reads an item.
            items = (List<SummaryItem>) getArguments().get("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.report_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        show();
        return listView;
    }

    public void updateData(int type, List<SummaryItem> all) {
        // Builds a new list instead of clearing the old one, so the list taken from the arguments
        // is never changed.
        items = new ArrayList<>();
        for (SummaryItem item : all) {
            // Types are compared as text, so type 2 matches "2" but not "02", and an item with a
            // null type never matches.
            if (String.valueOf(type).equals(item.getType())) {
                items.add(item);
            }
        }
        show();
    }

    private void show() {
        // updateData can run before the view exists; the filtered rows are kept and shown once
        // onCreateView builds the adapter.
        if (adapter == null) {
            return;
        }
        // Cleared first, so a new search replaces the old rows instead of adding to them.
        adapter.clear();
        for (SummaryItem item : items) {
            adapter.add(item.getName() + "  " + item.getValue());
        }
    }
}
