/*
 * A RecyclerView scroll listener that, on each downward scroll, checks whether the last item is
 * visible and then calls the subclass's onLoadMore.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a list scrolled downwards shows its last item. It does not track loads in
 * flight: the callers check their own loading flags.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a downward scroll can reach the end of the list.
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers never trigger a load. GridLayoutManager extends
        // LinearLayoutManager, so grids do.
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // Example: with 20 items, a last visible position of 19 meets 19 >= 19 and triggers a
            // load. This repeats on every further downward scroll while the end stays in view.
            if (lastVisible >= layoutManager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
