/*
 * Immutable event carrying one integer navigation code, fixed when the event is constructed.
 */
package app.model;

/**
 * Asks the main screen to navigate; the promotion dialog posts code 3 where other themes open
 * PromotionActivity.
 */
public class NavigationEvent {
    private final int code;

    public NavigationEvent(int code) {
        this.code = code;
    }
}
