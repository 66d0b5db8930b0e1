/*
 * Wraps the RongIM chat SDK in one shared instance that connects with a token, publishes the local
 * user's display name and portrait, and reacts to connection changes. setUserInfo fills the name
 * and portrait fields, connect's success callback stores the server user id, and
 * updateCurrentUserInfo combines all three into the SDK's current user. Also on success,
 * registerListeners hooks this object up as the connection-status listener and installs a receive
 * listener built from whatever callback was set beforehand. Being kicked offline clears the
 * session and shows a confirm dialog that leads to the login screen.
 */
package com.alpha.expansion.iMlib;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import app.event.RongConnSuccessEvent;

import chat.extension.ImExtensionModule;

import app.lifecycle.ActivityLifecycleListener;
import callback.InitCallback;
import callback.JoinCallback;
import listener.MessageReceiveCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import app.base.ActivityHolder;
import app.base.PrefKeys;
import app.base.StringPref;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import app.util.Navigator;
import app.util.UserSession;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RongConnectionManager implements RongIMClient.ConnectionStatusListener {
    private static RongConnectionManager instance;
    private MessageReceiveCallback messageListener;
    private String userName = "";
    private String userPortraitUri = "";
    private String userId = "";
    /**
     * Guards registerMessageExtensions so the extension module is registered at most once per
     * instance.
     */
    private boolean extensionRegistered = false;

    public static RongConnectionManager getInstance() {
        if (instance == null) {
            synchronized (RongConnectionManager.class) {
                if (instance == null) {
                    instance = new RongConnectionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Chooses the display name by priority: a non-empty userId argument wins outright; the name is
     * used unmasked when the SDK context exists but no user id is stored in preferences; otherwise
     * the name is masked. The signature argument becomes the portrait URI.
     */
    public void setUserInfo(Context context, String name, String userId, String signature) {
        String userName = "";
        if (!TextUtils.isEmpty(userId)) {
            userName = userId;
        } else if (RongContext.getInstance() != null && TextUtils.isEmpty(PrefKeys.userId.get(context))) {
            userName = name;
        } else if (!TextUtils.isEmpty(name)) {
            // Mask the middle part of the name
            if (name.length() > 4) {
                // Keeps two characters at each end, e.g. "abcdefg" (7) becomes "ab***fg".
                userName = name.substring(0, 2) + "***" + name.substring(name.length() - 2);
            } else {
                if (name.length() > 2) {
                    // Three or four characters keep one at each end, e.g. "abcd" becomes "a**d";
                    // names of two or fewer characters stay as they are.
                    userName = name.substring(0, 1) + "**" + name.substring(name.length() - 1);
                } else {
                    userName = name;
                }
            }
        } else {
            userName = name;
        }
        this.userName = userName;
        this.userPortraitUri = signature;
    }

    public void connect(String token, final InitCallback initCallback) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override // io.rong.imlib.RongIMClient.ConnectCallback
            public void onSuccess(String userId) {
                // The id is stored before updateCurrentUserInfo runs, because that method does
                // nothing while userId is empty.
                RongConnectionManager.this.userId = userId;
                if (RongIM.getInstance().getApplicationContext() != null) {
                    RongConnectionManager.this.updateCurrentUserInfo(RongIM.getInstance().getApplicationContext());
                }
                EventBus.getDefault().post(new RongConnSuccessEvent());
                // The listeners are registered only after a successful connection, and
                // initCallback runs only on this success path; the error and database callbacks
                // report nothing to the caller.
                RongConnectionManager.this.registerListeners();
                InitCallback initCallback2 = initCallback;
                if (initCallback2 != null) {
                    initCallback2.onComplete();
                }
            }

            @Override // io.rong.imlib.RongIMClient.ConnectCallback
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override // io.rong.imlib.RongIMClient.ConnectCallback
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    public void disconnect() {
        RongIM.getInstance().disconnect();
    }

    public void logout() {
        RongIM.getInstance().logout();
    }

    public void registerMessageExtensions() {
        if (!this.extensionRegistered) {
            RongExtensionManager.getInstance().registerExtensionModule(new ImExtensionModule());
            this.extensionRegistered = true;
        }
    }

    public boolean isConnected() {
        return RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus());
    }

    /**
     * Joins a chat room, pulling messageCount earlier messages; the callback is notified only when
     * the join succeeds.
     */
    public void joinRoom(String roomId, int messageCount, final JoinCallback callback) {
        RongIM.getInstance().joinChatRoom(roomId, messageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                JoinCallback joinCallback = callback;
                if (joinCallback != null) {
                    joinCallback.onJoined();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * A non-empty user id from preferences overrides the connected id, so a stored "A" and a
     * connected "B" publish "A". The name and portrait from setUserInfo are used in every case.
     */
    public void updateCurrentUserInfo(Context context) {
        UserInfo userInfo;
        if (!TextUtils.isEmpty(this.userId)) {
            StringPref stringPref = PrefKeys.userId;
            if (!TextUtils.isEmpty(stringPref.get(context))) {
                if (this.userId.equals(stringPref.get(context))) {
                    userInfo = new UserInfo(this.userId, this.userName, Uri.parse(this.userPortraitUri));
                } else {
                    userInfo = new UserInfo(stringPref.get(context), this.userName, Uri.parse(this.userPortraitUri));
                }
            } else {
                userInfo = new UserInfo(this.userId, this.userName, Uri.parse(this.userPortraitUri));
            }
            RongIM.getInstance().setCurrentUserInfo(userInfo);
        }
    }

    public void setMessageListener(MessageReceiveCallback messageProduct) {
        this.messageListener = messageProduct;
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        // Every other status is ignored.
        switch (status) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                // Handle the kick on the main thread
                Observable.<Integer>create(emitter -> {
                    emitter.onNext(1);
                    emitter.onComplete();
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleKickedOffline);
                break;
            default:
                break;
        }
    }

    private void handleKickedOffline(Integer value) throws Throwable {
        // User data is cleared only when an activity is available, and it is cleared before the
        // dialog is shown.
        if (ActivityHolder.getInstance().getActivity() != null) {
            UserSession.clearUserData(ActivityHolder.getInstance().getActivity());
            showKickedOfflineDialog(R.string.kicked_offline_tip);
        }
    }

    private void registerListeners() {
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongContext.getInstance().showNewMessageIcon(true);
        RongIM.setConnectionStatusListener(this);
        if (RongIM.getInstance().getApplicationContext() != null) {
            ImReceiveMessageListener messageListener = new ImReceiveMessageListener(RongIM.getInstance().getApplicationContext());
            // The callback is copied at registration time, so setMessageListener must be called
            // before connect succeeds for it to take effect.
            messageListener.setMessageListener(this.messageListener);
            RongIM.setOnReceiveMessageListener(messageListener);
        }
    }

    private void showKickedOfflineDialog(int messageRes) {
        if (ActivityHolder.getInstance().getActivity() != null) {
            Activity activity = ActivityHolder.getInstance().getActivity();
            // The dialog appears only while the app is in the foreground; otherwise nothing is
            // shown and no navigation happens.
            if (activity != null && ActivityLifecycleListener.isInForeground()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(messageRes);
                builder.setPositiveButton(R.string.confirm, (dialog, which) ->
                        onKickDialogConfirmed(activity, dialog, which));
                // Not cancelable, so the confirm button is the only way out, and it always leads
                // to the login screen.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                builder.show();
            }
        }
    }

    private void onKickDialogConfirmed(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        exitToLogin(activity);
    }

    private void exitToLogin(Context context) {
        Navigator.goToLogin(context);
    }
}
