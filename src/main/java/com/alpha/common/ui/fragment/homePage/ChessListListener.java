/*
 * Declares the callback that receives a loaded list of chess account balances.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.origin.entity.chess.ChessAccountBalance;

import java.util.List;

public interface ChessListListener {
    void onChessListLoaded(List<ChessAccountBalance> data);
}
