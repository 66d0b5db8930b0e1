/*
 * LanguageSource that forwards each call to a Room LanguageDao, returning the DAO's lazy
 * Completable or Single unchanged, so nothing touches the database until the caller subscribes.
 */
package app.language.db;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.homepage.LanguageEntity;

import java.util.List;

public class DelegatingLanguageSource implements LanguageSource {

    private final LanguageDao dao;

    public DelegatingLanguageSource(LanguageDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable insert(List<LanguageEntity> languageList) {
        return this.dao.insert(languageList);
    }

    @Override
    public Completable deleteAll() {
        return this.dao.deleteAll();
    }

    @Override
    public Single<List<LanguageEntity>> getAll() {
        return this.dao.getAll();
    }

}
