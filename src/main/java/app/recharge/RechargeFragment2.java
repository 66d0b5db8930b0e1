/*
 * Thin subclass whose four public methods only forward to inherited RechargeFragment methods under
 * other names, adding no state or behaviour.
 */
package app.recharge;

/**
 * The recharge page of HomeTabsFragment and ChatChargeGlobalActivity outside the VGolden theme:
 * RechargeFragment under the names those hosts call.
 */
public class RechargeFragment2 extends RechargeFragment {

    public void refreshIfVisible() {
        refreshBalanceIfVisible();
    }

    public void resetHasCharges() {
        resetLoading();
    }

    public void hideContent() {
        resetBalanceView();
    }

    public int getChargeCount() {
        return getAdapterItemCount();
    }
}
