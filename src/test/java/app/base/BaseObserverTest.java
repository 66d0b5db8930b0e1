package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.model.ApiResult;

import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.homepage.MaintenanceNotice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * How BaseObserver routes the code of an ApiResult: success, message only, maintenance, expired
 * login, service stop, visit restriction and the other errors.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    private final Gson gson = new Gson();
    private Activity activity;

    /** Records what BaseObserver hands to its subclass. */
    private static class RecordingObserver extends BaseObserver<Object> {
        Object success;
        String errorMessage;
        Integer errorCode;

        RecordingObserver(Context context) {
            super(context, false, false);
        }

        @Override
        public void onSuccess(Object data) {
            success = data;
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onErrorCode(int code, String message) {
            errorCode = code;
        }

        @Override
        public void onErrorMessage(String message) {
            errorMessage = message;
        }

        @Override
        public void onSubscribed(Disposable disposable) {
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ApiResult<Object> result(String json) {
        return gson.fromJson(json, new TypeToken<ApiResult<Object>>() {
        }.getType());
    }

    @Test
    public void code0DeliversTheData() {
        RecordingObserver observer = new RecordingObserver(activity);
        observer.onNext(result("{\"code\":0,\"msg\":\"\",\"data\":\"paid\"}"));
        assertEquals("paid", observer.success);
        assertNull(observer.errorMessage);
        assertFalse(observer.isDisposed());
    }

    @Test
    public void code1ShowsTheMessageOnly() {
        RecordingObserver observer = new RecordingObserver(activity);
        observer.onNext(result("{\"code\":1,\"msg\":\"Room is full\"}"));
        assertEquals("Room is full", observer.errorMessage);
        assertNull(observer.errorCode);
        assertNull(observer.success);
        assertFalse(observer.isDisposed());
    }

    @Test
    public void otherCodesDisposeAndReportCodeAndMessage() {
        RecordingObserver observer = new RecordingObserver(activity);
        observer.onNext(result("{\"code\":500,\"msg\":\"Balance too low\"}"));
        assertEquals("Balance too low", observer.errorMessage);
        assertEquals(Integer.valueOf(500), observer.errorCode);
        assertTrue(observer.isDisposed());
    }

    @Test
    public void maintenanceOpensTheMaintenancePageWithItsNotice() {
        RecordingObserver observer = new RecordingObserver(activity);
        ApiResult<Object> result = result("{\"code\":-54088,\"msg\":\"\"}");
        result.setData(gson.fromJson("{\"maintainTitle\":\"Upgrade\"}", MaintenanceNotice.class));
        observer.onNext(result);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        MaintenanceNotice notice = started.getParcelableExtra("data");
        assertEquals("Upgrade", notice.getMaintainTitle());
        assertNull(observer.success);
    }

    @Test
    public void expiredLoginCodesClearTheSessionAndAskForLogin() {
        for (int code : new int[]{170, 503, 110, 111}) {
            PrefKeys.token.store("session-token", activity);
            RecordingObserver observer = new RecordingObserver(activity);
            observer.onNext(result("{\"code\":" + code + ",\"msg\":\"\"}"));
            assertNotEquals("session-token", PrefKeys.token.load(activity));
            assertTrue(observer.isDisposed());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(observer.errorCode);
        }
    }

    @Test
    public void code302ClearsTheSessionAndReportsTheServiceStopped() {
        PrefKeys.token.store("session-token", activity);
        RecordingObserver observer = new RecordingObserver(activity);
        observer.onNext(result("{\"code\":302,\"msg\":\"\"}"));
        assertNotEquals("session-token", PrefKeys.token.load(activity));
        assertTrue(observer.isDisposed());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void code303OpensTheRestrictionPageWithTheBannerLink() {
        RecordingObserver observer = new RecordingObserver(activity);
        ApiResult<Object> result = result("{\"code\":303,\"msg\":\"\"}");
        result.setData(gson.fromJson("{\"url\":\"https://127.0.0.1/limit\",\"code\":\"CN\",\"info\":\"Not here\"}", Banner.class));
        observer.onNext(result);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("https://127.0.0.1/limit", started.getStringExtra("url"));
        assertEquals("CN", started.getStringExtra("code"));
        assertEquals("Not here", started.getStringExtra("remark"));
    }
}
