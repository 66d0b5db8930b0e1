package ixmefen;

import com.alpha.origin.entity.personal.IxmeFenEntity;

import io.reactivex.rxjava3.core.Completable;

/**
 * Write-only view of the recently played store; reads go through UserDataSource.
 */
public interface RecentlyPlayedSource {
    Completable insert(IxmeFenEntity entity);
}
