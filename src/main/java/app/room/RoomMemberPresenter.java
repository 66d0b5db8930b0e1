/*
 * Abstract base for chat room list presenters. It asks the server for the room list, the user's
 * admin status and a per-room password check, and it reports the results to a ChatRoomListView.
 * Every request runs on the IO scheduler and is observed on the main thread. Each request also
 * registers in one CompositeDisposable, so onDestroy cancels all of them and drops the view.
 * fetchMembers gives a list with a positive total to the subclass's showMembers before notifying
 * the view. Empty or failed results go to notifyNoMembers. The stored speak status decides
 * isMuted.
 */
package app.room;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.banker.BankerResult;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;
import com.alpha.origin.entity.chat.RoomAdminInfo;
import com.alpha.origin.network.ApiClient;

import app.R;
import app.balance.request.BettingRecordQuery;
import app.balance.request.ChatRoomRequest;
import app.balance.request.ChatRoomRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class RoomMemberPresenter extends DemoUrlHelper implements ChatRoomListPresenter {

    protected final Context context;
    protected final CompositeDisposable disposables;
    /**
     * Set to null in onDestroy; the fetchMembers completion callbacks check it before use.
     */
    protected ChatRoomListView listener;
    /**
     * Starts false and becomes true in the onFinish callback of fetchMembers.
     */
    protected boolean membersLoaded = false;
    /**
     * Written by setSpeakStatus and overwritten by each room list with a positive total; isMuted
     * compares it with "3".
     */
    protected String speakStatus;

    public RoomMemberPresenter(Context context, ChatRoomListView listener) {
        this.context = context;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void checkAdmin() {
        ChatRoomRequest request = new ChatRoomRequest();
        // Sends the stored user id when one exists; otherwise the field is left unset.
        if (!TextUtils.isEmpty(PrefKeys.userStore.load(context))) {
            request.setUserId(PrefKeys.userStore.load(context));
        }
        ApiClient.getInstance().getService()
                .queryChatAdmin(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RoomAdminInfo>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RoomAdminInfo result) {
                        // Only a non-null result updates the stored admin flag, so errors and null
                        // results leave the previous stored value in place.
                        if (result != null) {
                            PrefKeys.adminStore.store(result.getIsAdmin(), context);
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void setSpeakStatus(String status) {
        speakStatus = status;
    }

    /**
     * Reports an empty list with mode and amount both 0, and passes showEmpty through as the
     * lowLimit argument.
     */
    protected void notifyNoMembers(boolean showEmpty) {
        listener.onMembersLoaded(new ChatRoomList(), 0, 0, showEmpty);
    }

    @Override
    public void checkRoomAuthority(final int position, final String member, final ChatRoom chatRoom) {
        // Uses guest headers rather than zone headers, and sends only the room id with no user id.
        ChatRoomRequest request = new ChatRoomRequest();
        request.setRoomId(chatRoom.getRoomId());
        ApiClient.getInstance().getService()
                .queryChatRoomPwdCheck(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankerResult>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BankerResult result) {
                        // A null result counts as denied; position, member and chatRoom are echoed
                        // back unchanged in either case.
                        if (result != null && result.isResult()) {
                            listener.onAuthorityGranted(position, member, chatRoom);
                        } else {
                            listener.onAuthorityDenied(position, member, chatRoom);
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * selectedMode becomes the query's current value and totalBetAmount its size, and the room
     * number is always empty. Unlike checkAdmin, a missing user id is sent as an empty string
     * rather than left unset.
     */
    public void fetchMembers(int selectedMode, int totalBetAmount, boolean lowLimit, boolean isSilent) {
        BettingRecordQuery query = new BettingRecordQuery();
        query.setRoomNo("");
        query.setCurrent(selectedMode);
        query.setSize(totalBetAmount);
        if (!TextUtils.isEmpty(PrefKeys.userStore.load(context))) {
            query.setUserId(PrefKeys.userStore.load(context));
        } else {
            query.setUserId("");
        }
        ApiClient.getInstance().getServiceForContext(context)
                .queryChatRooms(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatRoomList>(context, false, isSilent) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ChatRoomList result) {
                        // A null result or a total of zero takes the empty path. For example, a
                        // total of 5 calls showMembers, stores the speak status and reports 5 to
                        // the view.
                        if (result != null && result.getTotal() > 0) {
                            // Runs before speakStatus is updated, so isMuted called inside
                            // showMembers still sees the previous status.
                            showMembers(result);
                            speakStatus = result.getSpeakStatus();
                            listener.onMembersShown(result.getTotal(), result, lowLimit);
                        } else {
                            notifyNoMembers(lowLimit);
                        }
                    }

                    @Override
                    public void onDisposed() {
                        // The listener may already have been cleared by onDestroy.
                        if (listener != null) {
                            listener.onLoadFinished();
                        }
                    }

                    @Override
                    public void onFinish() {
                        membersLoaded = true;
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // The flag passed to the observer also decides whether errors are shown
                        if (isSilent) {
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showRes(R.string.request_failed, context);
                            } else {
                                ToastUtils.show(message, context);
                            }
                        }
                        // The view receives onLoadFinished and an empty result whether or not a
                        // toast was shown.
                        if (listener != null) {
                            listener.onLoadFinished();
                        }
                        notifyNoMembers(lowLimit);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels every outstanding request; requests started after this are disposed as soon as
        // they are added.
        disposables.dispose();
        listener = null;
    }


    @Override
    public void loadMembers(int selectedMode, int totalBetAmount, boolean lowLimit) {
        // Always passes isSilent as true.
        fetchMembers(selectedMode, totalBetAmount, lowLimit, true);
    }

    /**
     * Receives each room list with a positive total before onMembersShown is sent to the view.
     */
    public abstract void showMembers(ChatRoomList model);

    @Override
    public boolean isMuted() {
        // Calling equals on the literal is null-safe, so a status that was never set counts as not
        // muted.
        return "3".equals(speakStatus);
    }
}
