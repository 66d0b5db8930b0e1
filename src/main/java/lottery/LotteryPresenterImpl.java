/*
 * Delegates loading to a LotteryTypePresenterImpl wrapped around an anonymous LotteryTypeView,
 * which relays each result to the lobby view while one is attached. Saved or passed-in groups go
 * into the local list through setGroups. onDestroy shuts the loader down and detaches the view, so
 * results that arrive later are dropped.
 */
package lottery;

import android.content.Context;
import android.os.Bundle;

import com.alpha.book.ui.fragment.buyLottery.LotteryTypePresenterImpl;
import com.alpha.book.ui.fragment.buyLottery.LotteryTypeView;
import com.alpha.origin.entity.betting.LotteryTypeGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every lottery group (queryLotteryList with an empty type) for the all-lotteries lobby.
 */
public class LotteryPresenterImpl implements LotteryPresenter {
    private AllLotteryView view;
    /** The lottery list's own loader, which the lobby shares with the buy-lottery tab. */
    private final LotteryTypePresenterImpl loader;
    /**
     * The groups the screen shows, in its order, so a position on screen is a position here.
     */
    private final List<LotteryTypeGroup> groups = new ArrayList<>();

    public LotteryPresenterImpl(Context context, AllLotteryView view) {
        this.view = view;
        this.loader = new LotteryTypePresenterImpl(context, new LotteryTypeView() {
            @Override
            public void showLotteryTypes(List<LotteryTypeGroup> lotteryTypeList) {
                // Reads the outer field on each delivery, so once onDestroy has set it to null a
                // late result is ignored.
                if (LotteryPresenterImpl.this.view != null) {
                    LotteryPresenterImpl.this.view.onLotteryGroupsLoaded(lotteryTypeList);
                }
            }

            @Override
            public void hideLoading() {
            }
        });
    }

    /**
     * A recreated screen gets back the groups saved under "data", as the opener passes them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Relies on LotteryTypeGroup being Parcelable. A missing key returns null and leaves
            // the list as it is.
            List<LotteryTypeGroup> saved = savedInstanceState.getParcelableArrayList("data");
            if (saved != null) {
                setGroups(saved);
            }
        }
    }

    @Override
    public void setGroups(List<LotteryTypeGroup> list) {
        // Clearing first means repeated calls replace the contents instead of appending, and only
        // the elements are kept, not the list passed in.
        groups.clear();
        groups.addAll(list);
    }

    @Override
    public void loadGroups() {
        loader.loadLotteryTypes();
    }

    @Override
    public void onDestroy() {
        // The loader is shut down first, and then the view is dropped.
        loader.onDestroy();
        this.view = null;
    }
}
