/*
 * Gives typed access to the two_text3 layout, a LinearLayout root with a title TextView and a
 * subtitle TextView. inflateAttached creates the tree and passes it to bind, which requires both
 * children and throws naming the first missing ID.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding3 implements ViewBinding {
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull private final LinearLayout root;

    /**
     * Both text parameters are TextView, so passing them in swapped order compiles but mislabels
     * the fields.
     */
    private TwoTextBinding3(@NonNull LinearLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding3 inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root that bind expects. Attaching
        // happens below, and only with a non-null parent.
        View view = inflater.inflate(R.layout.two_text3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TwoTextBinding3 bind(@NonNull View rootView) {
        int i;
        i = R.id.twoTextTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = R.id.twoTextSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subtitleText != null) {
                // This is reached only when both children are found. The root must be a
                // LinearLayout or the cast throws.
                return new TwoTextBinding3((LinearLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
