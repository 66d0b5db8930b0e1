/*
 * Declares the cache operations for system configs, notices and the home index as RxJava
 * Completables and Singles, plus a clear method that chains two of them.
 */
package app.cache;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.personal.SystemConfigEntity;

import java.util.List;

public interface HomeStore {
    // ============ 配置操作 ============
    Completable insertConfig(SystemConfigEntity config);

    Single<List<SystemConfigEntity>> getConfigs();

    Completable clearConfig();

  // ============ Notice 操作 ============
  Completable insertNotice(NoticeEntity notice);

  Completable deleteNotice(String id);
  Single<NoticeEntity> getNoticeById(String id);

  // ============ Index 操作 ============
  Completable insertHomeIndex(HomeIndexEntity index);

  Single<HomeIndexEntity> getHomeIndex();

  Completable clearHomeIndex();

  /** Empties the cached configs and home index (on logout). */
  default Completable clear() {
    // andThen subscribes to clearHomeIndex only after clearConfig completes. If clearConfig fails,
    // the home index is left as it was, and notices are not cleared here.
    return clearConfig().andThen(clearHomeIndex());
  }

  }
