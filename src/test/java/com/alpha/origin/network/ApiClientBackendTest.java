package com.alpha.origin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.balance.request.BettingInfo;
import app.balance.request.BettingRecord;
import app.balance.request.FollowOrderRequest;
import app.balance.request.LotteryCountItem;
import app.balance.request.LoginRequest;
import app.model.ApiResult;
import app.base.PrefKeys;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.UserInfo2;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The app's ApiClient and encryption against the backend stand-in on 127.0.0.1: login with a
 * right and a wrong password, and an encrypted bet that answers the balance left, with the
 * headers the app's HeaderBuilder makes.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientBackendTest {
    private Context context;
    private BackendServer backend;
    private String basePath;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        basePath = context.getString(R.string.base_url);
        backend = BackendServer.start(basePath);
        backend.pointApp();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The headers the app sends, with the token it keeps after a login. */
    private Map<String, String> headers(String token) {
        PrefKeys.token.store(token, context);
        return HeaderBuilder.buildHeadersGuest(context);
    }

    private ApiResult<UserInfo2> login(String userCode, String password) {
        LoginRequest request = new LoginRequest();
        request.setUserCode(userCode);
        request.setPassword(PasswordEncoder.encode(password));
        return ApiClient.getInstance().getService()
                .login(basePath, headers(""), request)
                .blockingFirst();
    }

    @Test
    public void rightPasswordOpensASessionTheNextCallsUse() {
        ApiResult<UserInfo2> result = login("player01", "player01pass");

        assertEquals(0, result.getCode());
        assertEquals("10001", result.getData().getUserId());
        assertFalse(result.getData().getToken().isEmpty());

        ApiResult<AccountBalance> balance = ApiClient.getInstance().getService()
                .queryBalance(basePath, headers(result.getData().getToken()))
                .blockingFirst();
        assertEquals(0, balance.getCode());
        assertEquals(1000.0, balance.getData().getBalance(), 0);
    }

    @Test
    public void wrongPasswordIsRefusedWithCodeOne() {
        ApiResult<UserInfo2> result = login("player01", "not-the-password");

        assertEquals(1, result.getCode());
        assertEquals("wrong user name or password", result.getMsg());
        assertNull(result.getData());
    }

    @Test
    public void encryptedBetAnswersTheBalanceLeft() {
        String token = login("player01", "player01pass").getData().getToken();

        BettingInfo info = new BettingInfo();
        info.setLotteryId("101");
        info.setLotteryPlayId("1");
        info.setLotteryBettingId("1");
        info.setLotteryNumber("big");
        info.setBettingMoney(25);
        info.setBettingNum(1);
        // The bet goes on the open period, as the bet screens read it before betting.
        LotteryCountItem period = new LotteryCountItem();
        period.setLotteryId("101");
        period.setNum(1);
        String periodNo = ApiClient.getInstance().getService()
                .queryLotteryRecordList(basePath, headers(token), period)
                .blockingFirst().getData().getRecordList().get(0).getPeriodNo();
        BettingRecord record = new BettingRecord();
        record.setPeriodNo(periodNo);
        record.setNum(1);
        FollowOrderRequest request = new FollowOrderRequest();
        request.setBettingInfoList(Collections.singletonList(info));
        request.setBettingRecordList(Collections.singletonList(record));
        request.setTotalMoney(25);

        ApiResult<Double> result = ApiClient.getInstance().getService()
                .placeBet(basePath, headers(token), request)
                .blockingFirst();

        assertEquals(0, result.getCode());
        assertEquals(975.0, result.getData(), 0);
    }
}
