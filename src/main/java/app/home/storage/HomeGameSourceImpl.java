/*
 * Sends each HomeGameSource call straight to a HomeGameDao and returns its Single or Completable
 * unchanged, so the database work starts only when the caller subscribes and errors arrive through
 * the stream.
 */
package app.home.storage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import app.home.entity.HomeGame;

import java.util.List;

public class HomeGameSourceImpl implements HomeGameSource {

    private final HomeGameDao dao;

    public HomeGameSourceImpl(HomeGameDao dao) {
        this.dao = dao;
    }

    @Override
    public Single<List<HomeGame>> getAll() {
        return dao.getAll();
    }

    @Override
    public Completable deleteAll() {
        return dao.deleteAll();
    }

    @Override
    public Completable insert(HomeGame homeGame) {
        return dao.insert(homeGame);
    }
}
