// Stand-in for androidx.room:room-rxjava3 (not served by the registries here): the one factory
// the app's DAO implementations call.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {

    private RxRoom() {
    }

    /**
     * Runs the query when subscribed; a null result fails the Single like Room's does.
     */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(() -> {
            T result = callable.call();
            if (result == null) {
                throw new EmptyResultSetException("Query returned empty result set");
            }
            return result;
        });
    }
}
