/*
 * Inflates or wraps the envelope_entrance layout and exposes a BackButton, a RecyclerView, a
 * TextView, a RelativeLayout and a ViewPager from it. inflate hands the new tree to bind. bind
 * looks up each id in alphabetical order and returns a binding only when all five exist; otherwise
 * it throws, naming the first absent id. The RecyclerView and ViewPager come back without
 * adapters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;
import com.alpha.common.widget.BackButton;

/**
 * Binding for envelope_entrance. The root must be a LinearLayout, and the 5 views it names must
 * all be present below it, or bind throws.
 */
public final class EnvelopeEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView ruleButton;
    /**
     * Views nested inside toolbar, if any, are still found by their own ids, because each lookup
     * searches the whole subtree below the root.
     */
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final ViewPager viewPager;

    private EnvelopeEntranceBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TextView ruleButton, @NonNull RelativeLayout toolbar,
                                    @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.ruleButton = ruleButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnvelopeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnvelopeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false, so the value bound
        // below is always this layout's own root.
        View root = inflater.inflate(R.layout.envelope_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnvelopeEntranceBinding bind(@NonNull View rootView) {
        // After a break, id holds the first missing id in lookup order. For example, with
        // back_button and recycler_view present but rule_button absent, the exception names
        // rule_button, and toolbar and view_pager are never searched.
        int id;
        missingId: {
            id = R.id.back_button;
            // The result is cast to BackButton at this assignment, so a view of another class with
            // this id throws ClassCastException rather than reaching the null check.
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rule_button;
            TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
            if (ruleButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // This is the androidx.viewpager ViewPager. A ViewPager2 under this id is not a
            // subclass of it and would fail the cast at this assignment.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only now is the root cast to LinearLayout, so a wrong root type surfaces as a
            // ClassCastException after all child lookups have passed.
            return new EnvelopeEntranceBinding((LinearLayout) rootView, backButton, recyclerView,
                    ruleButton, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
