/*
 * Encrypts request bodies marked with an "enc" header and unwraps every successful JSON response
 * from its ApiEnvelope before Retrofit converts it. A marked body is AES-encrypted with the value
 * from ApiClient.getBaseUrl, wrapped in an EncryptedPayload and sent as JSON. On the way back, a
 * 200 envelope yields its data string, decrypted the same way when the request was marked, and a
 * 207 envelope is rewritten to code -54088 for CustomerResponseBodyConverter.
 */
package com.alpha.origin.network;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okio.Buffer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import model.ApiEnvelope;
import model.EncryptedPayload;
import app.util.AesUtils;

public class EncryptionInterceptor implements Interceptor {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse(ContentTypes.contentType("application/json", "UTF-8"));
    private final Gson gson = new GsonBuilder().create();

    protected EncryptionInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        // Any non-empty header value marks the call; the flag is kept so the response is decrypted
        // only for marked requests.
        boolean isEncrypt = !TextUtils.isEmpty(request.headers().get("enc"));

        if (isEncrypt)
            request = this.encryptRequest(request);

        Response response = chain.proceed(request);

        return decryptResponse(response, isEncrypt);
    }

    // Encrypt the request body
    private Request encryptRequest(Request request) throws IOException {
        RequestBody requestBody = request.body();

        if (requestBody != null) {
            Buffer buffer = new Buffer();

            requestBody.writeTo(buffer);

            // JSON_MEDIA_TYPE carries UTF-8, so the body bytes are read back as UTF-8 text.
            String jsonResponseBody = buffer.readString(Objects.requireNonNull(Objects.requireNonNull(JSON_MEDIA_TYPE).charset()));

            // Encrypt the JSON request body string

            String jsBody = AesUtils.encryptAes(ApiClient.getInstance().getBaseUrl(), jsonResponseBody);

            EncryptedPayload encryptedPayload = new EncryptedPayload();

            // An empty result from encryptAes is sent as an empty string rather than null.
            encryptedPayload.setBody(TextUtils.isEmpty(jsBody) ? "" : jsBody);

            requestBody = RequestBody.create(gson.toJson(encryptedPayload), JSON_MEDIA_TYPE);

            // The marker header is removed so it never reaches the server, and the request always
            // goes out as a POST with the wrapped body.
            request = request.newBuilder()
                    .removeHeader("enc")
                    .post(requestBody)
                    .build();
        }

        return request;
    }

    private Response decryptResponse(Response response, boolean isEncrypt) throws IOException {
        // Failed responses and responses without a body pass through unchanged.
        if (response.isSuccessful() && response.body() != null) {
            // Reading the body consumes it, which is why the response is rebuilt with a new body
            // below.
            String jsonResponseBody = Objects.requireNonNull(response.body()).string();

            try {
                if (TextUtils.isEmpty(jsonResponseBody))
                    return response;

                ApiEnvelope apiEnvelope = gson.fromJson(jsonResponseBody, ApiEnvelope.class);

                if (apiEnvelope != null) {

                    if (200 == apiEnvelope.getCode()) {
                        // A 200 envelope's data is expected to be a JSON string; for an unmarked
                        // request it becomes the new body as is.
                        jsonResponseBody = (String) apiEnvelope.getData();

                        if (isEncrypt && !TextUtils.isEmpty(jsonResponseBody)) {

                            EncryptedPayload encryptedPayload = gson.fromJson(jsonResponseBody, EncryptedPayload.class);

                            if (!TextUtils.isEmpty(encryptedPayload.getBody())) {

                                // Decrypt the payload body
                                jsonResponseBody = AesUtils.decryptAes(ApiClient.getInstance().getBaseUrl(), encryptedPayload.getBody());
                            }
                        }
                    } else if (207 == apiEnvelope.getCode()) {
                        // Example: a 207 reply {"code":207,"message":"..."} becomes
                        // {"code":-54088,"msg":"..."}; the key replace acts on the whole
                        // serialized text, nested fields included.
                        apiEnvelope.setCode(-54088);
                        jsonResponseBody = this.gson.toJson(apiEnvelope);
                        jsonResponseBody = jsonResponseBody.replace("\"message\"", "\"msg\"");
                    }
                }
            } catch (Exception exception) {
                // A parse, cast or decrypt failure keeps whatever body text was reached so far,
                // e.g. the undecrypted data string.
                exception.printStackTrace();
            }

            // A null data value becomes an empty body, since ResponseBody.create needs a non-null
            // string.
            if (TextUtils.isEmpty(jsonResponseBody))
                jsonResponseBody = "";

            // Create a new response body with the decrypted data
            ResponseBody decryptedBody = ResponseBody.create(Objects.requireNonNull(jsonResponseBody),
                    JSON_MEDIA_TYPE);
            response = response.newBuilder().body(decryptedBody).build();
        }

        return response;
    }
}
