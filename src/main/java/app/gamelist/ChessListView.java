package app.gamelist;

import com.alpha.origin.entity.chess.ChessPlatform;

import java.util.List;

/**
 * Receives the loaded chess platforms.
 */
public interface ChessListView {
    /**
     * Displays casino platform list.
     *
     * @param list list data
     */
    void showChessList(List<ChessPlatform> list);
}
