/*
 * Wrapper holding a list of HomeGame objects; the list stays null until setList is called.
 */
package app.home.entity;

import java.util.List;

public class HomeGameList {

    private List<HomeGame> list;

    public List<HomeGame> getList() {
        return list;
    }

    public void setList(List<HomeGame> list) {
        this.list = list;
    }
}
