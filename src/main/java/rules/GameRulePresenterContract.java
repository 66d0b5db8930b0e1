package rules;

import app.base.LifecycleCallbacks;

/**
 * Presenter contract of the game rules screen; the rules are loaded when it is created.
 */
public interface GameRulePresenterContract extends LifecycleCallbacks {
}
