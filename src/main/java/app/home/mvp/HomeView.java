/*
 * Callbacks the presenter uses to return results to the home screen.
 */
package app.home.mvp;

import com.alpha.origin.entity.homepage.NavigationItem;

import java.util.List;

public interface HomeView  {
    void showHomepage(List<NavigationItem> list);

    void onSubmitSuccess();
}
