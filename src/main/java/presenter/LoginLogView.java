/*
 * Receives the login records that the presenter loaded.
 */
package presenter;

import com.alpha.origin.entity.personal.LoginRecord;

import java.util.List;

/**
 * View of the login log screen.
 */
public interface LoginLogView {

    void showLoginLog(List<LoginRecord> result);
}
