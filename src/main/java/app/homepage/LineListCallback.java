/*
 * Receives the language list, with the current entry marked, once loaded.
 */
package app.homepage;

import com.alpha.origin.entity.homepage.LanguageEntity;

import java.util.List;

public interface LineListCallback {

    void onLineListLoaded(List<LanguageEntity> data);

}
