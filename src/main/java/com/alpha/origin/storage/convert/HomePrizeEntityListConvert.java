/*
 * Stores the list as JSON text; read back, its items are Gson's generic maps, lists, strings and
 * doubles.
 */
package com.alpha.origin.storage.convert;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The cached home page prize list.
 */
public class HomePrizeEntityListConvert extends JsonConvert<List<Object>> {

    public HomePrizeEntityListConvert() {
        super(new TypeToken<List<Object>>() { });
    }
}
