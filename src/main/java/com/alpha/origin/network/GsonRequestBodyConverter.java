/*
 * Serializes a request value to UTF-8 JSON with its Gson TypeAdapter and wraps the bytes as a
 * RequestBody of type application/json; charset=UTF-8.
 */
package com.alpha.origin.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset CHARSET = StandardCharsets.UTF_8;
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), CHARSET);
        // newJsonWriter applies the Gson's settings, such as null handling, to the output.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also flushes and closes the OutputStreamWriter; without it, bytes
        // still held in the writer would be missing from the buffer.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
