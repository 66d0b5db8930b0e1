/*
 * Loads pages of 20 rows into a TextRowAdapter. loadFirstPage asks for page 1 with reset, and a
 * scroll listener asks for the next page once the last row is visible. The caller passes each
 * result to onPageLoaded, which appends or replaces rows and decides whether more remain. The
 * loading flag is set on each request and cleared only by onPageLoaded.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages of a list screen shown through a TextRowAdapter: the first page, then the next one each
 * time the list is scrolled to its last row, until the pages loaded hold the total the server gives.
 */
public class RowPager<T> {

    /**
     * Asks for a page (1 is the first); with reset the rows it brings replace those shown.
     */
    public interface PageRequest {
        void load(int page, int pageSize, boolean reset);
    }

    private static final int pageSize = 20;

    private final TextRowAdapter<T> adapter;
    private final PageRequest request;
    private int page = 1;
    private boolean loading;
    private boolean noMoreData;

    public RowPager(RecyclerView list, TextRowAdapter<T> adapter, PageRequest request) {
        this.adapter = adapter;
        this.request = request;
        LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times per gesture; loading blocks a second request until
                // the pending page arrives.
                if (!loading && !noMoreData && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    // page is advanced before the request, so it already names the page in flight
                    // when onPageLoaded checks the total.
                    request.load(++page, pageSize, false);
                }
            }
        });
    }

    public void loadFirstPage() {
        page = 1;
        noMoreData = false;
        loading = true;
        request.load(page, pageSize, true);
    }

    /**
     * Shows a loaded page: a reset page replaces the rows, another is added after them.
     */
    public void onPageLoaded(int total, List<T> list, boolean reset) {
        loading = false;
        // With a total of 45: after page 2, 40 < 45 and more remain; after page 3, 60 >= 45 and
        // paging stops.
        if (total <= page * pageSize) {
            noMoreData = true;
        }
        if (reset) {
            adapter.items.clear();
        }
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
