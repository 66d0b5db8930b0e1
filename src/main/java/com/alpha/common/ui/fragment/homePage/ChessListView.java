/*
 * Callback a presenter uses to hand a loaded platform list to the screen.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.origin.entity.chess.ChessPlatform;

import java.util.List;

public interface ChessListView {
    void showChessList(List<ChessPlatform> data);
}
