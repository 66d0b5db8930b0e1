/*
 * Builds CommonWViewHtmlActivity from title, data and type extras and checks that, with type true,
 * the web view is gone and the HTML is rendered as plain text in a text view.
 */
package com.alpha.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alpha.book.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In-app pages as the recharge reply opens them: CommonWViewHtmlActivity with "type" true shows
 * the HTML as text (a promotion's link in CommonWebViewActivity: GiftGameHelpFeedbackJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nativeHtmlReplyIsShownAsText() {
        Intent intent = new Intent(context, CommonWViewHtmlActivity.class);
        intent.putExtra("title", "Pay");
        intent.putExtra("data", "<p>Pay <b>100</b></p>");
        // The boolean extra picks the text view over the web view; the assertions below depend on
        // it being true.
        intent.putExtra("type", true);
        CommonWViewHtmlActivity activity = Robolectric.buildActivity(CommonWViewHtmlActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.web_view).getVisibility());
        // Matching "Pay 100" proves the markup was rendered, since the raw string has "<b>"
        // between "Pay " and "100".
        assertTrue(((TextView) activity.findViewById(R.id.detail_text)).getText().toString().contains("Pay 100"));
    }
}
