/*
 * Display callbacks for the account screen; MinePresenterImpl calls each of them on the Android
 * main thread with request results, counts, list positions and the chosen servicer banner.
 */
package app.account;

import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.UserProfile;

import java.util.List;

public interface MineView {
    void showUnreadCount(int count);

    void showCategories(List<LanguageEntity> categories, int selectedIndex);

    void showServicer(Banner servicer);

    void showTotalCount(int count);

    void hideLoading();

    void showHelpCenter(SignInStatus signInStatus, boolean needApi);

    void showPayMethods(String digiccy, String weixin, String zhifubao, String yinhangka);

    void showUserInfo(UserProfile userProfile);
}
