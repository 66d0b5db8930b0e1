/*
 * Receives the notice and FAQ article lists to display.
 */
package app.presenter;

import com.alpha.origin.entity.helpCenter.HelpArticle;

import java.util.List;

public interface LotteryView {

    void showNotices(List<HelpArticle> t);

    void showFaqs(List<HelpArticle> t);

}
