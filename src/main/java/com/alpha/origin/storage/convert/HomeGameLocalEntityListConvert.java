/*
 * Lets Room store a List<PlatformInfo> column as JSON text; the anonymous TypeToken keeps the
 * element type for Gson.
 */
package com.alpha.origin.storage.convert;

import app.home.entity.PlatformInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The platforms of a cached home game.
 */
public class HomeGameLocalEntityListConvert extends JsonConvert<List<PlatformInfo>> {

    public HomeGameLocalEntityListConvert() {
        super(new TypeToken<List<PlatformInfo>>() { });
    }
}
