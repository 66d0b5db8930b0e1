/*
 * Room row for one game: each private field maps to the column named in its ColumnInfo, and Room
 * reads and writes it through the matching getter and setter. The primary key is the pair game_id
 * and type_code, so one game id may be stored once per type code, and a second row with the same
 * pair collides with the first. Apart from the key pair and time, every column is nullable text.
 */
package storage.gametype;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A game of one platform, cached for the game list of a game type.
 */
@Entity(tableName = "platform_game", primaryKeys = {"game_id", "type_code"})
public class PlatformGameEntity {

    // One half of the composite key; it is initialised so that a freshly built entity already
    // holds a non-null value, which Room requires of primary key columns.
    @NonNull
    @ColumnInfo(name = "game_id")
    private String gameId = "";

    @ColumnInfo(name = "platform_id")
    private String platformId;

    @ColumnInfo(name = "game_name")
    private String gameName;

    @ColumnInfo(name = "game_code")
    private String gameCode;

    @ColumnInfo(name = "game_icon")
    private String gameIcon;

    @ColumnInfo(name = "game_status")
    private String gameStatus;

    // The sort order is kept as text, so any SQL ordering on this column compares strings and puts
    // "10" before "9".
    @ColumnInfo(name = "game_sort")
    private String gameSort;

    @ColumnInfo(name = "game_type")
    private String gameType;

    @ColumnInfo(name = "type")
    private String type;

    @ColumnInfo(name = "game_terminal")
    private String gameTerminal;

    @ColumnInfo(name = "platform_code")
    private String platformCode;

    // The other half of the key; paired with game_id, it lets the same game be stored under
    // several type codes.
    @NonNull
    @ColumnInfo(name = "type_code")
    private String typeCode = "";

    // A primitive long that is 0 until setTime is called, so this column is never null in the
    // table.
    @ColumnInfo(name = "time")
    private long time;

    @ColumnInfo(name = "language")
    private String language;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getGameSort() {
        return gameSort;
    }

    public void setGameSort(String gameSort) {
        this.gameSort = gameSort;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGameTerminal() {
        return gameTerminal;
    }

    public void setGameTerminal(String gameTerminal) {
        this.gameTerminal = gameTerminal;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
