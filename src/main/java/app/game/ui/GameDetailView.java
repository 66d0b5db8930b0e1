/*
 * Declares three callbacks for a game detail screen: showing a GameChildList, stopping loading,
 * and submitting an order made of seven strings.
 */
package app.game.ui;

import com.alpha.origin.entity.game.GameChildList;

interface GameDetailView {
    void showDetail(GameChildList gameChildList);

    void stopLoading();

    void submitOrder(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);
}
