/*
 * Operations a screen calls to create or edit an expand entry: preset the platform code, record
 * and update mode, fetch platforms and types, pick a type index, build rebate options and submit.
 */
package app.agent.expand;

import app.base.LifecycleCallbacks;
import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.entity.agent.ExpandRecord;

public interface ExpandContract extends LifecycleCallbacks {

    void setPlatformCode(String code);

    void setExpandInfo(ExpandRecord info);

    String getPlatformCode();

    void requestPlatforms();

    void selectPlatform();

    void buildRebateOptions(BonusGroup min, BonusGroup max, int points);

    void setSelectedIndex(int index);

    void loadTypes(boolean opener);

    void submitExpand(String expandCode, String type, String status, String bonusGroupName, String platformCode);

    String getPlatformName();

    void setUpdateMode(boolean update);
}
