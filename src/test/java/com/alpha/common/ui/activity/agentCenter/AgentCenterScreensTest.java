package com.alpha.common.ui.activity.agentCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.alpha.book.R;
import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.agentCenter.bettingRecord.AgentBetRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The agent centre as the mine screens open it: its team bet-record entry opens the team's
 * betting records.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentCenterScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void betRecordEntryOpensTheTeamBetRecords() throws Exception {
        BackendServer backend = BackendServer.start(context.getString(R.string.base_url));
        backend.pointApp();
        try {
            AgentCenterActivity activity = Robolectric.buildActivity(AgentCenterActivity.class,
                    new Intent(context, AgentCenterActivity.class)).setup().get();
            activity.findViewById(R.id.bet_record_view).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgentBetRecordActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
