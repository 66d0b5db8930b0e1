/*
 * A RecyclerView that adds its own scroll listener in the constructor and, whenever the list
 * actually moves, passes the first visible item position from its LinearLayoutManager to one
 * settable listener.
 */
package app.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that tells a listener the first visible position each time it has scrolled (by the user
 * or by an AutoScroller).
 */
public class PositionRecyclerView extends RecyclerView {

    public interface OnScrollPositionListener {
        void onScrollPosition(int position);
    }

    private OnScrollPositionListener positionListener;

    public PositionRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PositionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Zero deltas are skipped because RecyclerView also calls onScrolled with 0, 0
                // when a layout pass changes the visible range; lists without a
                // LinearLayoutManager report nothing.
                if (positionListener != null && (dx != 0 || dy != 0) && getLayoutManager() instanceof LinearLayoutManager) {
                    positionListener.onScrollPosition(((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                }
            }
        });
    }

    public void setOnScrollPositionListener(OnScrollPositionListener listener) {
        positionListener = listener;
    }
}
