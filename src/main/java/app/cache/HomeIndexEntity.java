/*
 * Maps the Room table home_index: an int id, four lists stored as text columns through the named
 * type converters, a long time and a language string. HomeDaoImpl's insert binds these fields in
 * column order, and its read builds a new instance through the setters, so the column names here
 * must match its SQL.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.homepage.HomeBannerItem;
import com.alpha.origin.storage.convert.BannerLocalEntityListConvert;
import com.alpha.origin.storage.convert.ChessLocalEntityListConvert;
import com.alpha.origin.storage.convert.HomePrizeEntityListConvert;
import com.alpha.origin.storage.convert.HotLocalEntityListConvert;

import java.util.List;

@Entity(tableName = "home_index")
public class HomeIndexEntity {
    /**
     * id defaults to 0, so entities whose id is never set all share key 0, and each INSERT OR
     * REPLACE overwrites the previous one, leaving one cached index.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    private int id = 0;

    @ColumnInfo(name = "banner")
    @TypeConverters(BannerLocalEntityListConvert.class)
    private List<HomeBannerItem> banner;

    @ColumnInfo(name = "lottery")
    @TypeConverters(HotLocalEntityListConvert.class)
    private List<LotteryItem> lottery;

  /**
   * Elements are plain Object, so their type after a round trip depends only on what
   * HomePrizeEntityListConvert produces.
   */
  @ColumnInfo(name = "prize")
  @TypeConverters(HomePrizeEntityListConvert.class)
  private List<Object> prize;

    @ColumnInfo(name = "platforms")
    @TypeConverters(ChessLocalEntityListConvert.class)
    private List<ChessPlatform> platforms;

    @ColumnInfo(name = "time")
    private long time;

    @ColumnInfo(name = "language")
    private String language;

    public List<HomeBannerItem> getBanner() {
        return banner;
    }

    public int getId() {
      return id;
    }

    public String getLanguage() {
        return language;
    }

    public List<LotteryItem> getLottery() {
        return lottery;
    }

    public List<ChessPlatform> getPlatforms() {
        return platforms;
    }

    public List<Object> getPrize() {
        return prize;
    }

    public long getTime() {
        return time;
    }

    public void setBanner(List<HomeBannerItem> banner) {
        this.banner = banner;
    }

  public void setId(int id) {
    this.id = id;
  }

  public void setLanguage(String language) {
        this.language = language;
    }

    public void setLottery(List<LotteryItem> lottery) {
        this.lottery = lottery;
    }

    public void setPlatforms(List<ChessPlatform> platforms) {
        this.platforms = platforms;
    }

  public void setPrize(List<Object> prize) {
    this.prize = prize;
  }

  public void setTime(long time) {
        this.time = time;
    }
}
