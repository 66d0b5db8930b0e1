/*
 * Implements HomeStore by handing each call straight to a CacheDao and returning the DAO's
 * Completable or Single unchanged, with no threading, caching or error handling added. Several
 * methods map to DAO methods with other names, such as getConfigs to getAllConfigs and
 * clearHomeIndex to deleteHomeIndex.
 */
package app.cache;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.personal.SystemConfigEntity;

import java.util.List;

public class DelegatingHomeStore implements HomeStore {

    /**
     * The only state. The constructor sets it and every method reads it.
     */
    private final CacheDao dao;

    public DelegatingHomeStore(CacheDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable insertConfig(SystemConfigEntity config) {
        return dao.insertConfig(config);
    }

    @Override
    public Single<List<SystemConfigEntity>> getConfigs() {
        return dao.getAllConfigs();
    }

    @Override
    public Completable clearConfig() {
        return dao.deleteConfig();
    }

    @Override
    public Completable insertNotice(NoticeEntity notice) {
        return dao.insertNotice(notice);
    }

    @Override
    public Completable deleteNotice(String id) {
        // A null id is passed to the DAO as is.
        return dao.deleteNoticeById(id);
    }

    @Override
    public Single<NoticeEntity> getNoticeById(String id) {
        return dao.getNoticeById(id);
    }

    @Override
    public Completable insertHomeIndex(HomeIndexEntity index) {
        return dao.insertHomeIndex(index);
    }

    @Override
    public Single<HomeIndexEntity> getHomeIndex() {
        return dao.getHomeIndex();
    }

    @Override
    public Completable clearHomeIndex() {
        return dao.deleteHomeIndex();
    }
}
