/*
 * Only passes the URL up to URLSpan, so all tap handling comes from URLSpan.
 */
package span;

import android.text.style.URLSpan;

/**
 * A link inside a text (the visit restriction notice): a tap opens its URL in the browser.
 */
public class LinkSpan extends URLSpan {

    public LinkSpan(String url) {
        super(url);
    }
}
