package app.qrs;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.homepage.QrServiceEntity;

/**
 * Forwards every call to the Room DAO unchanged; insert replaces a row with
 * the same id.
 */
public class DaoQrsServiceRepository implements WalletRepository {

    private final QrsServiceDao dao;

    public DaoQrsServiceRepository(QrsServiceDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable deleteAll() {
        return dao.deleteAll();
    }

    @Override
    public Single<QrServiceEntity> getAll() {
        return dao.getAll();
    }

    @Override
    public Completable insert(QrServiceEntity entity) {
        return dao.insert(entity);
    }

}
