/*
 * Gives typed access to the eight views of the intelligent_tracking layout, including widgets from
 * outside the platform: CountdownView, TabLayout and BackButton. inflate creates the tree and
 * passes its root to bind. bind finds each id in turn and either returns a binding that holds them
 * all or throws, naming the first id that is absent. Nothing in an instance changes after
 * construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;
import com.alpha.common.widget.BackButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for intelligent_tracking. The root must be a LinearLayout, and the 8 views it names must
 * all be present below it, or bind throws.
 */
public final class IntelligentTrackingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so its only caller is bind, which calls it after every argument has passed its null
     * check.
     */
    private IntelligentTrackingBinding(@NonNull LinearLayout rootView, @NonNull TextView amountView,
                                       @NonNull BackButton backButton, @NonNull CheckBox checkBox,
                                       @NonNull CountdownView countdownView,
                                       @NonNull ViewPager pager, @NonNull Button submitButton,
                                       @NonNull TabLayout tabLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.backButton = backButton;
        this.checkBox = checkBox;
        this.countdownView = countdownView;
        this.pager = pager;
        this.submitButton = submitButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntelligentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntelligentTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the attach flag forced to false so that the inflater returns the layout
        // root that bind needs; at this step the parent only provides layout parameters.
        View root = inflater.inflate(R.layout.intelligent_tracking, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntelligentTrackingBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.amount_view;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.back_button;
            // Succeeds only when the view with this id is a BackButton or a subclass of it; a view
            // of another class with the same id throws ClassCastException on assignment rather
            // than being reported missing.
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            // Ids are checked alphabetically, so if both pager and title_text are absent, the
            // error names pager.
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root class throws
            // ClassCastException here, after all the children were found.
            return new IntelligentTrackingBinding((LinearLayout) rootView, amountView, backButton,
                    checkBox, countdownView, pager, submitButton, tabLayout, titleText);
        }
        // Turns the failing numeric id into its resource name so that the exception shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
