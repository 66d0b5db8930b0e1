/*
 * Connects the activity_reward_detail layout to typed references for its back button, sliding tab
 * strip and view pager. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id in that order. It either wraps them with the LinearLayout root in a new
 * instance or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityRewardDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
 public final BackButton backButton;
    @NonNull
 public final SlidingTabLayout tabLayout;
    @NonNull
 public final ViewPager viewPager;

    private ActivityRewardDetailBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull BackButton backButton,
                                        @NonNull SlidingTabLayout tabLayout,
                                        @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRewardDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break straight to the throw, with id still set
        // to the view that was missing. For example, a tree without tab_layout ends with a message
        // naming the tab_layout resource, and viewPager is then never searched.
        missingId: {
            id = R.id.backButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast of rootView requires the layout's root to be a LinearLayout. Any other root
            // throws ClassCastException here, after all three lookups have passed.
            return new ActivityRewardDetailBinding((LinearLayout) rootView, backButton, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reward_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
