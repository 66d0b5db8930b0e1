package app.chat.page;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.book.R;
import com.alpha.origin.entity.chat.ChatMember;
import com.alpha.origin.network.ApiClient;

import java.util.List;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import request.ChatRankQuery;

/**
 * Loads the user chat ranking (userChatRank) of one type; an empty or failed load shows the
 * empty hint.
 */
public class ChatPagePresenterImpl extends DemoUrlHelper implements ChatPagePresenter {
    private final Context context;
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
        ApiClient.getInstance().getService()
                .queryUserChatRank(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChatMember>>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ChatMember> members) {
                        if (view == null) {
                            return;
                        }
                        if (members != null && !members.isEmpty()) {
                            view.showRooms(members);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(message, context);
                        }
                        if (view != null) {
                            view.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
