/*
 * Callbacks the borrow presenter uses to hand loaded info and the permission result back to the
 * screen.
 */
package app.borrow;

import com.alpha.origin.entity.borrow.BorrowInfo;

public interface BorrowView {

    void onBorrowInfoLoaded(BorrowInfo info);

    void onAuthStatusChanged(boolean authorized);

}
