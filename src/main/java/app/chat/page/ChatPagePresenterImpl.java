/*
 * Fetches one type of chat ranking and pushes the result into a ChatPageView. Each load sends a
 * ChatRankQuery through the API service with zone headers, and the request goes through the shared
 * CompositeDisposable. onDestroy clears that container and drops the view, after which late
 * results are ignored.
 */
package app.chat.page;

import android.content.Context;

import com.alpha.book.R;
import com.alpha.origin.entity.chat.ChatMember;
import com.alpha.origin.network.ApiClient;

import java.util.List;

import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.util.HeaderBuilder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import request.ChatRankQuery;

/**
 * Loads the user chat ranking (userChatRank) of one type; an empty or failed load shows the
 * empty hint.
 */
public class ChatPagePresenterImpl extends DemoUrlHelper implements ChatPagePresenter {
    private final Context context;
    /**
     * Not final, because onDestroy sets it to null so that pending callbacks stop there.
     */
    private ChatPageView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChatPagePresenterImpl(Context context, ChatPageView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadMembersByType(String type) {
        ChatRankQuery query = new ChatRankQuery();
        query.setType(type);
        // The shared disposables are passed in so that clearing them in onDestroy can reach this
        // request.
        new ToastObserver<List<ChatMember>>(context, false, false, disposables) {
            @Override
            public void onSuccess(List<ChatMember> members) {
                // A result that arrives after onDestroy finds view null and is dropped.
                if (view == null) {
                    return;
                }
                // A null list and an empty list both show the empty hint; for example, type "2"
                // returning [] shows it too.
                if (members != null && !members.isEmpty()) {
                    view.showRooms(members);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onErrorMessage(String message) {
                // Calls super first to keep the observer's default error handling, then switches
                // the page to empty.
                super.onErrorMessage(message);
                if (view != null) {
                    view.showEmpty();
                }
            }
        }.send(ApiClient.getInstance().getService()
                .queryUserChatRank(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), query));
    }

    @Override
    public void onDestroy() {
        // clear, unlike dispose, leaves the container usable for later additions.
        disposables.clear();
        view = null;
    }
}
