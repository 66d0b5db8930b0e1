/*
 * Asynchronous read and write operations on the stored language list.
 */
package app.language.db;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.homepage.LanguageEntity;

import java.util.List;

public interface LanguageSource {

    Completable insert(List<LanguageEntity> languageList);

    Completable deleteAll();

    Single<List<LanguageEntity>> getAll();
}
