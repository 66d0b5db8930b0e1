package com.alpha.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alpha.book.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In-app pages as the banners and the recharge reply open them: CommonWebViewActivity loads the
 * "url" under the "title"; CommonWViewHtmlActivity with "type" true shows the HTML as text.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bannerLinkOpensInTheWebPage() {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("title", "Promotion");
        intent.putExtra("url", "http://127.0.0.1/promo.html");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("Promotion", ((TextView) activity.findViewById(R.id.web_title_text)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/promo.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.web_subtitle_text).getVisibility());
    }

    @Test
    public void nativeHtmlReplyIsShownAsText() {
        Intent intent = new Intent(context, CommonWViewHtmlActivity.class);
        intent.putExtra("title", "Pay");
        intent.putExtra("data", "<p>Pay <b>100</b></p>");
        intent.putExtra("type", true);
        CommonWViewHtmlActivity activity = Robolectric.buildActivity(CommonWViewHtmlActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.web_view).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.detail_text)).getText().toString().contains("Pay 100"));
    }
}
