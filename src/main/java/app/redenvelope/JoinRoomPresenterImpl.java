package app.redenvelope;

import AppResources.StringRes;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model2.ApiResponse;
import app.balance.request.ChatRoomPasswordRequest;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

/**
 * Verifies a room password; onDestroy clears the view and disposes pending calls.
 */
public class JoinRoomPresenterImpl extends DemoUrlHelper implements JoinRoomPresenter {

    private final B7.b_2 disposables;
    private final Context context;

    private JoinRoomView view;

    public JoinRoomPresenterImpl(Context context, JoinRoomView view) {
        this.context = context;
        this.view = view;
        this.disposables = new B7.b_2();
    }

    @Override
    public void joinRoom(String roomId, String password) {
        ChatRoomPasswordRequest request = new ChatRoomPasswordRequest();
        request.setRoomId(roomId);
        // The password is encoded before it is sent; the plain text is not put in the request.
        request.setPassword(PasswordEncoder.encode(password));

        BettingApiService service = ApiClient.getInstance().getService();
        String final_url = toDemoUrl(context, context.getString(StringRes.base_url));
        service.checkHbRoomPassword(final_url, HeaderBuilder.buildHeadersWithZone(context), request).R(U7.a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<ApiResponse>(context) {

                    @Override
                    public void onSuccess(ApiResponse data) {
                        // view is not null-checked here, unlike the error path and the other
                        // presenters.
                        view.onSuccess();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) ToastUtils.showResToast(StringRes.request_failed, context);
                        else ToastUtils.showToast(msg, context);
                    }

                    @Override
                    public void onSubscribed(B7.d_2 disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.d();
        view = null;
    }

}
