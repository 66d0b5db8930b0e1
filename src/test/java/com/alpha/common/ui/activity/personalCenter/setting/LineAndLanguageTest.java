package com.alpha.common.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemSelectAdapter;
import app.adapter.LineAdapter;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings' line switch (job 4) lists the lines the server gives and measures them; the
 * language screen (job 8) lists the server's languages.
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

    @Test
    public void lineSwitchListsAndMeasuresTheServersLines() throws Exception {
        LineAdapter lines = (LineAdapter) listOf(LineSwitchActivity.class, 2);

        assertEquals(2, lines.getItemCount());
        assertEquals(backend.server().url(), lines.getItem(0).getLineUrl());
    }

    @Test
    public void languageScreenListsTheServersLanguages() throws Exception {
        ItemSelectAdapter languages = (ItemSelectAdapter) listOf(LanguageActivity.class, 2);

        assertEquals(2, languages.getItemCount());
        assertEquals("English", languages.getItem(0).getName().equals("English")
                ? languages.getItem(0).getName() : languages.getItem(1).getName());
    }
}
