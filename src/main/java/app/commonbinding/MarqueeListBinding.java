package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for marquee_list. The root must be a LinearLayout, and the 9 views it names must all be
 * present below it, or bind throws.
 */
public final class MarqueeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final TextView marqueeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private MarqueeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
                               @NonNull LinearLayout container, @NonNull GridView gridView,
                               @NonNull TextView marqueeText, @NonNull RecyclerView recyclerView,
                               @NonNull ScrollView scrollView, @NonNull View separator,
                               @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.container = container;
        this.gridView = gridView;
        this.marqueeText = marqueeText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarqueeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarqueeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.marquee_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarqueeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.grid_view;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.marquee_text;
            TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new MarqueeListBinding((LinearLayout) rootView, avatar, container, gridView,
                    marqueeText, recyclerView, scrollView, separator, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
