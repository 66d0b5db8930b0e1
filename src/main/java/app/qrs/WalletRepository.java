/*
 * Contract for storing, reading and clearing QrServiceEntity data as RxJava types. Only insert,
 * deleteAll and getAll need implementing, and every default method forwards to one of them.
 */
package app.qrs;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.homepage.QrServiceEntity;

public interface WalletRepository {

    Completable insert(QrServiceEntity entity);

    Completable deleteAll();

    Single<QrServiceEntity> getAll();

    // The callers' other names for the same three operations.
    default Completable save(QrServiceEntity entity) {
        return insert(entity);
    }

    default Completable saveServicer(QrServiceEntity entity) {
        return insert(entity);
    }

    default Completable saveService(QrServiceEntity entity) {
        return insert(entity);
    }

    /**
     * Like getAll, these emit one entity, not a list.
     */
    default Single<QrServiceEntity> load() {
        return getAll();
    }

    default Single<QrServiceEntity> getCachedServicer() {
        return getAll();
    }

    default Single<QrServiceEntity> getCachedService() {
        return getAll();
    }

    default Completable clearServicer() {
        return deleteAll();
    }

    default Completable clearService() {
        return deleteAll();
    }

    default Completable clearCache() {
        return deleteAll();
    }

    /**
     * Only deletes every row; nothing is reloaded here.
     */
    default Completable refreshWallet() {
        return deleteAll();
    }
}
