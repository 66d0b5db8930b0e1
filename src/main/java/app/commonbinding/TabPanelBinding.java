package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for tab_panel. The root must be a LinearLayout, and the 11 views it names must all be
 * present below it, or bind throws.
 */
public final class TabPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView tabOne;
    @NonNull
    public final ImageView tabTwo;
    @NonNull
    public final ImageView tabThree;
    @NonNull
    public final ImageView tabFour;
    @NonNull
    public final ImageView tabFive;
    @NonNull
    public final ImageView tabSix;
    @NonNull
    public final TextView bettingTabOne;
    @NonNull
    public final TextView bettingTabTwo;
    @NonNull
    public final TextView bettingTabFour;
    @NonNull
    public final TextView bettingTabFive;
    @NonNull
    public final TextView bettingExtraTab;

    private TabPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabOne,
                            @NonNull ImageView tabTwo, @NonNull ImageView tabThree,
                            @NonNull ImageView tabFour, @NonNull ImageView tabFive,
                            @NonNull ImageView tabSix, @NonNull TextView bettingTabOne,
                            @NonNull TextView bettingTabTwo, @NonNull TextView bettingTabFour,
                            @NonNull TextView bettingTabFive, @NonNull TextView bettingExtraTab) {
        this.rootView = rootView;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.tabSix = tabSix;
        this.bettingTabOne = bettingTabOne;
        this.bettingTabTwo = bettingTabTwo;
        this.bettingTabFour = bettingTabFour;
        this.bettingTabFive = bettingTabFive;
        this.bettingExtraTab = bettingExtraTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab_one;
            ImageView tabOne = ViewBindings.findChildViewById(rootView, id);
            if (tabOne == null) {
                break missingId;
            }

            id = R.id.tab_two;
            ImageView tabTwo = ViewBindings.findChildViewById(rootView, id);
            if (tabTwo == null) {
                break missingId;
            }

            id = R.id.tab_three;
            ImageView tabThree = ViewBindings.findChildViewById(rootView, id);
            if (tabThree == null) {
                break missingId;
            }

            id = R.id.tab_four;
            ImageView tabFour = ViewBindings.findChildViewById(rootView, id);
            if (tabFour == null) {
                break missingId;
            }

            id = R.id.tab_five;
            ImageView tabFive = ViewBindings.findChildViewById(rootView, id);
            if (tabFive == null) {
                break missingId;
            }

            id = R.id.tab_six;
            ImageView tabSix = ViewBindings.findChildViewById(rootView, id);
            if (tabSix == null) {
                break missingId;
            }

            id = R.id.betting_tab_one;
            TextView bettingTabOne = ViewBindings.findChildViewById(rootView, id);
            if (bettingTabOne == null) {
                break missingId;
            }

            id = R.id.betting_tab_two;
            TextView bettingTabTwo = ViewBindings.findChildViewById(rootView, id);
            if (bettingTabTwo == null) {
                break missingId;
            }

            id = R.id.betting_tab_four;
            TextView bettingTabFour = ViewBindings.findChildViewById(rootView, id);
            if (bettingTabFour == null) {
                break missingId;
            }

            id = R.id.betting_tab_five;
            TextView bettingTabFive = ViewBindings.findChildViewById(rootView, id);
            if (bettingTabFive == null) {
                break missingId;
            }

            id = R.id.betting_extra_tab;
            TextView bettingExtraTab = ViewBindings.findChildViewById(rootView, id);
            if (bettingExtraTab == null) {
                break missingId;
            }

            return new TabPanelBinding((LinearLayout) rootView, tabOne, tabTwo, tabThree, tabFour,
                    tabFive, tabSix, bettingTabOne, bettingTabTwo, bettingTabFour, bettingTabFive,
                    bettingExtraTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
