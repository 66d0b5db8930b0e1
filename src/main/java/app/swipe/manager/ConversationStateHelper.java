/*
 * Tracks a single open swipe row in a list whose views are recycled. attachView registers a
 * listener on each new row's SwipeLayout and remembers the layout. bindState tags the layout with
 * its row position and opens or closes it to match openPosition, and onItemClicked clears
 * everything. bindState must run on every rebind so that a reused view shows its current row.
 */
package app.swipe.manager;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

import app.swipe.ConversationBinder;

/**
 * Keeps which row of a list is swiped open (one at a time) across view recycling: a row that
 * opens closes the others, a recycled view shows its new row's state, a click closes all.
 */
public class ConversationStateHelper {
    private static final int NONE = -1;
    private final ConversationBinder binder;
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    /**
     * Kept by position rather than by view, so it survives recycling.
     */
    private int openPosition = NONE;

    public ConversationStateHelper(ConversationBinder binder) {
        this.binder = binder;
    }

    /**
     * Called once for each new row view.
     */
    public void attachView(View view, int position) {
        final SwipeLayout layout = view.findViewById(binder.getSwipeLayoutId(position));
        if (layout == null) {
            return;
        }
        shownLayouts.add(layout);
        layout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout opening) {
                // Closing the others as soon as a swipe starts keeps at most one row open.
                closeAllExcept(opening);
            }

            @Override
            public void onOpen(SwipeLayout opened) {
                Object tag = opened.getTag(binder.getSwipeLayoutId(position));
                openPosition = tag instanceof Integer ? (Integer) tag : NONE;
            }

            @Override
            public void onClose(SwipeLayout closed) {
                Object tag = closed.getTag(binder.getSwipeLayoutId(position));
                // Cleared only when the closing row is the recorded one, so rows shut by
                // closeAllExcept don't wipe the new open position.
                if (tag instanceof Integer && (Integer) tag == openPosition) {
                    openPosition = NONE;
                }
            }
        });
        bindState(view, position);
    }

    /**
     * Shows the row at position open only if it is the one left open.
     */
    public void bindState(View view, int position) {
        SwipeLayout layout = view.findViewById(binder.getSwipeLayoutId(position));
        if (layout == null) {
            return;
        }
        layout.setTag(binder.getSwipeLayoutId(position), position);
        if (position == openPosition) {
            // With notify false, SwipeLayout skips its swipe listeners, so restoring state here
            // leaves openPosition unchanged.
            layout.open(false, false);
        } else {
            layout.close(false, false);
        }
    }

    public void onItemClicked(int position) {
        openPosition = NONE;
        // Passing null keeps no layout, so every tracked layout closes.
        closeAllExcept(null);
    }

    private void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : shownLayouts) {
            if (layout != keep) {
                layout.close();
            }
        }
    }
}
