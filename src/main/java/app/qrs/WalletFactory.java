/*
 * Builds a WalletRepository backed by the DAO of the database that
 * QrsAndServicesDatabase.getInstance returns.
 */
package app.qrs;

import android.content.Context;

import com.alpha.origin.storage.service.QrsAndServicesDatabase;

public class WalletFactory {

    public static WalletRepository create(Context context) {
        QrsAndServicesDatabase database = QrsAndServicesDatabase.getInstance(context);
        QrsServiceDao dao = database.qrsServiceDao();
        return new DaoQrsServiceRepository(dao);
    }

    /**
     * Builds a new repository on each call; nothing is cached here.
     */
    public static WalletRepository getInstance(Context context) {
        return create(context);
    }
}
