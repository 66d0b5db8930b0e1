package app.betting.countdown;

/**
 * The screen a BettingItemPresenter works for.
 */
public interface CountdownCallback {
}
