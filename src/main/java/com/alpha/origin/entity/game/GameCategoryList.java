/*
 * Wraps an ArrayList of GameGroup. The getter hands back the same list object that was set, not a
 * copy.
 */
package com.alpha.origin.entity.game;

import java.util.ArrayList;

public class GameCategoryList {

    private ArrayList<GameGroup> list;

    public void setList(ArrayList<GameGroup> list) {
        this.list = list;
    }

    public ArrayList<GameGroup> getList() {
        return list;
    }
}
