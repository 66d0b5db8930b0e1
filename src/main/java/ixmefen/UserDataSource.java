package ixmefen;

import com.alpha.origin.entity.personal.IxmeFenEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class UserDataSource implements RecentlyPlayedSource {
    private final IxmeFenDao dao;

    public UserDataSource(IxmeFenDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable insert(IxmeFenEntity entity) {
        return dao.insert4(entity);
    }

    /**
     * Returns a one-shot snapshot, newest played_time first; it does not re-emit when rows change
     * later.
     */
    public Single<List<IxmeFenEntity>> observeRecentlyPlayed() {
        return dao.loadRecentlyPlayed();
    }
}
