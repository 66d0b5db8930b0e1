/*
 * Wraps a list of GameTypeGroup. The getter returns the very list that was set.
 */
package com.alpha.origin.entity.game;

import java.util.List;

public class GameTypeList {

    private List<GameTypeGroup> list;

    public List<GameTypeGroup> getList() {
        return list;
    }

    public void setList(List<GameTypeGroup> list) {
        this.list = list;
    }
}
