/*
 * Receives one page of help articles, the total count, and whether the page appends.
 */
package app.helpcenter;

import java.util.List;

import com.alpha.origin.entity.helpCenter.HelpArticle;

public interface HelpListView{

    void showHelpList(int total, List<HelpArticle> result, boolean loadMore);

}
