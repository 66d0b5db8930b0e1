/*
 * Receives the list of lottery type rules for the game rules screen to display.
 */
package rules;

import com.alpha.origin.entity.homepage.LotteryTypeRule;

import java.util.List;

/**
 * Screen contract of the game rules screen: one page per lottery type rule.
 */
public interface GameRuleView {
    void showRules(List<LotteryTypeRule> rules);
}
