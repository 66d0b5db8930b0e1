/*
 * Maps one row of the Room table notice, keyed by a string id. Its items list is stored in the
 * list column as text through NoticeLocalEntityListConvert.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.alpha.origin.storage.convert.NoticeLocalEntityListConvert;

import java.util.List;

@Entity(tableName = "notice")
public class NoticeEntity {
  /**
   * The id starts as the empty string, so the primary key is non-null unless setId is given null;
   * inserting another entity with the same id replaces this row.
   */
  @PrimaryKey
  @ColumnInfo(name = "id")
  @NonNull
  private String id = "";

  @ColumnInfo(name = "list")
  @TypeConverters(NoticeLocalEntityListConvert.class)
  private List<NoticeItem> items;

  @ColumnInfo(name = "total")
  private int total;

  @ColumnInfo(name = "time")
  private long time;

  @ColumnInfo(name = "language")
  private String language;

  public String getId() {
    return id;
  }

  public String getLanguage() {
    return language;
  }

  public List<NoticeItem> getItems() {
    return items;
  }

  public long getTime() {
    return time;
  }

  public int getTotal() {
    return total;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setItems(List<NoticeItem> items) {
    this.items = items;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
