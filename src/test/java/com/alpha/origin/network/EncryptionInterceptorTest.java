package com.alpha.origin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.ApiResult;
import app.util.AesUtils;

import com.alpha.origin.entity.homepage.MaintenanceNotice;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import model.EncryptedPayload;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request encryption and reply decoding of EncryptionInterceptor, read back through
 * CustomerResponseBodyConverter; a second interceptor plays the server, so nothing leaves the
 * process.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptionInterceptorTest {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private static final String URL = "http://127.0.0.1/demo/api/v2/lottery/betting";
    private final Gson gson = new Gson();

    private static OkHttpClient clientAnsweredBy(Interceptor server) {
        return new OkHttpClient.Builder()
                .addInterceptor(new EncryptionInterceptor())
                .addInterceptor(server)
                .build();
    }

    private static Response reply(Interceptor.Chain chain, String body) {
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(body, JSON))
                .build();
    }

    private <T> ApiResult<T> convert(Response response, TypeToken<ApiResult<T>> type) throws Exception {
        return new CustomerResponseBodyConverter<>(gson, gson.getAdapter(type)).convert(response.body());
    }

    @Test
    public void encryptedBodyAndEncryptedReplyRoundTrip() throws Exception {
        String sessionKey = ApiClient.getInstance().getBaseUrl();
        String[] seen = new String[2];
        OkHttpClient client = clientAnsweredBy(chain -> {
            Request sent = chain.request();
            seen[0] = sent.header("enc");
            Buffer buffer = new Buffer();
            sent.body().writeTo(buffer);
            EncryptedPayload payload = gson.fromJson(buffer.readUtf8(), EncryptedPayload.class);
            seen[1] = AesUtils.decryptAes(sessionKey, payload.getBody());

            EncryptedPayload answer = new EncryptedPayload();
            answer.setBody(AesUtils.encryptAes(sessionKey, "{\"code\":0,\"msg\":\"\",\"data\":12.5}"));
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 200);
            envelope.addProperty("data", gson.toJson(answer));
            return reply(chain, envelope.toString());
        });
        Request request = new Request.Builder()
                .url(URL)
                .header("enc", "enc")
                .post(RequestBody.create("{\"totalMoney\":12.5}", JSON))
                .build();

        try (Response response = client.newCall(request).execute()) {
            assertNull(seen[0]);
            assertEquals("{\"totalMoney\":12.5}", seen[1]);
            ApiResult<Double> result = convert(response, new TypeToken<ApiResult<Double>>() {
            });
            assertEquals(0, result.getCode());
            assertEquals(12.5, result.getData(), 0);
        }
    }

    @Test
    public void code207BecomesMaintenanceWithItsNotice() throws Exception {
        OkHttpClient client = clientAnsweredBy(chain -> reply(chain,
                "{\"code\":207,\"data\":{\"maintainTitle\":\"Upgrade\"},\"message\":\"Back soon\"}"));
        Request request = new Request.Builder()
                .url(URL)
                .post(RequestBody.create("{}", JSON))
                .build();

        try (Response response = client.newCall(request).execute()) {
            ApiResult<Object> result = convert(response, new TypeToken<ApiResult<Object>>() {
            });
            assertEquals(-54088, result.getCode());
            assertEquals("Back soon", result.getMsg());
            assertTrue(result.getData() instanceof MaintenanceNotice);
            assertEquals("Upgrade", ((MaintenanceNotice) result.getData()).getMaintainTitle());
        }
    }

    @Test
    public void replyWithoutEnvelopePassesUnchanged() throws Exception {
        OkHttpClient client = clientAnsweredBy(chain -> reply(chain, "{\"code\":1,\"msg\":\"Closed\",\"data\":null}"));
        Request request = new Request.Builder()
                .url(URL)
                .post(RequestBody.create("{}", JSON))
                .build();

        try (Response response = client.newCall(request).execute()) {
            ApiResult<Object> result = convert(response, new TypeToken<ApiResult<Object>>() {
            });
            assertEquals(1, result.getCode());
            assertEquals("Closed", result.getMsg());
        }
    }
}
