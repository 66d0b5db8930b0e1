/*
 * Contract for reading all, clearing and inserting HomeGame records through RxJava Single and
 * Completable results.
 */
package app.home.storage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import app.home.entity.HomeGame;

import java.util.List;

public interface HomeGameSource {

    Single<List<HomeGame>> getAll();

    Completable deleteAll();

    Completable insert(HomeGame homeGame);
}
