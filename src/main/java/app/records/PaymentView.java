/*
 * Callbacks a screen implements to show progress, account balance lists (replaced or appended), a
 * total count and a charge result.
 */
package app.records;

import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.chess.ChessAccountBalance;

import java.util.List;

public interface PaymentView {

    void showProgress();

    void showItems(List<ChessAccountBalance> accounts);

    void showTotal(int total);

    void appendItems(List<ChessAccountBalance> accounts);

    void showChargeResult(CurrencyRate data);
}
