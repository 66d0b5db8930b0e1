/*
 * Room calls toJson when writing such a column and fromJson when reading it; both go through one
 * shared Gson with the subclass's TypeToken, so generic element types survive the round trip.
 */
package com.alpha.origin.storage.convert;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps a list or object column as JSON text; each subclass names the type it stores.
 */
public abstract class JsonConvert<T> {

    /**
     * Gson instances are thread-safe, so one serves every converter.
     */
    private static final Gson GSON = new Gson();

    private final TypeToken<T> type;

    protected JsonConvert(TypeToken<T> type) {
        this.type = type;
    }

    @TypeConverter
    public String toJson(T value) {
        return GSON.toJson(value, type.getType());
    }

    @TypeConverter
    public T fromJson(String json) {
        // Without the full TypeToken type, list elements would come back as generic maps.
        return GSON.fromJson(json, type.getType());
    }
}
