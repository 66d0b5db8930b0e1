/*
 * Supplies Retrofit with Gson-based converters built from one shared Gson instance. Request bodies
 * go through GsonRequestBodyConverter and responses through CustomerResponseBodyConverter, each
 * with the TypeAdapter that Gson gives for the declared type.
 */
package com.alpha.origin.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Rejects a null Gson at once with a NullPointerException.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }

        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(this.gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The response converter also gets the Gson itself, because it parses gate replies again
        // as Banner or MaintenanceNotice results.
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        return new CustomerResponseBodyConverter<>(this.gson, adapter);
    }
}
