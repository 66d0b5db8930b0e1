package app.qrs;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.homepage.QrServiceEntity;

/**
 * Storage for the QR service entity; each operation does its work only when subscribed.
 */
public interface WalletRepository {

    Completable insert(QrServiceEntity entity);

    Completable deleteAll();

    Single<QrServiceEntity> getAll();
}
