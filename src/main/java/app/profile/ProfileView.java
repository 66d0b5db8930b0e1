/*
 * Callbacks a profile screen implements to receive the profile, sign-in status, pay-channel flags
 * and summed message count from its presenter.
 */
package app.profile;

import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.UserProfile;

public interface ProfileView {

    void onProfileLoaded(UserProfile data);

    void onHelpCenterLoaded(SignInStatus resp);

    void onPayChannelsLoaded(String currency, String wechat, String alipay, String bank);

    void onUserCountLoaded(int count);
}
