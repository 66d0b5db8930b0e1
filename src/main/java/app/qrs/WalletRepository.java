package app.qrs;

import rx.Completable;
import rx.Single;

import com.alpha.origin.entity.homepage.QrServiceEntity;

/**
 * Storage for the QR service entity; each operation does its work only when subscribed.
 */
public interface WalletRepository {

    Completable insert(QrServiceEntity entity);

    Completable deleteAll();

    Single<QrServiceEntity> getAll();
}
