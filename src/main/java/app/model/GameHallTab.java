/*
 * Identifies a tab and its game hall position, with optional game and platform codes. tabIndex has
 * no setter, so it is fixed at construction.
 */
package app.model;

public class GameHallTab {

    private String gameCode;
    private int gameHallIndex;
    private int tabIndex;
    private String platCode;

    /**
     * The hall index defaults to 0, and both codes stay null until set.
     */
    public GameHallTab(int tabIndex) {
        this.gameHallIndex = 0;
        this.tabIndex = tabIndex;
    }


    public String getGameCode() {
        return gameCode;
    }

    public int getGameHallIndex() {
        return gameHallIndex;
    }

    public String getPlatCode() {
        return platCode;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameHallIndex(int gameHallIndex) {
        this.gameHallIndex = gameHallIndex;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }

    public GameHallTab(int tabIndex, int gameHallIndex) {
        this.tabIndex = tabIndex;
        this.gameHallIndex = gameHallIndex;
    }

    /**
     * The only constructor that fills platCode; gameCode can be set only through its setter.
     */
    public GameHallTab(int tabIndex, int gameHallIndex, String platCode) {
        this.tabIndex = tabIndex;
        this.gameHallIndex = gameHallIndex;
        this.platCode = platCode;
    }
}
