/*
 * Wraps a list of GamePlatform. The getter returns the same list object that was set.
 */
package com.alpha.origin.entity.game;

import java.util.List;

public class GamePlatformList {

    private List<GamePlatform> list;

    public List<GamePlatform> getList() {
        return list;
    }

    public void setList(List<GamePlatform> list) {
        this.list = list;
    }
}
