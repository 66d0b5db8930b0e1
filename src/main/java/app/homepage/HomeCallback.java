/*
 * Receives home-screen events from HomePresenter: login state, version data, selected language
 * name, logout completion and session end.
 */
package app.homepage;

import com.alpha.origin.entity.homepage.VersionInfo;

public interface HomeCallback {

    void showLoginPrompt();

    void showHomeContent();

    void showHomeData(VersionInfo data);

    void onLineSelected(String lineName);

    void onLogoutDone();

    void onSessionExpired();

}
