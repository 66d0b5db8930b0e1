/*
 * Lets Room store a List<LotteryItem> column as JSON text; the TypeToken keeps the element type.
 */
package com.alpha.origin.storage.convert;

import app.cache.LotteryItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The cached home page lotteries.
 */
public class HotLocalEntityListConvert extends JsonConvert<List<LotteryItem>> {

    public HotLocalEntityListConvert() {
        super(new TypeToken<List<LotteryItem>>() { });
    }
}
