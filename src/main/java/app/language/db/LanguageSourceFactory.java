/*
 * Builds a LanguageSource backed by the DAO of the shared LanguageDatabase instance.
 */
package app.language.db;

import android.content.Context;

import com.alpha.origin.storage.language.LanguageDatabase;

public class LanguageSourceFactory {

    public static LanguageSource create(Context cxt) {
        LanguageDatabase database = LanguageDatabase.getInstance(cxt);
        return new DelegatingLanguageSource(database.getLanguageDao());

    }
}
