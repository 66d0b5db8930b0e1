/*
 * Lets Room store a List<ChessPlatform> column as JSON text; the anonymous TypeToken keeps the
 * element type for Gson.
 */
package com.alpha.origin.storage.convert;

import com.alpha.origin.entity.chess.ChessPlatform;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The cached home page game platforms.
 */
public class ChessLocalEntityListConvert extends JsonConvert<List<ChessPlatform>> {

    public ChessLocalEntityListConvert() {
        super(new TypeToken<List<ChessPlatform>>() { });
    }
}
