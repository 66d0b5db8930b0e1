/*
 * Declares one insert operation for played-recently entities that returns a Completable.
 */
package com.alpha.origin.storage.playedRecently;

import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import io.reactivex.rxjava3.core.Completable;

public interface RecentlyPlayedSource {
    Completable insert(PlayedRecentlyEntity entity);
}
