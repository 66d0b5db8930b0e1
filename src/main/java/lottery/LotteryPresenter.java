/*
 * Groups arrive in two ways: setGroups from saved or opening data, and loadGroups through the
 * loader. init restores them after recreation.
 */
package lottery;

import android.os.Bundle;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.LotteryTypeGroup;

import java.util.List;

/**
 * Presenter of the all-lotteries lobby: loads the lottery groups and keeps the list shown.
 */
public interface LotteryPresenter extends LifecycleCallbacks {
    void init(Bundle savedInstanceState);

    void loadGroups();

    void setGroups(List<LotteryTypeGroup> groups);
}
