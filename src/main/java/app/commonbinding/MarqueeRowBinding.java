/*
 * Wraps an already inflated row whose root is a LinearLayout, exposing a marquee text view, two
 * more text views, an icon and a detail text as typed fields. There is no inflate method, so the
 * caller inflates the layout and passes its root to bind. bind finds the five children in a fixed
 * order and throws a NullPointerException naming the first one that is missing. Two ids carry a
 * marquee prefix that their fields drop.
 */
package app.commonbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.origin.widget.MarqueeTextView;

public final class MarqueeRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * Called only by bind once all five children have been found.
     */
    private MarqueeRowBinding(@NonNull LinearLayout rootView,
            @NonNull MarqueeTextView marqueeText, @NonNull TextView titleText,
            @NonNull ImageView iconView, @NonNull TextView subtitleText,
            @NonNull TextView detailText) {
        this.rootLayout = rootView;
        this.marqueeText = marqueeText;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MarqueeRowBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block and its resource name is reported.
        int id;
        missingId: {
            // marqueeText must be a MarqueeTextView; a view of another class under this id throws
            // ClassCastException instead of breaking out.
            id = R.id.marqueeText;
            MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missingId;
            }

            // The id is marqueeTitleText but the field is titleText, and likewise
            // marqueeSubtitleText feeds subtitleText below.
            id = R.id.marqueeTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.marqueeSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new MarqueeRowBinding((LinearLayout) rootView, marqueeText, titleText, iconView,
                subtitleText, detailText);
        }
        // id holds the first id that failed; for example, if only iconView is missing, the message
        // names R.id.iconView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
