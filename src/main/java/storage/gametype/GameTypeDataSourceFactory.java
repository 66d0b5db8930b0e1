/*
 * Builds a GameTypeDataSource over the DAO of the GameTypeDatabase instance that getInstance
 * returns for the context.
 */
package storage.gametype;

import android.content.Context;

import com.alpha.origin.storage.electronicGame.GameTypeDatabase;

public class GameTypeDataSourceFactory {

    public static GameTypeDataSource create(Context context) {
        GameTypeDatabase db = GameTypeDatabase.getInstance(context);
        return new GameTypeDataSourceImpl(db.gameTypeDao());
    }
}
