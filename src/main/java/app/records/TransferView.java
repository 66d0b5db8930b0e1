/*
 * Callbacks a transfer screen implements for errors, loading state and messages, for reading and
 * replacing its account balance list, and for opening a confirmation with the amount and both ids.
 */
package app.records;

import com.alpha.origin.entity.chess.ChessAccountBalance;

import app.base.LifecycleCallbacks;

import java.util.List;

public interface TransferView extends LifecycleCallbacks {

    void showError(String message);

    void setLoading(boolean loading);

    void showMessage(String message);

    List<ChessAccountBalance> getItems();

    void setItems(List<ChessAccountBalance> items);

    void showConfirmDialog(double amount, String outId, String inId);
}
