/*
 * Lets Room store a List<HomeBannerItem> column as JSON text; the anonymous TypeToken keeps the
 * element type for Gson.
 */
package com.alpha.origin.storage.convert;

import com.alpha.origin.entity.homepage.HomeBannerItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The cached home page banners.
 */
public class BannerLocalEntityListConvert extends JsonConvert<List<HomeBannerItem>> {

    public BannerLocalEntityListConvert() {
        super(new TypeToken<List<HomeBannerItem>>() { });
    }
}
