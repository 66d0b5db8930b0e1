/*
 * Wraps the played-recently DAO, passing inserts straight through and exposing the newest-first
 * list as a Single.
 */
package com.alpha.origin.storage.playedRecently;

import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class UserDataSource implements RecentlyPlayedSource {
    private final PlayedRecentlyDao dao;

    public UserDataSource(PlayedRecentlyDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable insert(PlayedRecentlyEntity entity) {
        return dao.insert(entity);
    }

    /**
     * Despite the name, each subscription loads the table once; the Single does not emit later
     * changes.
     */
    public Single<List<PlayedRecentlyEntity>> observeRecentlyPlayed() {
        return dao.loadRecentlyPlayed();
    }
}
