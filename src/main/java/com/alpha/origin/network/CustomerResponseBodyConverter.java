/*
 * Turns a response body, already unwrapped by EncryptionInterceptor, into the declared type T,
 * with special handling for the gate codes 303 and -54088, whose data is replaced by a Banner or a
 * MaintenanceNotice. The body is read once as a string and parsed to a tree for T; for those two
 * codes it is parsed again as the matching ApiResult type.
 */
package com.alpha.origin.network;

import okhttp3.ResponseBody;

import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.homepage.MaintenanceNotice;
import app.model.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import retrofit2.Converter;

final class CustomerResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomerResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The string is kept because the gate cases parse it a second time.
        String response = value.string();
        T result = null;

        try {
            JsonElement json = JsonParser.parseString(response);
            // A gate reply's data (a Banner or a MaintenanceNotice, read again below) need not fit
            // T, e.g. a list, so T is read without it.
            if (json.isJsonObject() && json.getAsJsonObject().has("code")
                    && (303 == json.getAsJsonObject().get("code").getAsInt() || -54088 == json.getAsJsonObject().get("code").getAsInt()))
                json.getAsJsonObject().remove("data");
            result = adapter.fromJsonTree(json);

            // Example: {"code":303,"data":{...}} with T as an ApiResult of a list first reads with
            // null data, then its data is set from the body read as ApiResult<Banner>; -54088 is
            // the code EncryptionInterceptor gives a 207 reply.
            if (result instanceof ApiResult) {
                if (303 == ((ApiResult) result).getCode()) {
                    ApiResult<Banner> banner = gson.fromJson(response,
                            new TypeToken<ApiResult<Banner>>() {
                            }.getType());

                    ((ApiResult) result).setData(banner.getData());
                } else if (-54088 == ((ApiResult) result).getCode()) {
                    ApiResult<MaintenanceNotice> maintenanceNotice = gson.fromJson(response,
                            new TypeToken<ApiResult<MaintenanceNotice>>() {
                            }.getType());

                    ((ApiResult) result).setData(maintenanceNotice.getData());
                }
            }
            return result;

        } finally {
            // Closes the body even when parsing throws, such as a JsonSyntaxException for text
            // that is not JSON.
            value.close();
        }
    }
}
