package com.alpha.common.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LineAdapter;
import app.base.PrefKeys;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.personalCenter.AccountScreensTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings' line switch (job 4) lists the lines the server gives and measures them. From the
 * program's start, the settings reached from the mine tab take the language a user picks from
 * the server's list (job 8).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LineAndLanguageTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    /** Opens the screen and lets its requests come back until its list has count items. */
    private RecyclerView.Adapter<?> listOf(Class<? extends Activity> screen, int count) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return list.getAdapter();
    }

    /** The user at the settings screen that the mine tab's settings button opens. */
    private static StartRunner.User atTheSettings() throws Exception {
        return AccountScreensTest.atMainScreen().tap("Mine").tapId("setting_button");
    }

    @Test
    public void pickTheLanguageInTheSettings() throws Exception {
        AccountScreensTest.until(atTheSettings().tap("Language"), user -> user.find("English") != null).tap("English").back();

        assertEquals("en", PrefKeys.language.load(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void lineSwitchListsAndMeasuresTheServersLines() throws Exception {
        LineAdapter lines = (LineAdapter) listOf(LineSwitchActivity.class, 2);

        assertEquals(2, lines.getItemCount());
        assertEquals(backend.server().url(), lines.getItem(0).getLineUrl());
    }
}
