/*
 * Lets Room store a List<NoticeItem> column as JSON text; the TypeToken keeps the element type.
 */
package com.alpha.origin.storage.convert;

import app.cache.NoticeItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The cached notices of one page.
 */
public class NoticeLocalEntityListConvert extends JsonConvert<List<NoticeItem>> {

    public NoticeLocalEntityListConvert() {
        super(new TypeToken<List<NoticeItem>>() { });
    }
}
