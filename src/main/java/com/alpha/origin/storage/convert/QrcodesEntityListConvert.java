/*
 * Stores the list as JSON text; read back, its items are Gson's generic maps, lists, strings and
 * doubles.
 */
package com.alpha.origin.storage.convert;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The cached service QR codes.
 */
public class QrcodesEntityListConvert extends JsonConvert<List<Object>> {

    public QrcodesEntityListConvert() {
        super(new TypeToken<List<Object>>() { });
    }
}
