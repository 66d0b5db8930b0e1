/*
 * Wraps the search_tab_page layout, whose root is a FrameLayout, and holds typed references to
 * nineteen children: a marquee title, a back button, a search input, two containers, six labels, a
 * CommonTabLayout, a ViewPager, text views for search button, start time, end time, period and
 * hint, and an extra panel. The one-argument inflate delegates to inflateWithParent with no
 * parent, which inflates the tree and calls bind. bind resolves every child in a fixed order and
 * only then calls the private constructor, so every public field of an instance is non-null.
 * Nothing here links the tab layout to the pager; the binding only holds references.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.alpha.origin.widget.MarqueeTextView;
import com.flyco.tablayout.CommonTabLayout;


/**
 * 映射 ${com.flyco.tablayout.CommonTabLayout}、${androidx.viewpager.widget.ViewPager}、${android.widget.TextView}、${android.widget.FrameLayout} 等对象
 */
public final class SearchTabPageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as MarqueeTextView. If the view under this ID is of another class, the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final MarqueeTextView titleText;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView periodSelect;

    @NonNull
    public final TextView searchHint;

    @NonNull
    public final LinearLayout extraPanel;

    /**
     * Twenty parameters including the root, many of them TextView, so bind's call must match this
     * list position by position. A swap compiles but binds the wrong view.
     */
    private SearchTabPageBinding(
        @NonNull FrameLayout rootView, @NonNull MarqueeTextView titleText, @NonNull BackButton backButton, @NonNull EditText searchInput,
        @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer, @NonNull TextView labelOne, @NonNull TextView labelTwo,
        @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
        @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager
    , @NonNull TextView searchButton, @NonNull TextView startTime, @NonNull TextView endTime,
    @NonNull TextView periodSelect, @NonNull TextView searchHint,
    @NonNull LinearLayout extraPanel) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.searchButton = searchButton;
        this.startTime = startTime;
        this.endTime = endTime;
        this.periodSelect = periodSelect;
        this.searchHint = searchHint;
        this.extraPanel = extraPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root's layout_ attributes from the XML are not applied; the
     * caller supplies params when attaching the returned root.
     */
    @NonNull
    public static SearchTabPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When attachToParent is true, the parent must be non-null. Inflation never attaches because
     * false is passed, so addView here is the only attach.
     */
    @NonNull
    public static SearchTabPageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_tab_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTabPageBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，按最后查找的 ID 抛出异常
        int id;
        // The nineteen lookups run in the order below, from the title through the extra panel, and
        // the first missing one ends the block, so later children are never searched. For example,
        // if the ViewPager and search_hint are both absent, the break happens at
        // searchTabViewPager and the message names only that ID.
        missingId: {
            id = R.id.searchTabTitleText;
            MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.searchTabBackButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.searchTabInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchTabLeftContainer;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.searchTabRightContainer;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.searchTabLabelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.searchTabLabelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.searchTabLabelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.searchTabLabelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.searchTabLabelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.searchTabLabelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.searchTabTabLayout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.searchTabViewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // From here the IDs switch to snake_case. Each must resolve to a view under this root
            // at runtime, not merely exist in R, or bind throws.
            id = R.id.search_button;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.period_select;
            TextView periodSelect = ViewBindings.findChildViewById(rootView, id);
            if (periodSelect == null) {
                break missingId;
            }

            id = R.id.search_hint;
            TextView searchHint = ViewBindings.findChildViewById(rootView, id);
            if (searchHint == null) {
                break missingId;
            }

            id = R.id.extra_panel;
            LinearLayout extraPanel = ViewBindings.findChildViewById(rootView, id);
            if (extraPanel == null) {
                break missingId;
            }

            // Argument order mirrors the constructor. The root cast requires a FrameLayout at the
            // top of the layout; otherwise ClassCastException is raised here.
            return new SearchTabPageBinding(
                (FrameLayout) rootView, titleText, backButton, searchInput, leftContainer, rightContainer, labelOne, labelTwo,
                labelThree, labelFour, labelFive, labelSix, tabLayout, viewPager
            , searchButton, startTime, endTime, periodSelect, searchHint, extraPanel);
        }
        // The name comes from id as last assigned, which is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
