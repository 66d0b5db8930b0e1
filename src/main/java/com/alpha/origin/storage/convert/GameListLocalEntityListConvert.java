/*
 * Lets Room store a List<GameInfo> column as JSON text; the anonymous TypeToken keeps the element
 * type for Gson.
 */
package com.alpha.origin.storage.convert;

import com.alpha.origin.entity.game.GameInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The games of a cached game platform.
 */
public class GameListLocalEntityListConvert extends JsonConvert<List<GameInfo>> {

    public GameListLocalEntityListConvert() {
        super(new TypeToken<List<GameInfo>>() { });
    }
}
